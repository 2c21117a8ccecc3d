/*
 * Requests one page of system messages at the given offset. isRefresh is never sent to the server;
 * it only rides along to the view, which decides whether to replace or extend the list.
 */
package com.velvifen.miyou.sessions.mvp.presenter;

import com.velvifen.commonlibrary.api.MessageApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mvp.contract.view.SystemMessageView;

/** Loads the system messages page by page. */
public class SystemMessagePresenter extends AbsBasePresenter<SystemMessageView> {

    public void loadMessages(int offset, boolean isRefresh) {
        request(ApiFactory.retrofit().create(MessageApi.class).systemMessages(buildBody(params("offset", offset))),
                data -> getView().showMessages(data, isRefresh));
    }
}
