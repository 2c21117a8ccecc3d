/*
 * Shows the user's recent chat partners in a single unpaged list with an empty-state view.
 * initData wires the adapter and asks RecentChatPresenter for the list once. showRecentChats
 * appends the rows and toggles llEmpty by the resulting count. recyclerView and llEmpty must be
 * bound before initData runs, because it uses them directly.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.mine.presenter.RecentChatPresenter;
import com.velvifen.miyou.sessions.mine.view.impl.RecentChatView;
import com.velvifen.miyou.sessions.mine.view.impl.SelectGiveUserViewHolder;

import java.util.List;

public class SelectRecentChatListFragment extends AbsBaseFragment<RecentChatView, RecentChatPresenter> implements RecentChatView {
    EasyRecyclerView recyclerView;
    RelativeLayout llEmpty;
    private RecyclerArrayAdapter<NearFriendsBean> adapter;

    @Override
    protected int getLayoutResource() {
        // Uses the activity_user_blacklist layout, which must contain the views held by
        // recyclerView and llEmpty.
        return R.layout.activity_user_blacklist;
    }

    @Override
    protected RecentChatPresenter createPresenter() {
        return new RecentChatPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerArrayAdapter<NearFriendsBean>(mContext) {
            @Override
            public SelectGiveUserViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SelectGiveUserViewHolder(parent);
            }
        };
        // The adapter is attached with the list's progress state, so loading is shown until data
        // arrives.
        recyclerView.setAdapterWithProgress(adapter);
        // Loads once per initData; there is no paging or refresh here.
        getPresenter().loadRecentChats();
    }

    @Override
    public void showRecentChats(List<NearFriendsBean> users) {
        // Appends without clearing, so a second load would place its rows after the first.
        adapter.addAll(users);
        // Checked after appending: an empty response leaves the count at 0 and shows llEmpty,
        // while any row hides it.
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String msg, int code) {
        // Stops the adapter's load-more state before showing the error.
        adapter.stopMore();
        ToastUtil.s(mContext, msg);
    }
}
