/*
 * Shared base for the login screens. It supplies the view callbacks they have in common and small
 * helpers for reading fields and wiring clicks. A successful login stores the session, then opens
 * the home hub or the profile-completion screen and finishes the current screen.
 */
package com.velvifen.miyou.sessions.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.home.activity.HomeActivity;

abstract class LoginBaseActivity<V extends IBaseView, P extends AbsBasePresenter<V>> extends AbsBaseActivity<V, P> {

    public Context getContext() {
        return this;
    }

    public void onError(String msg, int code) {
        ToastUtil.s(this, msg);
    }

    public void onSmsSent() {
        ToastUtil.s(this, "验证码已发送");
    }

    public void onLoginSuccess(SmsLoginBean data) {
        // Saved before navigating so the next screen can already read the stored session.
        Preferences.saveSession(data);
        // isPerfect chooses the target: true goes to HomeActivity, false to PerfectInfoActivity.
        open(data.isPerfect() ? HomeActivity.class : PerfectInfoActivity.class);
    }

    void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Finishing keeps the login screen out of the back stack, so Back from the next screen
        // does not return to it.
        finish();
    }

    String text(int id) {
        // The id must name a TextView (an EditText qualifies), otherwise the cast fails.
        return ((TextView) findViewById(id)).getText().toString().trim();
    }

    void onClick(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }
}
