/*
 * LOGIN.getValue() gives "login": the constant's name lowered with the root locale, so the
 * device's language does not change it.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.Locale;

public enum SmsCodeEnum {
    LOGIN;

    public String getValue() {
        return name().toLowerCase(Locale.ROOT);
    }
}
