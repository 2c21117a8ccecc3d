package com.velvifen.commonlibrary.network.bean;

public class ReportBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
