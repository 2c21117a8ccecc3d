/*
 * Retrofit endpoints for the account and relations: setting a password, cancelling the account,
 * reading and updating the black list, contact lists, recent chats, a user's profile and a user
 * search. All post a JSON body and answer in BaseResult.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.BlackBean;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserCenterApi {

    @POST("api/account/set_password")
    Observable<BaseResult<Object>> setPassword(@Body RequestBody body);

    @POST("api/account/cancel")
    Observable<BaseResult<Object>> cancelAccount(@Body RequestBody body);

    @POST("api/relation/black")
    Observable<BaseResult<BlackBean>> blackList(@Body RequestBody body);

    @POST("api/relation/black_update")
    Observable<BaseResult<Object>> updateBlackList(@Body RequestBody body);

    @POST("api/relation/contacts")
    Observable<BaseResult<ContactBean>> contacts(@Body RequestBody body);

    /**
     * Unlike the other lists, this one comes as a plain List with no offset, so it is read in one
     * go.
     */
    @POST("api/relation/recent")
    Observable<BaseResult<List<NearFriendsBean>>> recentChats(@Body RequestBody body);

    @POST("api/user/profile")
    Observable<BaseResult<ContactBean>> profile(@Body RequestBody body);

    @POST("api/user/search")
    Observable<BaseResult<ContactBean>> search(@Body RequestBody body);
}
