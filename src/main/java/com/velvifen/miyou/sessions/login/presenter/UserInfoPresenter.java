/*
 * Handles the profile step: saving user details, uploading a head image and fetching a random
 * nickname, each reported to UserInfoView. Saving and nickname loading follow the usual
 * addSubScription pattern, with isSuccess deciding between the success callback and onError. The
 * image upload is two chained calls through ImageUploader: first it fetches upload parameters for
 * head_img, then it sends the file to the signed URL from those parameters. That chain does not go
 * through addSubScription, and its callbacks check attachment again before touching the view.
 */
package com.velvifen.miyou.sessions.login.presenter;

import android.text.TextUtils;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.upload.presenter.ImageUploader;
import com.velvifen.miyou.sessions.login.view.UserInfoView;
import com.velvifen.miyou.sessions.register.bean.UserDataEditModel;

import java.io.File;

import okhttp3.ResponseBody;

public class UserInfoPresenter extends AbsBasePresenter<UserInfoView> {

    /**
     * The model is passed whole to buildBody for the userPerfect call.
     */
    public void submitUserInfo(UserDataEditModel model) {
        if (!isViewAttached()) return;

        addSubScription(
                ApiFactory.retrofit().create(LoginApi.class).userPerfect(buildBody(model)),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        if (result.isSuccess()) {
                            getView().onUserInfoSaved();
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        getView().onError(message, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

    /**
     * file is captured here and passed on once the parameters arrive; the view hears only an error
     * or, from the second step, the final URL.
     */
    public void uploadHeadImage(final File file){
        if (!isViewAttached()) return;
        new ImageUploader<>().uploadParams("head_img", new BasePresenter.Action<UploadParamsBean>() {
            @Override
            public void successCallback(final UploadParamsBean bean) {
                uploadToSignedUrl(bean, file);
            }

            @Override
            public void failureCallback(String msg, int code) {
                // TextUtils.isEmpty is true for null as well as an empty string, so both get the
                // fallback message.
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求异常，请稍后再试";
                }
                // The view may have detached while the parameter request was in flight.
                if (isViewAttached()) {
                    getView().onError(msg, code);
                }
            }
        });
    }

    /**
     * On success the view receives bean's final URL, not the signed URL the file was sent to, if it
     * is still attached.
     */
    protected void uploadToSignedUrl(final UploadParamsBean bean, File file) {
        // Checked again because this runs from the first step's callback, possibly after the view
        // has gone.
        if (!isViewAttached()) return;
        final String signedUrl = bean.getSignURL();
        new ImageUploader<>().uploadImage(signedUrl, file, new BasePresenter.Action<ResponseBody>() {
            @Override
            public void successCallback(ResponseBody response) {
                if (isViewAttached()) {
                    getView().onAvatarUploaded(bean.getFinalUrl());
                }
            }

            @Override
            public void failureCallback(String msg, int code) {
                // Same fallback message and attachment check as in the parameter step.
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求异常，请稍后再试";
                }
                if (isViewAttached()) {
                    getView().onError(msg, code);
                }
            }
        });
    }

    /**
     * On success, result.data is passed to onNickNameLoaded as it is.
     */
    public void fetchRandomNickName() {
        if (!isViewAttached()) return;
        addSubScription(
                ApiFactory.retrofit().create(LoginApi.class).getRandomNickName(),
                new ApiCallBack<BaseResult<String>>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        if (result.isSuccess()) {
                            getView().onNickNameLoaded(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        getView().onError(message, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

}
