/*
 * Callbacks UserInfoPresenter uses for saved details, an uploaded avatar's final URL and a
 * nickname.
 */
package com.velvifen.miyou.sessions.login.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface UserInfoView extends IBaseView {

    void onUserInfoSaved();

    void onAvatarUploaded(String avatarUrl);

    void onNickNameLoaded(String nickName);
}
