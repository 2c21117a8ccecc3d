package com.velvifen.commonlibrary.base;

/**
 * Envelope of every server answer: code 0 is success, any other code comes with desc.
 */
public class BaseResult<T> {
    public int code;
    public String desc;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }
}
