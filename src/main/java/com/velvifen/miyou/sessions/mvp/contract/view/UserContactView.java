/*
 * Receives contact data from UserContactPresenter for paged listings, keyword searches and profile
 * lookups alike.
 */
package com.velvifen.miyou.sessions.mvp.contract.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.ContactBean;

public interface UserContactView extends IBaseView {

    void showContacts(ContactBean contactMsg, boolean isLoadMore);
}
