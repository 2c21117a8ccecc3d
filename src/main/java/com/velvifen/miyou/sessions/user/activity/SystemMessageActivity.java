/*
 * Paged list of system messages with pull-to-refresh and load-more, driven by
 * SystemMessagePresenter. A refresh requests offset 0, and load-more requests the offset returned
 * by the last response. The presenter answers through showMessages, which replaces or appends the
 * adapter's items and stores the next offset. Tapping an item wraps its URL in an H5UrlBean,
 * serialises that to JSON with Gson and passes it to WebBeanTypeUtil.jumpActivity. The times of
 * resume and pause are recorded around each visible period.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.H5UrlBean;
import com.velvifen.commonlibrary.network.bean.SystemMSgBean;
import com.velvifen.commonlibrary.ui.widget.webview.WebBeanTypeUtil;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.mvp.presenter.SystemMessagePresenter;
import com.velvifen.miyou.sessions.mvp.contract.view.SystemMessageView;
import com.velvifen.miyou.sessions.user.viewholder.SystemMsgViewHolder;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends AbsBaseActivity<SystemMessageView, SystemMessagePresenter>
        implements SystemMessageView, RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, WebBeanTypeUtil.SystemMessageFlag {

    /**
     * Created in initData. Every callback and listener below assumes it is non-null, so none of
     * them may run before initData.
     */
    private RecyclerArrayAdapter<SystemMSgBean.ResultBean> adapter = null;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ll_app_toolbar)
    LinearLayout llAppToolbar;
    /**
     * Start of the next page, copied from each response. A refresh does not reset this field; it
     * simply requests 0 explicitly.
     */
    private int offset = 0;
    private List<SystemMSgBean.ResultBean> resultBeans = new ArrayList<>();
    private long lastResumeTime = 0, lastPauseTime = 0;


    @Override
    protected SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_system_message;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("系统消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter only supplies the view holder; each row is drawn by
        // SystemMsgViewHolder.
        adapter = new RecyclerArrayAdapter<SystemMSgBean.ResultBean>(mContext) {
            @Override
            public SystemMsgViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SystemMsgViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Registers the footer layout and this activity as the load-more listener, so reaching the
        // footer calls onLoadMore.
        adapter.setMore(R.layout.c_sq_layout_more, this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes adapter.getAllData(), the same list that showMessages
                // fills, so it matches the row that was tapped.
                SystemMSgBean.ResultBean systemMsgEntity =
                        adapter.getAllData().get(position);
                H5UrlBean urlBean = new H5UrlBean();
                urlBean.setUrl(systemMsgEntity.getUrl());
                // The target screen receives the URL as the Gson JSON of an H5UrlBean rather than
                // as a bare string.
                String resultUrl = new Gson().toJson(urlBean);
                WebBeanTypeUtil.jumpActivity(resultUrl, SystemMessageActivity.this);
            }
        });
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setRefreshListener(this);
        // Requests the first page as soon as the list is set up.
        onRefresh();
    }


    private void loadData(int offset, boolean isLoadMore) {
        // The presenter's second argument is the refresh flag, the inverse of isLoadMore:
        // onRefresh passes true and onLoadMore passes false.
        getPresenter().loadMessages(offset, !isLoadMore);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Ends the adapter's load-more state after a failed request.
        adapter.stopMore();
        ToastUtil.s(getContext(), "" + errorMsg);

    }

    @Override
    public void onLoadMore() {
        loadData(offset, true);
    }


    @Override
    public void onPause() {
        super.onPause();
        // lastResumeTime is set in onResume, so this gives whole seconds in the foreground. For
        // example, a resume at 10000 ms and a pause at 25500 ms gives 15.
        lastPauseTime = System.currentTimeMillis();
        long readTimes = (lastPauseTime - lastResumeTime) / 1000;

    }

    @Override
    public void onRefresh() {
        loadData(0, false);

    }


    /**
     * 显示消息
     */
    @Override
    public void showMessages(SystemMSgBean systemMessageResult, boolean isRefresh) {

        // A refresh drops the old items before adding the new page; load-more appends the page.
        // Either way the empty view shows only when the adapter ends with zero items.
        if (isRefresh) {
            adapter.clear();
            adapter.addAll(systemMessageResult.getResult());
        } else {
            adapter.addAll(systemMessageResult.getResult());
        }
        rlEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        // The offset in the response becomes the start of the next onLoadMore request.
        offset = systemMessageResult.getOffset();
        resultBeans = systemMessageResult.getResult();

    }

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
    }

}
