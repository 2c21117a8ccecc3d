/*
 * Shows the diamond balance and lists each recharge package as a button that opens
 * ChargePayActivity with that package. initData asks ChargePresenter for the wallet info. The
 * presenter answers through showWalletInfo, which also stores the bean's kefu account in SP.
 * Failures come back through onError as a toast.
 */
package com.velvifen.miyou.sessions.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.util.FormatNumUtil;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.pay.presenter.ChargePresenter;
import com.velvifen.miyou.sessions.pay.view.impl.ChargeView;

public class ChargePayNewActivity extends AbsBaseActivity<ChargeView, ChargePresenter> implements ChargeView {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_charge_pay_new;
    }

    @Override
    protected ChargePresenter createPresenter() {
        return new ChargePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getPresenter().getWalletInfo();
    }

    @Override
    public void showWalletInfo(WalletInfoBean bean) {
        SP.put("kefu_account", bean.getKefuAccount());
        setTitle("钻石余额：" + bean.getBalance());
        ViewGroup packages = findViewById(R.id.ll_packages);
        // Rows are appended to ll_packages without clearing it first. Each package in the list
        // adds one button, and an empty settings list adds none.
        for (WalletInfoBean.SettingsBean settings : bean.getSettings()) {
            Button row = new Button(this);
            row.setText(settings.getCash() + "钻石    ¥" + FormatNumUtil.formatString(settings.getMoney() + ""));
            // The whole SettingsBean goes into the EXTRA_DATA extra, so it must stay Serializable
            // or Parcelable for putExtra to accept it.
            row.setOnClickListener(v -> startActivity(new Intent(this, ChargePayActivity.class).putExtra("EXTRA_DATA", settings)));
            packages.addView(row);
        }
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtil.s(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
