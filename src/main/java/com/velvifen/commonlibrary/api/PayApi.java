/*
 * Retrofit endpoints for the wallet and paying: reading the balance and recharge settings, listing
 * the offered pay types, and placing an order through Alipay or WeChat. The Alipay order returns a
 * content string; the WeChat order returns the fields of a WeChat pay request.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.PayBean;
import com.velvifen.commonlibrary.network.bean.PayTypeBean;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.network.bean.WxPayBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PayApi {

    @GET("api/wallet/info")
    Observable<BaseResult<WalletInfoBean>> walletInfo();

    @GET("api/pay/types")
    Observable<BaseResult<PayTypeBean>> payTypes();

    @POST("api/pay/alipay")
    Observable<BaseResult<PayBean>> alipayOrder(@Body RequestBody body);

    @POST("api/pay/wx")
    Observable<BaseResult<WxPayBean>> wxPayOrder(@Body RequestBody body);
}
