package com.velvifen.miyou.sessions.mine.presenter;

import com.velvifen.commonlibrary.api.StoreApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mine.view.impl.ShopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/** Gift store: gifts (paged), buying with diamonds and converting with points, for a list of accounts. */
public class StoreGiftPresenter extends AbsBasePresenter<ShopView> {

    public void requestGiftStore(int type, int offset, final boolean isLoadMore) {
        if (!isViewAttached()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("offset", offset);
        addSubScription(ApiFactory.retrofit().create(StoreApi.class).storeGoods(buildBody(map)),
                new ApiCallBack<BaseResult<StoreBean>>() {
                    @Override
                    public void onSuccess(BaseResult<StoreBean> result) {
                        if (result.isSuccess()) {
                            getView().showStore(result.data, isLoadMore);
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
                });
    }

    public void buyGift(ArrayList<String> accounts, int id, int num, int type, String subType) {
        give(false, body(accounts, id, num, type, subType));
    }

    /** balance: the gift's price in points. */
    public void convertGift(ArrayList<String> accounts, int balance, int id, int num, int type, String subType) {
        Map<String, Object> map = body(accounts, id, num, type, subType);
        map.put("balance", balance);
        give(true, map);
    }

    private void give(final boolean convert, Map<String, Object> map) {
        if (!isViewAttached()) return;
        StoreApi api = ApiFactory.retrofit().create(StoreApi.class);
        Observable<BaseResult<GiveStoreResultBean>> call = convert ? api.convert(buildBody(map)) : api.buy(buildBody(map));
        addSubScription(call, new ApiCallBack<BaseResult<GiveStoreResultBean>>() {
            @Override
            public void onSuccess(BaseResult<GiveStoreResultBean> result) {
                if (!result.isSuccess()) {
                    getView().onError(result.desc, result.code);
                } else if (convert) {
                    getView().onGiveStoreSent(result.data);
                } else {
                    getView().onGiveStoreResult(result.data);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private static Map<String, Object> body(ArrayList<String> accounts, int id, int num, int type, String subType) {
        Map<String, Object> map = new HashMap<>();
        map.put("accounts", accounts);
        map.put("id", id);
        map.put("num", num);
        map.put("type", type);
        map.put("sub_type", subType);
        return map;
    }
}
