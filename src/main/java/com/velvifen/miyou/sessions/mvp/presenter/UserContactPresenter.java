package com.velvifen.miyou.sessions.mvp.presenter;

import com.velvifen.commonlibrary.api.UserCenterApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mvp.contract.view.UserContactView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class UserContactPresenter extends AbsBasePresenter<UserContactView> {

    public void loadContacts(ContactEnum type, int offset, boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type.getValue());
        map.put("offset", offset);
        load(ApiFactory.retrofit().create(UserCenterApi.class).contacts(buildBody(map)), isLoadMore);
    }

    /** Users whose nickname holds the keyword or whose id is it, as one page. */
    public void search(String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        load(ApiFactory.retrofit().create(UserCenterApi.class).search(buildBody(map)), false);
    }

    /** One user's profile, as a one-row page. */
    public void loadProfile(int uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        load(ApiFactory.retrofit().create(UserCenterApi.class).profile(buildBody(map)), false);
    }

    private void load(Observable<BaseResult<ContactBean>> call, boolean isLoadMore) {
        addSubScription(call, new ApiCallBack<BaseResult<ContactBean>>() {
            @Override
            public void onSuccess(BaseResult<ContactBean> result) {
                if (result.isSuccess()) {
                    getView().showContacts(result.data, isLoadMore);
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
