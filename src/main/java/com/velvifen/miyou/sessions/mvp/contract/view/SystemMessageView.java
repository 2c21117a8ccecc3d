package com.velvifen.miyou.sessions.mvp.contract.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.SystemMSgBean;

public interface SystemMessageView extends IBaseView {

    /** isRefresh: the page replaces the shown list instead of extending it. */
    void showMessages(SystemMSgBean systemMessageResult, boolean isRefresh);
}
