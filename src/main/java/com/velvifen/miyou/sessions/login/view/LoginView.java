/*
 * Callbacks LoginPresenter uses after an SMS code is sent or any login succeeds.
 */
package com.velvifen.miyou.sessions.login.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;

public interface LoginView extends IBaseView {

    void onSmsSent();

    void onLoginSuccess(SmsLoginBean data);
}
