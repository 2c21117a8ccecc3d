package com.velvifen.commonlibrary.network.bean;

/** The kinds of SMS code; the value is what the server is sent. */
public enum SmsCodeEnum {
    LOGIN("login"), FORGET_PWD("forget_pwd");

    private final String value;

    SmsCodeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
