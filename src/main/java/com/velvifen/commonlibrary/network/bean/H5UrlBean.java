package com.velvifen.commonlibrary.network.bean;

/** A web page to open, passed as JSON to WebBeanTypeUtil.jumpActivity. */
public class H5UrlBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
