/*
 * Callback contract through which a presenter hands gift-store data back to its screen: the store,
 * a merchandise list, and the outcome of a give request.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;

import java.util.List;

public interface GiveStoreView extends IBaseView {
    void showStore(StoreBean beans, boolean isFirst);

    void onGiveStoreResult(GiveStoreResultBean beans);

    void showMerchandise(List<MerchandiseBean> beans, boolean isFirst);
}
