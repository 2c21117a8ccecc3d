package com.velvifen.commonlibrary.network.bean.enums;

/** Which contact list: 0 follows, 1 fans, 2 friends. */
public enum ContactEnum {
    FOLLOW(0), FANS(1), FRIEND(2);

    private final int value;

    ContactEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
