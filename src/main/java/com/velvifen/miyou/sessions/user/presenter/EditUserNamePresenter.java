/*
 * Sends a new nickname to StoreApi.editNickname in a body built from the key nickname.
 */
package com.velvifen.miyou.sessions.user.presenter;

import com.velvifen.commonlibrary.api.StoreApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.user.view.EditUserNameView;

public class EditUserNamePresenter extends AbsBasePresenter<EditUserNameView> {

    public void saveNickname(String nickname) {
        // On success the view receives the nickname that was sent, not anything from the response
        // data.
        request(ApiFactory.retrofit().create(StoreApi.class).editNickname(buildBody(params("nickname", nickname))),
                data -> getView().onNicknameSaved(nickname));
    }
}
