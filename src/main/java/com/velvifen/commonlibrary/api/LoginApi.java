/*
 * Retrofit endpoints for sign-in and sign-up: sending an SMS code, logging in by password or by
 * code, resetting a password, completing the profile, getting a random nickname, and uploading an
 * image. Every call except uploadImage answers in the BaseResult envelope. An upload takes two
 * steps: uploadParams first, then uploadImage to the signed URL it returns.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LoginApi {

    @POST("api/sms/send")
    Observable<BaseResult<Object>> smsData(@Body RequestBody body);

    @POST("api/login/password")
    Observable<BaseResult<SmsLoginBean>> loginByPwdData(@Body RequestBody body);

    @POST("api/login/sms")
    Observable<BaseResult<SmsLoginBean>> smsLoginData(@Body Map<String, Object> map);

    @POST("api/password/forget")
    Observable<BaseResult<String>> loginForgetPwd(@Body RequestBody body);

    @POST("api/user/perfect")
    Observable<BaseResult<Object>> userPerfect(@Body RequestBody body);

    @GET("api/user/random_nickname")
    Observable<BaseResult<String>> getRandomNickName();

    @GET("api/upload/params")
    Observable<BaseResult<UploadParamsBean>> uploadParams(@Query("type") String type);

    @PUT
    Observable<ResponseBody> uploadImage(@Url String signedUrl, @Body RequestBody file);
}
