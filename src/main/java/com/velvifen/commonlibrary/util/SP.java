/*
 * Every call reopens the one private file named miyou through the application context, so SP works
 * only after BaseApplication.onCreate.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvifen.commonlibrary.base.BaseApplication;

/**
 * Key-value settings kept in SharedPreferences; a value is read back as its default's type.
 */
public class SP {

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences("miyou", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // The stored type follows the value: put("gender", 2) stores an int. Types other than
        // Boolean, Integer and Long, and null too, go in as a string.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences prefs = prefs();
        // Read a key with the type it was stored as: an int stored under a key and read with a
        // String default fails with ClassCastException.
        if (defaultValue instanceof Boolean) return prefs.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return prefs.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return prefs.getLong(key, (Long) defaultValue);
        return prefs.getString(key, (String) defaultValue);
    }

    public static String getKefuAccount() {
        return (String) get("kefu_account", "");
    }

    /**
     * Removes every key, the session token included.
     */
    public static void clear() {
        prefs().edit().clear().apply();
    }
}
