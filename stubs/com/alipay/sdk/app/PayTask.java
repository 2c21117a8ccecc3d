// Stand-in for the Alipay SDK (billing): every payment answers unpaid unless a test says otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTests(boolean paid) {
        PayTask.paid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return Map.of("resultStatus", paid ? "9000" : "6001");
    }
}
