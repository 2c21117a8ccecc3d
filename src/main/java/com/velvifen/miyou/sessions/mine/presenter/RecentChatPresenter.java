package com.velvifen.miyou.sessions.mine.presenter;

import com.velvifen.commonlibrary.api.UserCenterApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mine.view.impl.RecentChatView;

import java.util.HashMap;
import java.util.List;

public class RecentChatPresenter extends AbsBasePresenter<RecentChatView> {

    public void loadRecentChats() {
        addSubScription(ApiFactory.retrofit().create(UserCenterApi.class).recentChats(buildBody(new HashMap<>())),
                new ApiCallBack<BaseResult<List<NearFriendsBean>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<NearFriendsBean>> result) {
                        if (result.isSuccess()) {
                            getView().showRecentChats(result.data);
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
