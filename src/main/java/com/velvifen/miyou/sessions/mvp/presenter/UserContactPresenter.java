/*
 * Three lookups that all report through showContacts. Contact listings are paged by offset and
 * send the enum's getValue() as "type", and they return the caller's isLoadMore. Search and
 * profile lookups always pass false, so the view treats them as fresh results. api() creates the
 * service again on every call.
 */
package com.velvifen.miyou.sessions.mvp.presenter;

import com.velvifen.commonlibrary.api.UserCenterApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mvp.contract.view.UserContactView;

public class UserContactPresenter extends AbsBasePresenter<UserContactView> {

    public void loadContacts(ContactEnum type, int offset, boolean isLoadMore) {
        request(api().contacts(buildBody(params("type", type.getValue(), "offset", offset))),
                data -> getView().showContacts(data, isLoadMore));
    }

    public void search(String keyword) {
        request(api().search(buildBody(params("keyword", keyword))), data -> getView().showContacts(data, false));
    }

    public void loadProfile(int uid) {
        request(api().profile(buildBody(params("uid", uid))), data -> getView().showContacts(data, false));
    }

    private UserCenterApi api() {
        return ApiFactory.retrofit().create(UserCenterApi.class);
    }
}
