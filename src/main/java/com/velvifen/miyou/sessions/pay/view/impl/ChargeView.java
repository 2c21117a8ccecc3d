/*
 * Callbacks a pay screen receives from ChargePresenter. Every one has an empty default body, so a
 * screen overrides only those it uses, as ChargePayNewActivity does with showWalletInfo alone.
 */
package com.velvifen.miyou.sessions.pay.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.PayBean;
import com.velvifen.commonlibrary.network.bean.PayTypeBean;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.network.bean.WxPayBean;

public interface ChargeView extends IBaseView {

    default void showWalletInfo(WalletInfoBean bean) {
    }

    default void showPayTypes(PayTypeBean typeBean) {
    }

    default void showAlipayPay(PayBean beans) {
    }

    default void showWxPay(WxPayBean beans) {
    }
}
