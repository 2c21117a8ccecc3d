/*
 * Both store listings go to the same storeGoods endpoint, and only the "bag" flag tells them
 * apart. isLoadMore is not sent to the server; it is handed back with the data so the view decides
 * whether to append or replace. Buying sends the account list with the item id and quantity and
 * reports through onGiveStoreResult.
 */
package com.velvifen.miyou.sessions.mine.presenter;

import com.velvifen.commonlibrary.api.StoreApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mine.view.impl.GiveStoreView;

import java.util.ArrayList;

/** Chat-bubble store: goods for sale (paged), the user's bag (one page) and buying for a list of accounts. */
public class StoreChatBubblePresenter extends AbsBasePresenter<GiveStoreView> {

    public void requestBuyStore(int type, int offset, boolean isLoadMore) {
        requestStore(false, type, offset, isLoadMore);
    }

    public void requestDressUpStore(int type, int offset, boolean isLoadMore) {
        requestStore(true, type, offset, isLoadMore);
    }

    /**
     * For example, requestDressUpStore(2, 20, true) sends bag=true, type=2, offset=20 and then
     * calls showStore(data, true).
     */
    private void requestStore(boolean bag, int type, int offset, boolean isLoadMore) {
        request(ApiFactory.retrofit().create(StoreApi.class).storeGoods(buildBody(params("bag", bag, "type", type, "offset", offset))),
                data -> getView().showStore(data, isLoadMore));
    }

    public void buyPropBag(ArrayList<String> accounts, int id, int num) {
        request(ApiFactory.retrofit().create(StoreApi.class).buy(buildBody(params("accounts", accounts, "id", id, "num", num))),
                data -> getView().onGiveStoreResult(data));
    }
}
