package com.velvifen.miyou.sessions.mine.presenter;

import com.velvifen.commonlibrary.api.StoreApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mine.view.impl.GiveStoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Chat-bubble store: goods for sale (paged), the user's bag (one page) and buying for a list of accounts. */
public class StoreChatBubblePresenter extends AbsBasePresenter<GiveStoreView> {

    public void requestBuyStore(int type, int offset, boolean isLoadMore) {
        requestStore(false, type, offset, isLoadMore);
    }

    public void requestDressUpStore(int type, int offset, boolean isLoadMore) {
        requestStore(true, type, offset, isLoadMore);
    }

    private void requestStore(boolean bag, int type, int offset, final boolean isLoadMore) {
        if (!isViewAttached()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("bag", bag);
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

    /** num of the item to each account; the price comes off the caller's balance. */
    public void buyPropBag(ArrayList<String> accounts, int id, int num) {
        if (!isViewAttached()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("accounts", accounts);
        map.put("id", id);
        map.put("num", num);
        addSubScription(ApiFactory.retrofit().create(StoreApi.class).buy(buildBody(map)),
                new ApiCallBack<BaseResult<GiveStoreResultBean>>() {
                    @Override
                    public void onSuccess(BaseResult<GiveStoreResultBean> result) {
                        if (result.isSuccess()) {
                            getView().onGiveStoreResult(result.data);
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
}
