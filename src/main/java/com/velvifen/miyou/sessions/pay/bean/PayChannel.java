/*
 * Row model for one payment choice: a drawable resource id for the icon, a payType string, a
 * display name, and a checked flag that ChargeTypeListAdapter reads when binding.
 */
package com.velvifen.miyou.sessions.pay.bean;

public class PayChannel {
    private final int icon;
    private final String payType;
    private final String name;
    /**
     * The only mutable field; setChecked lets the selection change after creation.
     */
    private boolean checked;

    public PayChannel(int icon, String payType, String name, boolean checked, boolean recommend) {
        this.icon = icon;
        this.payType = payType;
        this.name = name;
        this.checked = checked;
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
