/*
 * Receives the recent-chat list that RecentChatPresenter loads from the server.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;

import java.util.List;

public interface RecentChatView extends IBaseView {

    void showRecentChats(List<NearFriendsBean> users);
}
