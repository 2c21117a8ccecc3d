/*
 * Callbacks for an update check: either a newer version to show, or notice that none exists.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.VersionBean;

public interface VersionView extends IBaseView {

    /**
     * 显示升级版本
     */
    void showVersion(VersionBean beans);

    void onNoNewVersion();
}
