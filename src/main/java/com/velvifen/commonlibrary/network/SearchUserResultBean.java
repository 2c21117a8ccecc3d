/*
 * Empty type: Gson would map no field of an answer onto it.
 */
package com.velvifen.commonlibrary.network;

public class SearchUserResultBean {
}
