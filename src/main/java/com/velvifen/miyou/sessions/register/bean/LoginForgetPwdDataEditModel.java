/*
 * Immutable holder for a phone number, a check code and a password, each set once by the
 * constructor; the class has no getters or setters.
 */
package com.velvifen.miyou.sessions.register.bean;

public class LoginForgetPwdDataEditModel {
    private final String phone;
    private final String checkcode;
    private final String password;

    public LoginForgetPwdDataEditModel(String phone, String checkcode, String password) {
        this.phone = phone;
        this.checkcode = checkcode;
        this.password = password;
    }
}
