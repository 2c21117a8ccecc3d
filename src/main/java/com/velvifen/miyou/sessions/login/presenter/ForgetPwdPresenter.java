/*
 * Sends password-reset and SMS-code requests through LoginApi and reports each outcome to the
 * attached ForgetPwdView. Both methods return without sending anything when no view is attached;
 * otherwise addSubScription runs the call and hands the response to an ApiCallBack. A response
 * whose isSuccess is false is reported through onError with its desc and code, the same path a
 * transport failure takes, so the view sees one error channel.
 */
package com.velvifen.miyou.sessions.login.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.login.view.ForgetPwdView;
import com.velvifen.miyou.sessions.register.bean.LoginForgetPwdDataEditModel;

import java.util.LinkedHashMap;

public class ForgetPwdPresenter extends AbsBasePresenter<ForgetPwdView> {

    /**
     * The whole model is passed to buildBody, so the request fields are whatever that helper
     * produces from it.
     */
    public void resetPassword(LoginForgetPwdDataEditModel model) {
        if (!isViewAttached()) return;
        addSubScription(
                ApiFactory.retrofit().create(LoginApi.class).loginForgetPwd(buildBody(model)),
                new ApiCallBack<BaseResult<String>>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        if (result.isSuccess()) {
                            getView().onResetSuccess();
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        getView().onError(message, code);
                    }

                    // onFinish does nothing, so neither outcome triggers any shared cleanup here.
                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

    /**
     * codeType is sent as given under phoneCheckCodeType, whereas LoginPresenter puts an
     * SmsCodeEnum value under the same key.
     */
    public void sendSmsCode(String phone, String codeType) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("phoneCheckCodeType", codeType);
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

}
