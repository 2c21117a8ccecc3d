/*
 * Retrofit endpoints to start and cancel matching. Each posts a JSON body and reads only the
 * BaseResult code and desc, since the data is untyped.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MatchApi {

    @POST("api/match/start")
    Observable<BaseResult<Object>> startMatch(@Body RequestBody body);

    @POST("api/match/cancel")
    Observable<BaseResult<Object>> cancelMatch(@Body RequestBody body);
}
