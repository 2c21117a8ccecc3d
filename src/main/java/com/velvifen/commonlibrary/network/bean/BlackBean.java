package com.velvifen.commonlibrary.network.bean;

import java.util.List;

public class BlackBean {
    private List<ResultBean> result;
    private int offset;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getOffset() {
        return offset;
    }

    public static class ResultBean extends ContactBean.ResultBean {
        public int getId() {
            return getUid();
        }
    }
}
