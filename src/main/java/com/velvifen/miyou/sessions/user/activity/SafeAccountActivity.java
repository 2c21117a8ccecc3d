/*
 * Account-security screen: it shows the stored phone number, opens SetPwdActivity, and cancels the
 * account after a confirmation dialog. The password label is refreshed from SP on each resume.
 * Once SafeAccountPresenter reports the account cancelled, all SP data is wiped and the login
 * screen becomes the only screen in a new task.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonShowDialog;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.login.activity.LoginActivity;
import com.velvifen.miyou.sessions.mvp.contract.view.SafeAccountView;
import com.velvifen.miyou.sessions.mvp.presenter.SafeAccountPresenter;

public class SafeAccountActivity extends AbsBaseActivity<SafeAccountView, SafeAccountPresenter> implements SafeAccountView {
    RelativeLayout llRoot;
    TextView tvPhone;
    RelativeLayout itemModifyPassword;
    RelativeLayout rlCancelAccount;
    TextView tvModify;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_safe_account;
    }

    @Override
    protected SafeAccountPresenter createPresenter() {
        return new SafeAccountPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("账户安全");
        tvPhone.setText(Preferences.getUserPhone());
        itemModifyPassword.setOnClickListener(v -> startActivity(new Intent(this, SetPwdActivity.class)));
        // A new dialog is built on every tap of the cancel-account row.
        rlCancelAccount.setOnClickListener(v -> {
            CommonShowDialog dialog = new CommonShowDialog(mContext, R.style.loading_dialog);
            dialog.show();
            dialog.setTvTitle("注销后账户无法恢复，确定注销吗?");
            dialog.getTvSure().setOnClickListener(view -> {
                // The loading indicator shown here is hidden again by onError or by
                // onAccountCancelled, the two outcomes of the request.
                showLoading();
                getPresenter().cancelAccount();
                // The dialog closes at once; it does not wait for the server's answer.
                dialog.dismiss();
            });
        });
    }

    /**
     * Reading the flag on every resume, rather than once in initData, updates the label after
     * returning from SetPwdActivity. With no stored value it reads false and shows 未设置.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // SetPwdActivity records have_set_pwd when the server saved a password.
        tvModify.setText((boolean) SP.get("have_set_pwd", false) ? "已设置" : "未设置");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String msg, int code) {
        hideLoading();
        ToastUtil.s(this, msg);
    }

    @Override
    public void onAccountCancelled() {
        hideLoading();
        // SP.clear removes every stored key, including have_set_pwd, kefu_account and
        // match_rule_show.
        SP.clear();
        // CLEAR_TASK together with NEW_TASK drops every activity of the task, so Back cannot
        // return to the cancelled account.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}
