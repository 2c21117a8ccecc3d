/*
 * Screen where the user types a new password twice and submits it through SetPwdPresenter. The
 * confirm button checks both entries in a fixed order, then shows the loading state and passes the
 * password to the presenter. The presenter answers through onError or onPasswordSet, and each of
 * these hides the loading state again. On success the screen stores a preference flag and closes.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.mvp.presenter.SetPwdPresenter;
import com.velvifen.miyou.sessions.mvp.contract.view.SetPwdView;
import com.luck.picture.lib.tools.ToastUtils;

import d.a.c_2;

public class SetPwdActivity extends AbsBaseActivity<SetPwdView, SetPwdPresenter> implements SetPwdView {
    @c.f.a.b.h.b_2(R.id.etPwd)
    EditText etPwd;
    @c.f.a.b.h.b_2(R.id.etConfirmPwd)
    EditText etConfirmPwd;
    @c.f.a.b.h.b_2(R.id.tvConfirm)
    TextView tvConfirm;
    @c.f.a.b.h.b_2(R.id.ivBack)
    ImageView ivBack;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected SetPwdPresenter createPresenter() {
        return new SetPwdPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置状态栏颜色
        c_2.d(this, false, true);
        c_2.e(this, ColorUtils.setColor(R.color.white));
        c.f.a.b.h.a_2.a(this);
        initListener();
    }


    private void initListener() {
        ivBack.setOnClickListener(viewClick -> finish());
        tvConfirm.setOnClickListener(viewClick -> {
            String pwd = etPwd.getText().toString();
            String confirmPwd = etConfirmPwd.getText().toString();
            // Checks run in this order: empty, mismatch, too short, too long. The first one that
            // fails shows its toast and returns. For example, typing 12345 twice passes the first
            // two checks and stops at the six-character minimum.
            if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)) {
                ToastUtils.s(getContext(), "请输入完整密码");
                return;
            }
            if (!pwd.equals(confirmPwd)) {
                ToastUtils.s(getContext(), "两次输入密码不一致");
                return;
            }

            // By this point the two strings are equal, so the length limits act on a single value:
            // lengths 6 to 15 inclusive pass.
            if (pwd.length() < 6 || confirmPwd.length() < 6) {
                ToastUtils.s(getContext(), "密码最低6位");
                return;
            }

            if (pwd.length() > 15 || confirmPwd.length() > 15) {
                ToastUtils.s(getContext(), "密码不得高于15位");
                return;
            }
            // Loading is shown before the request so that onError and onPasswordSet can each hide
            // it.
            showLoading();
            getPresenter().setPassword(pwd);

        });

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        hideLoading();
        // Prefixing an empty string turns a null message into the text "null" instead of passing
        // null to the toast.
        ToastUtils.s(getContext(), "" + errorMsg);
    }

    @Override
    public void onPasswordSet() {
        hideLoading();
        // The have_set_pwd flag is written only after the presenter reports success, so a failed
        // request leaves it unchanged.
        SP.put("have_set_pwd", true);
        ToastUtils.s(getContext(), "密码已设置");
        finish();
    }
}
