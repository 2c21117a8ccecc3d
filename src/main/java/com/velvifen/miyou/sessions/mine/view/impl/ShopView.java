/*
 * Callback contract for the shop screen: store contents, merchandise lists and columns, dress-up
 * results tagged with a request type, nearby friends, user search results, and two separate give
 * outcomes.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.StoreBean;

import java.util.List;

public interface ShopView extends IBaseView {

    void showStore(StoreBean beans, boolean isFirst);

    void showMerchandiseList(List<MerchandiseBean> beans, boolean isFirst);

    void showMerchandiseColumns(MerchandiseColumuListBean beans);

    void showDressUpStore(DressUpStoreResultBean beans, int requestType);

    void showNearFriends(NearFriendResult beans, boolean isFirst);

    void showSearchResult(SearchUserResultBean beans);

    void onGiveStoreResult(GiveStoreResultBean beans);

    /**
     * Takes the same result type as onGiveStoreResult, so an implementation tells the two outcomes
     * apart by which method is called, not by the bean.
     */
    void onGiveStoreSent(GiveStoreResultBean beans);
}
