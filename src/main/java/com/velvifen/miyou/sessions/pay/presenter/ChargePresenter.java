package com.velvifen.miyou.sessions.pay.presenter;

import com.velvifen.commonlibrary.api.PayApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.pay.view.impl.ChargeView;

/** Wallet info, pay types and pay orders. */
public class ChargePresenter extends AbsBasePresenter<ChargeView> {

    public void getWalletInfo() {
        request(ApiFactory.retrofit().create(PayApi.class).walletInfo(), data -> getView().showWalletInfo(data));
    }

    public void getPayTypes() {
        request(ApiFactory.retrofit().create(PayApi.class).payTypes(), data -> getView().showPayTypes(data));
    }

    public void getAlipayOrder(double money) {
        request(ApiFactory.retrofit().create(PayApi.class).alipayOrder(buildBody(params("money", money))),
                data -> getView().showAlipayPay(data));
    }

    public void getWxPayOrder(double money) {
        request(ApiFactory.retrofit().create(PayApi.class).wxPayOrder(buildBody(params("money", money))),
                data -> getView().showWxPay(data));
    }
}
