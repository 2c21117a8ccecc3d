/*
 * The gift listing calls storeGoods without a "bag" key and passes isLoadMore back to the view
 * unchanged. Buying and converting both send the account list, item id, quantity, type and
 * sub_type. Converting also sends balance and reports through onGiveStoreSent, while buying
 * reports through onGiveStoreResult, so the view can tell the two outcomes apart.
 */
package com.velvifen.miyou.sessions.mine.presenter;

import com.velvifen.commonlibrary.api.StoreApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mine.view.impl.ShopView;

import java.util.ArrayList;

/** Gift store: gifts (paged), buying with diamonds and converting with points, for a list of accounts. */
public class StoreGiftPresenter extends AbsBasePresenter<ShopView> {

    public void requestGiftStore(int type, int offset, boolean isLoadMore) {
        request(ApiFactory.retrofit().create(StoreApi.class).storeGoods(buildBody(params("type", type, "offset", offset))),
                data -> getView().showStore(data, isLoadMore));
    }

    public void buyGift(ArrayList<String> accounts, int id, int num, int type, String subType) {
        request(ApiFactory.retrofit().create(StoreApi.class).buy(buildBody(params("accounts", accounts, "id", id, "num", num, "type", type, "sub_type", subType))),
                data -> getView().onGiveStoreResult(data));
    }

    /** balance: the gift's price in points. */
    public void convertGift(ArrayList<String> accounts, int balance, int id, int num, int type, String subType) {
        request(ApiFactory.retrofit().create(StoreApi.class).convert(buildBody(params("accounts", accounts, "balance", balance, "id", id, "num", num, "type", type, "sub_type", subType))),
                data -> getView().onGiveStoreSent(data));
    }
}
