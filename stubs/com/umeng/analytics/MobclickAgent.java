// Stand-in for the analytics SDK: logs the event instead of reporting it.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("analytics", eventId);
    }
}
