/*
 * Callbacks ForgetPwdPresenter uses when an SMS code is sent and when a reset succeeds.
 */
package com.velvifen.miyou.sessions.login.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface ForgetPwdView extends IBaseView {

    void onSmsSent();

    void onResetSuccess();
}
