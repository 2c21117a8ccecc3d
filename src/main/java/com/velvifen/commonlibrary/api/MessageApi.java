/*
 * One Retrofit endpoint that posts a JSON body and gets back one page of system messages, wrapped
 * in BaseResult.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.SystemMSgBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageApi {

    @POST("api/message/system")
    Observable<BaseResult<SystemMSgBean>> systemMessages(@Body RequestBody body);
}
