/*
 * Base presenter that holds its view between attachView and detachView and owns every request it
 * starts. request subscribes a call on the io scheduler, delivers on the main thread, unwraps the
 * BaseResult envelope, and routes the data or the error. buildBody and params make the JSON bodies
 * those calls post.
 */
package com.velvifen.commonlibrary.base.presenter;

import com.google.gson.Gson;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class AbsBasePresenter<V extends IBaseView> implements BasePresenter {
    private V view;
    /**
     * detachView's clear disposes every subscription added here; the container stays usable for
     * later requests.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    /** Drops the view and every request still running, so no answer reaches a gone screen. */
    public void detachView() {
        view = null;
        subscriptions.clear();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    public <T> void addSubScription(Observable<T> observable, ApiCallBack<T> callBack) {
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callBack));
    }

    protected RequestBody buildBody(Object body) {
        // Serializes any object, a params map included, to JSON with a new Gson on each call.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    /** Sends call; a successful answer's data goes to onData, any other answer or a failure to the view's onError. */
    protected <T> void request(Observable<BaseResult<T>> call, Consumer<T> onData) {
        // With no view attached, nothing is subscribed at all, so the call is never made.
        if (!isViewAttached()) return;
        addSubScription(call, new ApiCallBack<BaseResult<T>>() {
            @Override
            public void onSuccess(BaseResult<T> result) {
                if (result.isSuccess()) {
                    onData.accept(result.data);
                } else {
                    // A non-zero code is reported like a failure, with the server's desc and code.
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                // Here code is the HTTP status or -1, as ApiCallBack maps it.
                getView().onError(message, code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** A request body's fields from key, value pairs. */
    protected static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate a String key and its value: params("type", 1, "offset", 0) gives
        // {type=1, offset=0}. A repeated key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }
}
