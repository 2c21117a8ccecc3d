/*
 * The Alipay order answer: a single content string, read through getContent.
 */
package com.velvifen.commonlibrary.network.bean;

public class PayBean {
    private String content;

    public String getContent() {
        return content;
    }
}
