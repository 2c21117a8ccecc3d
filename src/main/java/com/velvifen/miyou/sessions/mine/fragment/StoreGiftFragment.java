/*
 * Shows a three-column grid of gift merchandise that can be bought or converted from a dialog.
 * initData registers with EventBus, builds the grid, and only when the "type" argument is 1
 * requests the first page with type 3, which later load-more calls reuse. Pages arrive through
 * showStore or showMerchandiseList, which fill the adapter and swap the grid with the empty
 * layout. A purchase toasts and posts a balance-refresh event that this fragment also uses to
 * close its dialog; a conversion only toasts; error 44002 opens a recharge prompt. Cells with an
 * SVGA view animate only while attached.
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
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.bean.event.RefreshGlodeEvent;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.StoreRemindDialog;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.mine.MerchandiseGiftViewHolder;
import com.velvifen.miyou.sessions.mine.presenter.StoreGiftPresenter;
import com.velvifen.miyou.sessions.mine.view.impl.ShopView;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.ui.widget.dialog.BuyMerchandiseGiftDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物商店
 */
public class StoreGiftFragment extends AbsBaseFragment<ShopView, StoreGiftPresenter>
        implements ShopView, RecyclerArrayAdapter.OnLoadMoreListener {


    /**
     * Stores the argument as a string; initData parses it, so a non-numeric value throws
     * NumberFormatException.
     */
    public static StoreGiftFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        StoreGiftFragment giftFragment = new StoreGiftFragment();
        giftFragment.setArguments(bundle);
        return giftFragment;
    }

    /**
     * Holds the argument's value until the first load replaces it with 3; onLoadMore passes it
     * back to the presenter.
     */
    private int type;

    private RecyclerArrayAdapter<MerchandiseBean> adapter;

    /**
     * Cursor from the latest showStore response; -1 marks the last page.
     */
    private int offset;

    /**
     * The dialog last opened, kept so onRefreshCoinNum can close it.
     */
    private BuyMerchandiseGiftDialog buyDialog;

    @BindView(R.id.rvStore)
    EasyRecyclerView rvStore;

    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;


    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvStore.setLayoutManager(gridLayoutManager);
        // Attach and detach mirror each other. Attach starts the animation only when it is not
        // running, and detach stops it only when it is. Both skip views that have no drawable.
        adapter = new RecyclerArrayAdapter<MerchandiseBean>(mContext) {
            @Override
            public MerchandiseGiftViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MerchandiseGiftViewHolder(parent);
            }

            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                SVGAImageView ivDefaultStoreSvga = holder.itemView.findViewById(R.id.ivDefaultStoreSvga);
                // Holders whose layout lacks this view are skipped.
                if (ivDefaultStoreSvga == null) return;
                if (ivDefaultStoreSvga.getDrawable() != null && !ivDefaultStoreSvga.isAnimating()) {
                    ivDefaultStoreSvga.startAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(BaseViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                SVGAImageView ivDefaultStoreSvga = holder.itemView.findViewById(R.id.ivDefaultStoreSvga);

                if (ivDefaultStoreSvga == null) return;
                if (ivDefaultStoreSvga.getDrawable() != null && ivDefaultStoreSvga.isAnimating()) {
                    ivDefaultStoreSvga.stopAnimation();
                }
            }
        };

        rvStore.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each click creates a new dialog; both listeners look the item up again by
                // position when pressed.
                buyDialog = new BuyMerchandiseGiftDialog();
                buyDialog.setData(adapter.getItem(position));

                buyDialog.setBuyListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses, then buys with a one-element account list, the item id, 1,
                        // type and sub_type; no loading state is shown here, though
                        // onGiveStoreResult hides it.
                        buyDialog.dismiss();
                        ArrayList<String> list = new ArrayList<>();
                        list.add(Preferences.getUserAccount());
                        getPresenter().buyGift(list, adapter.getItem(position).getId(), 1,
                                adapter.getItem(position).getType(), adapter.getItem(position).getSub_type());
                    }
                });
                buyDialog.setConvertListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buyDialog.dismiss();
                        // The loading state is cleared in onGiveStoreSent and in onError.
                        showLoading();
                        ArrayList<String> list = new ArrayList<>();
                        list.add(Preferences.getUserAccount());
                        // Conversion also sends the item's balance along with its id, type and
                        // sub_type.
                        getPresenter().convertGift(list, adapter.getItem(position).getBalance(),
                                adapter.getItem(position).getId(), 1,
                                adapter.getItem(position).getType(), adapter.getItem(position).getSub_type());
                    }
                });
                buyDialog.show(getChildFragmentManager());

            }
        });
        rvStore.setVerticalScrollBarEnabled(false);
        rvStore.setHorizontalScrollBarEnabled(false);
        // This fragment handles load-more; reaching the footer calls onLoadMore.
        adapter.setMore(R.layout.c_sq_layout_more, this);
    }


    @Override
    protected StoreGiftPresenter createPresenter() {
        return new StoreGiftPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store_gift;
    }


    public void loadGiftStore(int type, int offset, boolean isLoadMore) {
        this.type = type;
        getPresenter().requestGiftStore(type, offset, isLoadMore);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered once, since EventBus rejects a second registration of the same subscriber;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        type = Integer.parseInt((String) getArguments().get("type"));
        // Only type 1 loads anything; other values leave the grid without data. Example: "1" calls
        // loadGiftStore(3, 0, false), which sets type to 3 for later pages.
        if (type == 1)
            loadGiftStore(3, 0, false);

    }

    @Override
    public void showMerchandiseList(List<MerchandiseBean> list, boolean isRefresh) {
        if (!isRefresh) {
            adapter.clear();
        }
        if (list != null && list.size() > 0) {
            adapter.addAll(list);
        }
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        rvStore.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        adapter.stopMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMerchandiseColumns(MerchandiseColumuListBean info) {

    }

    @Override
    public void showStore(StoreBean info, boolean isLoadMore) {
        // A first page clears the list even when goods is null; a later page only appends.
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
        // Visibility follows the total count, so an empty later page keeps earlier items shown.
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        rvStore.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        offset = info.getOffset();
        // Example: offset -1 in the response stops load-more; any other value becomes the start of
        // the next request.
        if (offset == -1)
            adapter.stopMore();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showDressUpStore(DressUpStoreResultBean info, int type) {

    }

    @Override
    public void showSearchResult(SearchUserResultBean info) {

    }

    @Override
    public void showNearFriends(NearFriendResult friends, boolean isRefresh) {

    }

    @Override
    public void onGiveStoreResult(GiveStoreResultBean info) {
        // Clears loading, shows a success toast and posts the new balance; this fragment's own
        // subscriber then closes the buy dialog.
        hideLoading();
        ToastUtil.s(mContext, "购买成功");
        EventBus.getDefault().post(new RefreshGlodeEvent(info.getCash()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onError(String error, int code) {
        // 44002 hides the loading state and opens a recharge prompt instead of a toast.
        if (code == 44002) {
            hideLoading();
            StoreRemindDialog storeRemindDialog = new StoreRemindDialog(mContext);
            storeRemindDialog.show();
            storeRemindDialog.setTvContent("钻石余额不足，请前往充值");
            storeRemindDialog.setTvSure("去充值");
            // The prompt's button opens the payment screen, logs the mine_pay event and closes the
            // prompt.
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
            // "" + error makes a null message show as the text null.
            hideLoading();
            ToastUtil.s(mContext, "" + error);
        }
    }

    @Override
    public void onLoadMore() {
        // Reuses the stored type, 3 after the first load, and the offset from the last showStore.
        loadGiftStore(type, offset, true);
    }

    @Override
    public void onGiveStoreSent(GiveStoreResultBean info) {
        hideLoading();
        ToastUtil.s(mContext, "兑换成功");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCoinNum(RefreshGlodeEvent event) {
        if (buyDialog != null) {
            buyDialog.dismiss();
        }
    }

}
