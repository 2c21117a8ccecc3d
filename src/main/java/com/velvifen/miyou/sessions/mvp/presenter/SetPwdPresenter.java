/*
 * Sends the new password as the single "password" field. Once a response arrives it notifies the
 * view without passing the response on.
 */
package com.velvifen.miyou.sessions.mvp.presenter;

import com.velvifen.commonlibrary.api.UserCenterApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mvp.contract.view.SetPwdView;

public class SetPwdPresenter extends AbsBasePresenter<SetPwdView> {

    public void setPassword(String password) {
        request(ApiFactory.retrofit().create(UserCenterApi.class).setPassword(buildBody(params("password", password))),
                data -> getView().onPasswordSet());
    }
}
