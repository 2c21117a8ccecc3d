package com.velvifen.miyou.sessions.user.presenter;

import com.velvifen.commonlibrary.api.StoreApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.user.view.EditUserNameView;

import java.util.HashMap;
import java.util.Map;

public class EditUserNamePresenter extends AbsBasePresenter<EditUserNameView> {

    public void saveNickname(final String nickname) {
        if (!isViewAttached()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        addSubScription(ApiFactory.retrofit().create(StoreApi.class).editNickname(buildBody(map)),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        if (result.isSuccess()) {
                            getView().onNicknameSaved(nickname);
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
