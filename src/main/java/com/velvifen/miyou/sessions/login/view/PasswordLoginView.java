/*
 * Single callback through which PasswordLoginPresenter delivers the logged-in user's SmsLoginBean.
 */
package com.velvifen.miyou.sessions.login.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;

public interface PasswordLoginView extends IBaseView {

    void onLoginSuccess(SmsLoginBean data);
}
