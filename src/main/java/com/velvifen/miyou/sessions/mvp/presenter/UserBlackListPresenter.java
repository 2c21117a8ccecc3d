/*
 * Loads blacklist pages by offset and returns isLoadMore to the view unchanged. updateBlackList
 * sends only type and uid to the server. The position stays on the client and is handed to
 * onItemRemoved once a response arrives, so it must still point at the same row by then.
 */
package com.velvifen.miyou.sessions.mvp.presenter;

import com.velvifen.commonlibrary.api.UserCenterApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mvp.contract.view.UserBlackListView;

public class UserBlackListPresenter extends AbsBasePresenter<UserBlackListView> {

    public void loadBlackList(int offset, boolean isLoadMore) {
        request(ApiFactory.retrofit().create(UserCenterApi.class).blackList(buildBody(params("offset", offset))),
                data -> getView().showBlackList(data, isLoadMore));
    }

    /** type "del" takes uid off the blacklist; the row at position goes when the server agrees. */
    public void updateBlackList(String type, int uid, int position) {
        request(ApiFactory.retrofit().create(UserCenterApi.class).updateBlackList(buildBody(params("type", type, "uid", uid))),
                data -> getView().onItemRemoved(position));
    }
}
