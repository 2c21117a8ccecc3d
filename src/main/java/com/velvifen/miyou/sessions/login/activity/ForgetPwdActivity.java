/*
 * Password reset screen. The code button requests an SMS for the phone number with the purpose
 * string "forget_pwd". Submit sends the phone number, code and new password in a
 * LoginForgetPwdDataEditModel. On success the screen toasts and finishes back to the one that
 * opened it, not through LoginBaseActivity.open.
 */
package com.velvifen.miyou.sessions.login.activity;

import android.os.Bundle;

import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.login.presenter.ForgetPwdPresenter;
import com.velvifen.miyou.sessions.login.view.ForgetPwdView;
import com.velvifen.miyou.sessions.register.bean.LoginForgetPwdDataEditModel;

public class ForgetPwdActivity extends LoginBaseActivity<ForgetPwdView, ForgetPwdPresenter> implements ForgetPwdView {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        onClick(R.id.login_get_code, v -> getPresenter().sendSmsCode(text(R.id.login_phone), "forget_pwd"));
        onClick(R.id.login_submit, v -> getPresenter().resetPassword(new LoginForgetPwdDataEditModel(
                text(R.id.login_phone), text(R.id.login_code), text(R.id.login_password))));
    }

    @Override
    public void onResetSuccess() {
        ToastUtil.s(this, "密码已重置");
        finish();
    }
}
