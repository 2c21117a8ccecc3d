/*
 * Gson fills these fields from a login answer. Preferences.saveSession copies every one except
 * perfect into SP, so perfect must be read from this object right after login.
 */
package com.velvifen.commonlibrary.network.bean;

/** The session a login returns; perfect is false until the profile is completed. */
public class SmsLoginBean {
    private String account;
    private String token;
    private String phone;
    private String nickname;
    /**
     * An int code; ImageLoader shows the female avatar for 2 and the male one for any other value.
     */
    private int gender;
    private String headImage;
    private boolean showSearch;
    private boolean perfect;

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    public boolean isShowSearch() {
        return showSearch;
    }

    public boolean isPerfect() {
        return perfect;
    }
}
