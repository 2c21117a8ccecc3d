/*
 * Main login screen offering SMS-code login and password login, plus links to the separate
 * password-login and forgotten-password screens. All field values are read trimmed at tap time
 * through LoginBaseActivity.text. The toasts and the post-login routing it shares with the other
 * login screens live in LoginBaseActivity.
 */
package com.velvifen.miyou.sessions.login.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velvifen.commonlibrary.network.bean.SmsCodeEnum;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.login.presenter.LoginPresenter;
import com.velvifen.miyou.sessions.login.view.LoginView;

public class LoginActivity extends LoginBaseActivity<LoginView, LoginPresenter> implements LoginView {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        onClick(R.id.login_get_code, v -> getPresenter().sendSmsCode(text(R.id.login_phone), SmsCodeEnum.LOGIN));
        onClick(R.id.login_submit, v -> getPresenter().smsLogin(text(R.id.login_phone), text(R.id.login_code), ""));
        onClick(R.id.login_by_password, v -> getPresenter().loginByPassword(text(R.id.login_phone), text(R.id.login_password)));
        // These two links open screens without finishing this one, so Back returns here.
        onClick(R.id.login_open_password, v -> startActivity(new Intent(this, PasswordLoginActivity.class)));
        onClick(R.id.login_open_forget, v -> startActivity(new Intent(this, ForgetPwdActivity.class)));
    }
}
