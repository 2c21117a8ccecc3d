package com.velvifen.miyou.sessions.match.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

/** Callbacks from MatchPresenter when a match starts or is cancelled on the server. */
public interface MatchView extends IBaseView {

    void onMatchStarted(Object obj);

    void onMatchCancelled(Object obj);
}
