package com.velvifen.commonlibrary.network.bean;

/** Where an upload goes (signURL, for the PUT) and where the file is served afterwards (finalUrl). */
public class UploadParamsBean {
    private String signURL;
    private String finalUrl;

    public String getSignURL() {
        return signURL;
    }

    public String getFinalUrl() {
        return finalUrl;
    }
}
