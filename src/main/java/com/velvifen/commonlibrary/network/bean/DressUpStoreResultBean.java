/*
 * Empty type with no fields; nothing in it is filled or read.
 */
package com.velvifen.commonlibrary.network.bean;

public class DressUpStoreResultBean {
}
