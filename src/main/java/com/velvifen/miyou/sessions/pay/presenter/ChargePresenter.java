/*
 * Runs the pay requests through the base presenter's request helper and hands each successful
 * answer to the matching ChargeView callback. The answers are wallet info, pay types, an Alipay
 * order or a wx pay order. Both order methods send the amount under the key money.
 */
package com.velvifen.miyou.sessions.pay.presenter;

import com.velvifen.commonlibrary.api.PayApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.pay.view.impl.ChargeView;

public class ChargePresenter extends AbsBasePresenter<ChargeView> {
    /**
     * One PayApi proxy per presenter, built from the shared Retrofit instance when the presenter
     * is created.
     */
    private final PayApi api = ApiFactory.retrofit().create(PayApi.class);

    public void getWalletInfo() {
        request(api.walletInfo(), data -> getView().showWalletInfo(data));
    }

    public void getPayTypes() {
        request(api.payTypes(), data -> getView().showPayTypes(data));
    }

    public void getAlipayOrder(double money) {
        request(api.alipayOrder(buildBody(params("money", money))), data -> getView().showAlipayPay(data));
    }

    public void getWxPayOrder(double money) {
        request(api.wxPayOrder(buildBody(params("money", money))), data -> getView().showWxPay(data));
    }
}
