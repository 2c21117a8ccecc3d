/*
 * Drives the login screen's three requests: sending an SMS code, logging in with a password and
 * logging in with an SMS code. Each returns early when no view is attached, runs its LoginApi call
 * through addSubScription, and sends either the result to the view or an error message and code to
 * onError. The requests differ in how the body is formed: buildBody for the SMS code, a hand-built
 * JSON string for the password, and the plain map for SMS login.
 */
package com.velvifen.miyou.sessions.login.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.SmsCodeEnum;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.login.view.LoginView;

import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginPresenter extends AbsBasePresenter<LoginView> {

    /**
     * codeType.getValue() supplies the value stored under phoneCheckCodeType.
     */
    public void sendSmsCode(String phone, SmsCodeEnum codeType) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("phoneCheckCodeType", codeType.getValue());
        addSubScription(
                ApiFactory.retrofit().create(LoginApi.class).smsData(buildBody(map)),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result.isSuccess()) {
                            getView().onSmsSent();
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

    public void loginByPassword(String phone, String password) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        // The map is turned into a JSON object and sent with an application/json UTF-8 media type,
        // bypassing buildBody.
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        addSubScription(
                ApiFactory.retrofit().create(LoginApi.class).loginByPwdData(body),
                new ApiCallBack<BaseResult<SmsLoginBean>>() {
                    @Override
                    public void onSuccess(BaseResult<SmsLoginBean> result) {
                        // Both login paths pass result.data, an SmsLoginBean, to onLoginSuccess,
                        // while sending an SMS code reports no data.
                        if (result.isSuccess()) {
                            getView().onLoginSuccess(result.data);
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
     * checkCode goes under the lowercase key checkcode, and pid is passed through unchanged.
     */
    public void smsLogin(String phone, String checkCode, String pid) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("checkcode", checkCode);
        map.put("pid", pid);
        // The map itself is handed to smsLoginData, so how it is encoded depends on how LoginApi
        // declares that call.
        addSubScription(
                ApiFactory.retrofit().create(LoginApi.class).smsLoginData(map),
                new ApiCallBack<BaseResult<SmsLoginBean>>() {
                    @Override
                    public void onSuccess(BaseResult<SmsLoginBean> result) {
                        if (result.isSuccess()) {
                            getView().onLoginSuccess(result.data);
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
