/*
 * Makes two upload calls through LoginApi: uploadParams fetches the parameters for a given type,
 * and uploadImage sends a file's bytes to a signed URL. Both go through call, which runs the
 * request on an io thread and reports to the caller's Action on the main thread.
 */
package com.velvifen.miyou.sessions.upload.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ImageUploader<T> {

    public void uploadParams(String type, BasePresenter.Action<UploadParamsBean> action) {
        call(ApiFactory.retrofit().create(LoginApi.class).uploadParams(type), result -> {
            if (result.isSuccess()) {
                action.successCallback(result.data);
            } else {
                // A reply the server marks as failed reaches failureCallback with its own desc and
                // code. Errors raised by the request itself always arrive from call with code -1.
                action.failureCallback(result.desc, result.code);
            }
        }, action);
    }

    public void uploadImage(String signedUrl, File file, BasePresenter.Action<ResponseBody> action) {
        call(ApiFactory.retrofit().create(LoginApi.class).uploadImage(signedUrl,
                RequestBody.create(MediaType.parse("application/octet-stream"), file)), action::successCallback, action);
    }

    /**
     * The returned Disposable is not kept, so nothing here cancels a request once it has started.
     */
    private static <R> void call(Observable<R> observable, Consumer<R> onNext, BasePresenter.Action<?> action) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, e -> action.failureCallback(e.getMessage(), -1));
    }
}
