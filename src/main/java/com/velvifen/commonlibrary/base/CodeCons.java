package com.velvifen.commonlibrary.base;

public class CodeCons {
    public static String wx_share_pay_id = "";
}
