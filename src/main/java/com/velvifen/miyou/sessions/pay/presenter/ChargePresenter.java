package com.velvifen.miyou.sessions.pay.presenter;

import com.velvifen.commonlibrary.api.PayApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.pay.view.impl.ChargeView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/** Wallet info, pay types and pay orders. */
public class ChargePresenter extends AbsBasePresenter<ChargeView> {

    public void getWalletInfo() {
        addSubScription(ApiFactory.retrofit().create(PayApi.class).walletInfo(),
                new Answer<>(data -> getView().showWalletInfo(data)));
    }

    public void getPayTypes() {
        addSubScription(ApiFactory.retrofit().create(PayApi.class).payTypes(),
                new Answer<>(data -> getView().showPayTypes(data)));
    }

    public void getAlipayOrder(double money) {
        addSubScription(ApiFactory.retrofit().create(PayApi.class).alipayOrder(buildBody(money(money))),
                new Answer<>(data -> getView().showAlipayPay(data)));
    }

    public void getWxPayOrder(double money) {
        addSubScription(ApiFactory.retrofit().create(PayApi.class).wxPayOrder(buildBody(money(money))),
                new Answer<>(data -> getView().showWxPay(data)));
    }

    private static Map<String, Object> money(double money) {
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        return map;
    }

    /** Hands a successful answer's data on; any other answer or a failure reaches onError. */
    private class Answer<T> extends ApiCallBack<BaseResult<T>> {
        private final Consumer<T> success;

        Answer(Consumer<T> success) {
            this.success = success;
        }

        @Override
        public void onSuccess(BaseResult<T> result) {
            if (result.isSuccess()) {
                success.accept(result.data);
            } else {
                getView().onError(result.desc, result.code);
            }
        }

        @Override
        public void onFailure(String message, int code) {
            getView().onError(message, code);
        }

        @Override
        public void onFinish() {
        }
    }
}
