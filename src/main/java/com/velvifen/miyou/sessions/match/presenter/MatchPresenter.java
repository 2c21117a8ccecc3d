package com.velvifen.miyou.sessions.match.presenter;

import com.velvifen.commonlibrary.api.MatchApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.match.view.MatchView;

import java.util.LinkedHashMap;

import io.reactivex.Observable;

/** Starts and cancels a match of a type ("VIDEO" or "AUDIO") on the server. */
public class MatchPresenter extends AbsBasePresenter<MatchView> {

    public void startMatch(String type) {
        if (!isViewAttached()) return;
        send(ApiFactory.retrofit().create(MatchApi.class).startMatch(buildBody(body(type))), true);
    }

    public void cancelMatch(String type) {
        if (!isViewAttached()) return;
        send(ApiFactory.retrofit().create(MatchApi.class).cancelMatch(buildBody(body(type))), false);
    }

    private static LinkedHashMap<String, Object> body(String type) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("type", type);
        return map;
    }

    private void send(Observable<BaseResult<Object>> call, boolean start) {
        addSubScription(call, new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (!result.isSuccess()) {
                    getView().onError(result.desc, result.code);
                } else if (start) {
                    getView().onMatchStarted(result.data);
                } else {
                    getView().onMatchCancelled(result.data);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
