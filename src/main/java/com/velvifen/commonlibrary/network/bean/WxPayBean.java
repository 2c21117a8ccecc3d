/*
 * The WeChat order answer: the fields of a WeChat pay request, all strings, nested under
 * wxContent.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

public class WxPayBean {
    private WxContent wxContent;

    public WxContent getWxContent() {
        return wxContent;
    }

    public static class WxContent {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword, so the field takes another name and this annotation maps the
         * JSON key package onto it. Without it, Gson would look for packageX and leave the field
         * null.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
