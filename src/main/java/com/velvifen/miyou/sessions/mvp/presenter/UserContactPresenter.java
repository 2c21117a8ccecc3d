package com.velvifen.miyou.sessions.mvp.presenter;

import com.velvifen.commonlibrary.api.UserCenterApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mvp.contract.view.UserContactView;

import io.reactivex.Observable;

public class UserContactPresenter extends AbsBasePresenter<UserContactView> {

    public void loadContacts(ContactEnum type, int offset, boolean isLoadMore) {
        load(api().contacts(buildBody(params("type", type.getValue(), "offset", offset))), isLoadMore);
    }

    public void search(String keyword) {
        load(api().search(buildBody(params("keyword", keyword))), false);
    }

    public void loadProfile(int uid) {
        load(api().profile(buildBody(params("uid", uid))), false);
    }

    private UserCenterApi api() {
        return ApiFactory.retrofit().create(UserCenterApi.class);
    }

    private void load(Observable<BaseResult<ContactBean>> call, boolean isLoadMore) {
        request(call, data -> getView().showContacts(data, isLoadMore));
    }
}
