package com.velvifen.commonlibrary.network.bean.enums;

/** Which contact list: 0 follows, 1 fans, 2 friends. */
public enum ContactEnum {
    FOLLOW, FANS, FRIEND;

    public int getValue() {
        return ordinal();
    }
}
