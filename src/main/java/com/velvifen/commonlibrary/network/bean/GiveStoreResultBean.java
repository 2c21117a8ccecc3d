/*
 * The answer to buying or converting: one int cash, read through its getter.
 */
package com.velvifen.commonlibrary.network.bean;

public class GiveStoreResultBean {
    private int cash;

    public int getCash() {
        return cash;
    }
}
