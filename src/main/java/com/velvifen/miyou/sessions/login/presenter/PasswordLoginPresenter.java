/*
 * Performs password login for PasswordLoginView. The phone and password are put in a map,
 * converted to a JSON object and posted as an application/json UTF-8 body through
 * LoginApi.loginByPwdData. It builds the same request as LoginPresenter.loginByPassword and
 * reports the same way: result.data goes to onLoginSuccess, and a false isSuccess or a transport
 * failure goes to onError.
 */
package com.velvifen.miyou.sessions.login.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.login.view.PasswordLoginView;

import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PasswordLoginPresenter extends AbsBasePresenter<PasswordLoginView> {

    public void loginByPassword(String phone, String password) {
        // No request is made when no view is attached.
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        addSubScription(
                ApiFactory.retrofit().create(LoginApi.class).loginByPwdData(body),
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
