package com.velvifen.commonlibrary.base.presenter;

import com.google.gson.Gson;
import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class AbsBasePresenter<V extends IBaseView> implements BasePresenter {
    private V view;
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
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }
}
