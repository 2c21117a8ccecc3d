package com.velvifen.miyou.sessions.mvp.presenter;

import com.velvifen.commonlibrary.api.MessageApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.SystemMSgBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mvp.contract.view.SystemMessageView;

import java.util.LinkedHashMap;

/** Loads the system messages page by page. */
public class SystemMessagePresenter extends AbsBasePresenter<SystemMessageView> {

    public void loadMessages(int offset, boolean isRefresh) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("offset", offset);
        addSubScription(
                ApiFactory.retrofit().create(MessageApi.class).systemMessages(buildBody(map)),
                new ApiCallBack<BaseResult<SystemMSgBean>>() {
                    @Override
                    public void onSuccess(BaseResult<SystemMSgBean> result) {
                        if (result.isSuccess()) {
                            getView().showMessages(result.data, isRefresh);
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
        );
    }
}
