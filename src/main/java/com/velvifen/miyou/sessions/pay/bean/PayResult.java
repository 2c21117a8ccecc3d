package com.velvifen.miyou.sessions.pay.bean;

import java.util.Map;

/** The map the Alipay SDK's payV2 returns; resultStatus "9000" means paid. */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
