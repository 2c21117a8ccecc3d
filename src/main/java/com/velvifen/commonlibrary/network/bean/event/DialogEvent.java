package com.velvifen.commonlibrary.network.bean.event;

/** A message that a closing screen leaves for the screen below to show. */
public class DialogEvent {
    private final int code;
    private final String msg;

    public DialogEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
