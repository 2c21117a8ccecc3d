package com.velvifen.commonlibrary.network.bean;

public class VersionBean {
    private String version;
    private String url;
    private String desc;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
