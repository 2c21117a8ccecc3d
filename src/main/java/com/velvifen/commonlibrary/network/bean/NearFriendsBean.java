package com.velvifen.commonlibrary.network.bean;

/** A user to pick; selected is the row's mark, kept on the client. */
public class NearFriendsBean extends ContactBean.ResultBean {
    private boolean selected;

    public String getNickName() {
        return getNickname();
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
