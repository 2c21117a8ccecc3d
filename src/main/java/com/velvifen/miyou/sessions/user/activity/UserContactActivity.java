/*
 * One screen lists follows, fans or friends, chosen by the ContactEnum that openContacts puts in
 * the intent. initData reads that type and sets the title. It shows the search icon only for the
 * friends list, and only when Preferences allows it. The type is also handed to every view holder
 * and every presenter request. Refresh and onResume request offset 0, load-more requests the
 * stored offset, and showContacts replaces or appends items and saves the next offset.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.home.activity.SearchActivity;
import com.velvifen.miyou.sessions.mvp.presenter.UserContactPresenter;
import com.velvifen.miyou.sessions.mvp.contract.view.UserContactView;
import com.velvifen.miyou.sessions.user.viewholder.UserContactViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 我的关注、粉丝和朋友
 */

public class UserContactActivity extends AbsBaseActivity<UserContactView, UserContactPresenter> implements UserContactView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built in initView, which initData reaches only when the contact type is present.
     */
    private RecyclerArrayAdapter<ContactBean.ResultBean> adapter = null;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    View llEmpty;
    @BindView(R.id.ivUserSearch)
    ImageView ivUserSearch;
    /**
     * Start of the next page, copied from each response.
     */
    private int offset = 0;
    /**
     * Read once from the intent in initData. If it is null, initData returns before setting the
     * title, adapter and listeners.
     */
    private ContactEnum contactType;


    @Override
    protected UserContactPresenter createPresenter() {
        return new UserContactPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_contact;
    }



    private void loadData(int offset, boolean isLoadMore) {
        // contactType selects which list the presenter loads. A refresh passes 0 and false;
        // load-more passes the stored offset and true.
        getPresenter().loadContacts(contactType, offset, isLoadMore);
    }

    public static void openContacts(Context context, ContactEnum contactType) {
        Intent intent = new Intent(context, UserContactActivity.class);
        // The enum is sent as a Serializable extra under EXTRA_DATA, and initData reads it back
        // with getSerializableExtra using the same key.
        intent.putExtra("EXTRA_DATA", contactType);
        context.startActivity(intent);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A negative position is ignored before it is used to index the data list.
                if (position < 0) {
                    return;
                }
                // Rows here are keyed by getUid, and the tap opens that user's profile.
                int uid = adapter.getAllData().get(position).getUid();
                UserInfoActivity.openUserInfo(getContext(), uid);
            }
        });
        ivUserSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.openSearch(mContext);
            }
        });
    }


    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerArrayAdapter<ContactBean.ResultBean>(mContext) {
            @Override
            public UserContactViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder receives the list type chosen in initData.
                return new UserContactViewHolder(parent, contactType);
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


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Ends the load-more state after a failed request. This screen never shows the loading
        // state, so there is none to hide.
        adapter.stopMore();
        ToastUtil.s(mContext, "" + errorMsg);
    }

    @Override
    public void onLoadMore() {
        loadData(offset, true);
    }

    @Override
    public void onRefresh() {
        loadData(0, false);
    }

    @Override
    public void showContacts(ContactBean contactMsg, boolean isLoadMore) {
        // A refresh replaces all items and load-more appends. The empty view then follows the
        // final count.
        if (!isLoadMore) {
            adapter.clear();
            adapter.addAll(contactMsg.getResult());
        } else {
            adapter.addAll(contactMsg.getResult());
        }
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        // The offset in the response becomes the start of the next onLoadMore request.
        offset = contactMsg.getOffset();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        contactType = (ContactEnum) getIntent().getSerializableExtra("EXTRA_DATA");
        if (contactType == null)
            return;
        // Values 0, 1 and 2 map to follows, fans and friends. Any other value keeps the default
        // title but still builds the list.
        if (contactType.getValue() == 0) {
            setTitle("我的关注");
        } else if (contactType.getValue() == 1) {
            setTitle("我的粉丝");
        } else if (contactType.getValue() == 2) {
            setTitle("我的朋友");
            // The search icon appears only on the friends list, and only when
            // Preferences.isShowSearch() is true; otherwise it keeps the visibility set in the
            // layout.
            if (Preferences.isShowSearch()) {
                ivUserSearch.setVisibility(View.VISIBLE);
            }
        }
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from offset 0. This is also the first load, since initData requests
        // nothing itself.
        loadData(0, false);
    }

}
