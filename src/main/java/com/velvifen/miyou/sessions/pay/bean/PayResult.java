/*
 * Wraps a raw string map and reads its "resultStatus" entry, which is null when the map has no
 * such key.
 */
package com.velvifen.miyou.sessions.pay.bean;

import java.util.Map;

public class PayResult {
    private final Map<String, String> rawResult;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public String getResultStatus() {
        return rawResult.get("resultStatus");
    }
}
