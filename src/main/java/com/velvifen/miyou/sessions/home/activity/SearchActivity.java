/*
 * Search screen that reuses the contact presenter and view contract. Tapping tvSearch sends the
 * trimmed keyword to UserContactPresenter.search. The results come back through showContacts and
 * replace the list, and tapping a row opens that user's info screen by uid. Errors are shown as
 * toasts.
 */
package com.velvifen.miyou.sessions.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.mvp.contract.view.UserContactView;
import com.velvifen.miyou.sessions.mvp.presenter.UserContactPresenter;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;
import com.velvifen.miyou.sessions.user.viewholder.UserContactViewHolder;

public class SearchActivity extends AbsBaseActivity<UserContactView, UserContactPresenter> implements UserContactView {
    private RecyclerArrayAdapter<ContactBean.ResultBean> adapter;

    public static void openSearch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    protected UserContactPresenter createPresenter() {
        return new UserContactPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("搜索");
        RecyclerView rvResult = findViewById(R.id.rvResult);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<ContactBean.ResultBean>(this) {
            @Override
            public UserContactViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new UserContactViewHolder(parent, null);
            }
        };
        // The item is read at click time, so the uid always belongs to the row currently at that
        // position.
        adapter.setOnItemClickListener(position -> UserInfoActivity.openUserInfo(this, adapter.getItem(position).getUid()));
        rvResult.setAdapter(adapter);
        EditText etKeyword = findViewById(R.id.etKeyword);
        // The text is trimmed but not checked, so an empty field still sends a search with an
        // empty keyword.
        findViewById(R.id.tvSearch).setOnClickListener(v -> getPresenter().search(etKeyword.getText().toString().trim()));
    }

    @Override
    public void showContacts(ContactBean contactMsg, boolean isLoadMore) {
        // isLoadMore is ignored here: every result set clears the list first, so an earlier
        // search's rows never remain.
        adapter.clear();
        adapter.addAll(contactMsg.getResult());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String msg, int code) {
        // Only the message is shown; the error code is not used.
        ToastUtil.s(this, msg);
    }
}
