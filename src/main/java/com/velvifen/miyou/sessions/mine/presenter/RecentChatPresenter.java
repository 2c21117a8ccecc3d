/*
 * Posts a body with no extra parameters to the recentChats endpoint and hands the returned list to
 * RecentChatView.
 */
package com.velvifen.miyou.sessions.mine.presenter;

import com.velvifen.commonlibrary.api.UserCenterApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mine.view.impl.RecentChatView;

public class RecentChatPresenter extends AbsBasePresenter<RecentChatView> {

    public void loadRecentChats() {
        request(ApiFactory.retrofit().create(UserCenterApi.class).recentChats(buildBody(params())),
                data -> getView().showRecentChats(data));
    }
}
