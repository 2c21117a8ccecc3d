/*
 * Callbacks from UserBlackListPresenter: a page of blocked users with its load-more flag, and the
 * adapter position to remove.
 */
package com.velvifen.miyou.sessions.mvp.contract.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.BlackBean;

public interface UserBlackListView extends IBaseView {

    void showBlackList(BlackBean blackBean, boolean isLoadMore);

    void onItemRemoved(int position);

    void hideLoading();
}
