/*
 * Immutable holder for a nickname, an int gender and a head image string, all set once by the
 * constructor and read through no accessor.
 */
package com.velvifen.miyou.sessions.register.bean;

public class UserDataEditModel {
    private final String nickname;
    private final int gender;
    private final String headImage;

    public UserDataEditModel(String nickname, int gender, String headImage) {
        this.nickname = nickname;
        this.gender = gender;
        this.headImage = headImage;
    }
}
