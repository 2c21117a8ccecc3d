/*
 * Password-only login screen. Its one submit button passes the trimmed phone number and password
 * to the presenter, and LoginBaseActivity handles the toasts and the routing after login.
 */
package com.velvifen.miyou.sessions.login.activity;

import android.os.Bundle;

import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.login.presenter.PasswordLoginPresenter;
import com.velvifen.miyou.sessions.login.view.PasswordLoginView;

public class PasswordLoginActivity extends LoginBaseActivity<PasswordLoginView, PasswordLoginPresenter> implements PasswordLoginView {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_password_login;
    }

    @Override
    protected PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        onClick(R.id.login_submit, v -> getPresenter().loginByPassword(text(R.id.login_phone), text(R.id.login_password)));
    }
}
