/*
 * An event holding one int cash, public and fixed at construction.
 */
package com.velvifen.commonlibrary.network.bean.event;

public class RefreshGlodeEvent {
    public final int cash;

    public RefreshGlodeEvent(int cash) {
        this.cash = cash;
    }
}
