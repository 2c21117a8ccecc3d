package com.velvifen.miyou.sessions.mvp.presenter;

import com.velvifen.commonlibrary.api.UserCenterApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mvp.contract.view.SafeAccountView;

import java.util.HashMap;

public class SafeAccountPresenter extends AbsBasePresenter<SafeAccountView> {

    public void cancelAccount() {
        addSubScription(ApiFactory.retrofit().create(UserCenterApi.class).cancelAccount(buildBody(new HashMap<>())),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        if (result.isSuccess()) {
                            getView().onAccountCancelled();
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
                });
    }
}
