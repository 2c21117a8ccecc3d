/*
 * Typed getters and setters over SP for the session. saveSession writes it all at login, and
 * getToken feeds the token header of every request. Each getter falls back to an empty string, 0
 * or false before any login.
 */
package com.velvifen.commonlibrary.preference;

import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.util.SP;

/** The logged-in user's session, kept in SP. */
public class Preferences {

    public static void saveSession(SmsLoginBean bean) {
        // Each put opens and applies its own edit, so the fields are written one by one.
        SP.put("account", bean.getAccount());
        SP.put("token", bean.getToken());
        SP.put("phone", bean.getPhone());
        SP.put("nickname", bean.getNickname());
        SP.put("gender", bean.getGender());
        SP.put("head_image", bean.getHeadImage());
        SP.put("show_search", bean.isShowSearch());
    }

    public static String getUserAccount() {
        return (String) SP.get("account", "");
    }

    public static String getToken() {
        return (String) SP.get("token", "");
    }

    public static String getUserPhone() {
        return (String) SP.get("phone", "");
    }

    public static String getUserNickname() {
        return (String) SP.get("nickname", "");
    }

    public static void setUserNickname(String nickname) {
        SP.put("nickname", nickname);
    }

    public static int getUserGender() {
        // The default 0 makes SP read an int, matching the int that saveSession stored.
        return (int) SP.get("gender", 0);
    }

    public static String getUserHeaderImage() {
        return (String) SP.get("head_image", "");
    }

    public static boolean isShowSearch() {
        return (boolean) SP.get("show_search", false);
    }
}
