/*
 * The pay types on offer, each a payType string, plus a WeChat app id string. Gson fills these
 * fields from the payTypes answer.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.List;

public class PayTypeBean {
    private List<Bean> results;
    private String wxAppId;

    public List<Bean> getResults() {
        return results;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public static class Bean {
        private String payType;

        public String getPayType() {
            return payType;
        }
    }
}
