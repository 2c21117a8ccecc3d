/*
 * Retrofit endpoints for the store: a page of goods, buying or converting an item, and renaming
 * the user. Buying and converting answer with the same GiveStoreResultBean, whose only field is an
 * int cash.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StoreApi {

    @POST("api/store/goods")
    Observable<BaseResult<StoreBean>> storeGoods(@Body RequestBody body);

    @POST("api/store/buy")
    Observable<BaseResult<GiveStoreResultBean>> buy(@Body RequestBody body);

    @POST("api/store/convert")
    Observable<BaseResult<GiveStoreResultBean>> convert(@Body RequestBody body);

    @POST("api/user/nickname")
    Observable<BaseResult<Object>> editNickname(@Body RequestBody body);
}
