/*
 * Reports a named event to the MobclickAgent analytics library for the given context.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengEventUtil {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
