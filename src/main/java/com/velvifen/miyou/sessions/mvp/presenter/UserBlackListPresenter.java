package com.velvifen.miyou.sessions.mvp.presenter;

import com.velvifen.commonlibrary.api.UserCenterApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.BlackBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mvp.contract.view.UserBlackListView;

import java.util.HashMap;
import java.util.Map;

public class UserBlackListPresenter extends AbsBasePresenter<UserBlackListView> {

    public void loadBlackList(int offset, boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        addSubScription(ApiFactory.retrofit().create(UserCenterApi.class).blackList(buildBody(map)),
                new ApiCallBack<BaseResult<BlackBean>>() {
                    @Override
                    public void onSuccess(BaseResult<BlackBean> result) {
                        if (result.isSuccess()) {
                            getView().showBlackList(result.data, isLoadMore);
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

    /** type "del" takes uid off the blacklist; the row at position goes when the server agrees. */
    public void updateBlackList(String type, int uid, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("uid", uid);
        addSubScription(ApiFactory.retrofit().create(UserCenterApi.class).updateBlackList(buildBody(map)),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        if (result.isSuccess()) {
                            getView().onItemRemoved(position);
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
                        getView().hideLoading();
                    }
                });
    }
}
