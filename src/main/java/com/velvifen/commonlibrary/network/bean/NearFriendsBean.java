package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

/** A user to pick; selected is the row's mark, kept on the client. */
public class NearFriendsBean {
    private String headImage;
    @SerializedName("nickname")
    private String nickName;
    private boolean selected;

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
