/*
 * Wraps the start and cancel match calls. Each builds a body with the single "type" field and
 * passes the raw response object to the matching MatchView callback.
 */
package com.velvifen.miyou.sessions.match.presenter;

import com.velvifen.commonlibrary.api.MatchApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.match.view.MatchView;

/** Starts and cancels a match of a type ("VIDEO" or "AUDIO") on the server. */
public class MatchPresenter extends AbsBasePresenter<MatchView> {

    public void startMatch(String type) {
        request(ApiFactory.retrofit().create(MatchApi.class).startMatch(buildBody(params("type", type))),
                data -> getView().onMatchStarted(data));
    }

    public void cancelMatch(String type) {
        request(ApiFactory.retrofit().create(MatchApi.class).cancelMatch(buildBody(params("type", type))),
                data -> getView().onMatchCancelled(data));
    }
}
