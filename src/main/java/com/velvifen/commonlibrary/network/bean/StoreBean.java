package com.velvifen.commonlibrary.network.bean;

import java.util.List;

/** One page of goods; offset is the next page's start, -1 after the last page. */
public class StoreBean {
    private List<MerchandiseBean> goods;
    private int offset;

    public List<MerchandiseBean> getGoods() {
        return goods;
    }

    public int getOffset() {
        return offset;
    }
}
