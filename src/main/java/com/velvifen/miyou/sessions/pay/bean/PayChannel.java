package com.velvifen.miyou.sessions.pay.bean;

/** A pay way the app offers: icon, server pay type, name and whether it is the chosen one. */
public class PayChannel {
    private final int icon;
    private final String payType;
    private final String name;
    private boolean checked;
    private final boolean recommend;

    public PayChannel(int icon, String payType, String name, boolean checked, boolean recommend) {
        this.icon = icon;
        this.payType = payType;
        this.name = name;
        this.checked = checked;
        this.recommend = recommend;
    }

    public int getIcon() {
        return icon;
    }

    public String getPayType() {
        return payType;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
