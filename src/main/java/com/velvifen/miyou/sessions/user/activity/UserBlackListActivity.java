/*
 * Blocked-users list driven by UserBlackListPresenter. It supports refresh and load-more, opens a
 * profile on tap and offers removal on long press. loadData passes the offset and the load-more
 * flag unchanged to the presenter. The presenter answers with showBlackList, which replaces or
 * appends items and stores the next offset, or with onItemRemoved after a removal. initData must
 * build the adapter in initView before initListener attaches handlers to it. Each onResume
 * requests the first page again.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.BlackBean;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonShowDialog;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.mvp.presenter.UserBlackListPresenter;
import com.velvifen.miyou.sessions.mvp.contract.view.UserBlackListView;
import com.velvifen.miyou.sessions.user.viewholder.BlackListViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 黑名单
 */

public class UserBlackListActivity extends AbsBaseActivity<UserBlackListView, UserBlackListPresenter> implements UserBlackListView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Built in initView. The listeners and every presenter callback use it, so it must exist
     * before any of them runs.
     */
    private RecyclerArrayAdapter<BlackBean.ResultBean> adapter = null;
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Start of the next page, copied from each response.
     */
    private int offset = 0;

    private void loadData(int offset, boolean isLoadMore) {
        // A refresh passes 0 and false; load-more passes the stored offset and true.
        getPresenter().loadBlackList(offset, isLoadMore);
    }
    private void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the profile of the tapped row's id.
                int uid = adapter.getAllData().get(position).getId();
                UserInfoActivity.openUserInfo(mContext, uid);
            }
        });
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // uid and position are captured when the long press opens the dialog, and used
                // later when its confirm button is tapped.
                int uid = adapter.getAllData().get(position).getId();
                CommonShowDialog commonShowDialog = new CommonShowDialog(mContext, R.style.loading_dialog);
                commonShowDialog.show();
                commonShowDialog.setTvTitle("确定将此人移出黑名单吗?");
                commonShowDialog.getTvSure().setOnClickListener(v -> {
                    showLoading();
                    // The "del" action is sent with the row's id. The position goes to the
                    // presenter along with it, and onItemRemoved removes a row by position.
                    getPresenter().updateBlackList("del", uid, position);
                    commonShowDialog.dismiss();
                });
                // Returning true reports the long press as handled.
                return true;
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerArrayAdapter<BlackBean.ResultBean>(mContext) {
            @Override
            public BlackListViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BlackListViewHolder(parent);
            }
        };
        // Registers the footer and this activity as the load-more listener, so reaching the footer
        // calls onLoadMore.
        adapter.setMore(R.layout.c_sq_layout_more, this);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setRefreshListener(this);
    }

    /**
     * Entry point for other screens; no extras are needed.
     */
    public static void openBlackList(Context context) {
        Intent intent = new Intent(context, UserBlackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected UserBlackListPresenter createPresenter() {
        return new UserBlackListPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // One error handler serves both removal and page loads, so it clears both the loading
        // state and the load-more state.
        hideLoading();
        adapter.stopMore();
        ToastUtil.s(mContext, "" + errorMsg);
    }

    @Override
    public void onLoadMore() {
        loadData(offset, true);
    }

    @Override
    public void showBlackList(BlackBean blackBean, boolean isLoadMore) {
        // A refresh replaces all items and load-more appends. The empty view follows the final
        // count, so an empty first page shows it.
        if (!isLoadMore) {
            adapter.clear();
            adapter.addAll(blackBean.getResult());
        } else {
            adapter.addAll(blackBean.getResult());
        }
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        offset = blackBean.getOffset();
    }

    @Override
    public void onItemRemoved(int position) {
        hideLoading();
        adapter.remove(position);
        // Rechecked after each removal, so deleting the last remaining row shows the empty view.
        llEmpty.setVisibility(adapter.getAllData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_blacklist;
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("黑名单管理");
        initView();
        initListener();
    }

    @Override
    public void onRefresh() {
        loadData(0, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from offset 0. This is also the first load, since initData requests
        // nothing itself. Returning from a profile opened by a tap therefore shows a fresh list.
        loadData(0, false);
    }

}
