/*
 * Posts a cancellation request with no extra parameters. When a response arrives it notifies the
 * view without passing the response body on.
 */
package com.velvifen.miyou.sessions.mvp.presenter;

import com.velvifen.commonlibrary.api.UserCenterApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mvp.contract.view.SafeAccountView;

public class SafeAccountPresenter extends AbsBasePresenter<SafeAccountView> {

    public void cancelAccount() {
        request(ApiFactory.retrofit().create(UserCenterApi.class).cancelAccount(buildBody(params())),
                data -> getView().onAccountCancelled());
    }
}
