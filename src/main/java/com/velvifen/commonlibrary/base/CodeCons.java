package com.velvifen.commonlibrary.base;

public class CodeCons {
    /** WeChat app id for pay; the server's pay types may replace it. */
    public static String wx_share_pay_id = "";
}
