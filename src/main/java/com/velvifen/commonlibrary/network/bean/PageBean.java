package com.velvifen.commonlibrary.network.bean;

import java.util.List;

/** One page of a list; offset is where the next page starts, -1 after the last. */
public class PageBean<T> {
    private List<T> result;
    private int offset;

    public List<T> getResult() {
        return result;
    }

    public int getOffset() {
        return offset;
    }
}
