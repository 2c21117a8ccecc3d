/*
 * Callback a nickname-editing screen gets once the server has saved the new nickname.
 */
package com.velvifen.miyou.sessions.user.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface EditUserNameView extends IBaseView {

    void onNicknameSaved(String nickname);
}
