/*
 * Adapts RxJava's observer calls to success, failure and finish callbacks.
 */
package com.velvifen.commonlibrary.network.retrofit;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

public abstract class ApiCallBack<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(String message, int code);

    public abstract void onFinish();

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    @Override
    public void onError(Throwable e) {
        // The code is the HTTP status for an HttpException, say 404, and -1 for any other error,
        // such as having no network.
        onFailure(e.getMessage(), e instanceof HttpException ? ((HttpException) e).code() : -1);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
