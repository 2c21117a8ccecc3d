package com.velvifen.miyou.sessions.mvp.presenter;

import com.velvifen.commonlibrary.api.UserCenterApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mvp.contract.view.SetPwdView;

import java.util.HashMap;
import java.util.Map;

public class SetPwdPresenter extends AbsBasePresenter<SetPwdView> {

    public void setPassword(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        addSubScription(ApiFactory.retrofit().create(UserCenterApi.class).setPassword(buildBody(map)),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        if (result.isSuccess()) {
                            getView().onPasswordSet();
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
