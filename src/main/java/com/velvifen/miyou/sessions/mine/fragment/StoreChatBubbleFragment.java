/*
 * Shows a three-column store grid of merchandise in one of two modes set by the "type" argument: 1
 * buys an item, 2 uses a dress-up item. initData registers with EventBus, builds the grid, then
 * asks the presenter for the first page. Results come back through showStore or showMerchandise,
 * which fill the adapter and swap the grid with the empty layout. Item clicks open a dialog for
 * the current mode. A purchase posts a balance-refresh event that this fragment also receives to
 * close its buy dialog, and error 44002 opens a recharge prompt.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.bean.event.RefreshGlodeEvent;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.mine.MerchandisePropBagViewHolder;
import com.velvifen.miyou.sessions.mine.presenter.StoreChatBubblePresenter;
import com.velvifen.miyou.sessions.mine.view.impl.GiveStoreView;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.user.activity.EditUserNameActivity;
import com.velvifen.miyou.ui.widget.dialog.BuyMerchandisePropBagNewDialog;
import com.velvifen.miyou.ui.widget.dialog.DressUpPropBagStoreNewDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天气泡
 */
public class StoreChatBubbleFragment extends AbsBaseFragment<GiveStoreView, StoreChatBubblePresenter>
        implements GiveStoreView, RecyclerArrayAdapter.OnLoadMoreListener {


    /**
     * Stores the mode as a string under "type"; initData parses it with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException there.
     */
    public static StoreChatBubbleFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        StoreChatBubbleFragment fragment = new StoreChatBubbleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private int type; //1购买 2装扮

    private RecyclerArrayAdapter<MerchandiseBean> adapter;

    /**
     * Paging cursor taken from each showStore response and passed back on load-more; -1 means no
     * further pages.
     */
    private int offset;

    private BuyMerchandisePropBagNewDialog buyDialog;
    private DressUpPropBagStoreNewDialog dressUpDialog;

    @BindView(R.id.rvStore)
    EasyRecyclerView rvStore;

    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;


    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvStore.setLayoutManager(gridLayoutManager);
        adapter = new RecyclerArrayAdapter<MerchandiseBean>(mContext) {
            @Override
            public MerchandisePropBagViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MerchandisePropBagViewHolder(parent);
            }
        };

        rvStore.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each click builds a fresh dialog and replaces the stored reference; the item is
                // looked up again by position when confirm is pressed.
                if (type == 1) { //购买
                    buyDialog = new BuyMerchandisePropBagNewDialog();
                    buyDialog.setData(adapter.getItem(position));
                    buyDialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            buyDialog.dismiss();
                            // The purchase request carries a one-element list with the current
                            // user's account, the clicked item's id and 1.
                            ArrayList<String> list = new ArrayList<>();
                            list.add(Preferences.getUserAccount());
                            getPresenter().buyPropBag(list, adapter.getItem(position).getId(), 1);
                        }
                    });
                    buyDialog.show(getChildFragmentManager());
                } else if (type == 2) { // 装扮
                    dressUpDialog = new DressUpPropBagStoreNewDialog();
                    dressUpDialog.setData(adapter.getItem(position));
                    dressUpDialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An expire_status of 0 or a status of "1" maps to "0", which matches
                            // no case, so the dialog just closes; otherwise sub_type decides, and
                            // "1" opens the nickname editor with the current nickname. Example:
                            // expire_status 1, status "0", sub_type "1" opens the editor.
                            switch (adapter.getItem(position).getExpire_status() != null && adapter.getItem(position).getExpire_status().equals(0) ||
                                    adapter.getItem(position).getStatus() != null && adapter.getItem(position).getStatus().equals("1") ? "0" :
                                    adapter.getItem(position).getSub_type()) {
                                case "1":
                                    EditUserNameActivity.start(getContext(), Preferences.getUserNickname());
                                    break;
                            }
                            dressUpDialog.dismiss();
                        }
                    });
                    dressUpDialog.show(getChildFragmentManager());
                }

            }
        });
        // Registers this fragment as the load-more listener, with the given layout as the footer
        // shown while the next page loads.
        adapter.setMore(R.layout.c_sq_layout_more, this);
    }


    @Override
    protected StoreChatBubblePresenter createPresenter() {
        return new StoreChatBubblePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store_chat_bubble;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = Integer.parseInt((String) getArguments().get("type"));
        initView();
        // Any value other than 1 takes the dress-up load, which sets type to 2.
        if (type == 1)
            loadBuyStore(1, 0, false);
        else {
            loadDressUpStore(2, 0, false);
        }
    }


    /**
     * Records the mode, then requests a page at offset; the presenter receives the literal 2 as
     * its first argument, and type only updates the field.
     */
    public void loadBuyStore(int type, int offset, boolean isLoadMore) {
        this.type = type;
        getPresenter().requestBuyStore(2, offset, isLoadMore);
    }

    public void loadDressUpStore(int type, int offset, boolean isLoadMore) {
        this.type = type;
        getPresenter().requestDressUpStore(2, offset, isLoadMore);
    }


    @Override
    public void showStore(StoreBean info, boolean isLoadMore) {
        // A first load (isLoadMore false) clears the list whether or not goods came back; a
        // load-more only appends, so a null goods list keeps the current items.
        if (info.getGoods() != null) {
            if (!isLoadMore) {
                adapter.clear();
            }
            adapter.addAll(info.getGoods());
        } else {
            if (!isLoadMore) {
                adapter.clear();
            }
        }
        // Visibility follows the total count, so a load-more with no goods leaves existing items
        // on screen.
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        rvStore.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        offset = info.getOffset();
        // Example: a response with offset -1 stops the load-more footer from requesting further
        // pages.
        if (offset == -1)
            adapter.stopMore();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onGiveStoreResult(GiveStoreResultBean info) {
        // Shows a success toast and broadcasts the balance from the result; onRefreshCoinNum here
        // receives the same event.
        ToastUtil.s(mContext, "购买成功");
        EventBus.getDefault().post(new RefreshGlodeEvent(info.getCash()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String error, int code) {
        // 44002 shows a recharge prompt and returns without hideLoading; its button opens the
        // payment screen, logs the mine_pay event and closes the prompt.
        if (code == 44002) {
            CommonSureDialog storeRemindDialog = new CommonSureDialog(mContext);
            storeRemindDialog.show();
            storeRemindDialog.setTvContent("钻石余额不足，请前往充值");
            storeRemindDialog.setTvSure("去充值");
            storeRemindDialog.getTvSure().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChargePayNewActivity.class);
                    startActivity(intent);
                    UmengEventUtil.onEvent(mContext, "mine_pay");
                    storeRemindDialog.dismiss();
                }
            });
            return;
        } else {
            // Other codes clear the loading state and toast the message; "" + error shows the text
            // null when the message is null.
            hideLoading();
            ToastUtil.s(mContext, "" + error);
        }
    }

    @Override
    public void onLoadMore() {
        loadBuyStore(type, offset, true);
    }

    @Override
    public void showMerchandise(List<MerchandiseBean> info, boolean isRefresh) {
        if (!isRefresh) {
            adapter.clear();
        }
        if (info != null && info.size() > 0) {
            adapter.addAll(info);
        }
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        rvStore.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        adapter.stopMore();
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCoinNum(RefreshGlodeEvent event) {
        if (buyDialog != null) {
            buyDialog.dismiss();
        }
    }


}
