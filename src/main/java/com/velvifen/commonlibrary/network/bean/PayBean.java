package com.velvifen.commonlibrary.network.bean;

public class PayBean {
    private String out_trade_no;
    private String content;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getContent() {
        return content;
    }
}
