// Stand-in for the EasyRecyclerView library: a list adapter with item clicks and a paging footer
// that asks for more each time it shows, until stopMore or an empty page.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_MORE = -1;
    private final List<T> data = new ArrayList<>();
    private final Context context;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnLoadMoreListener loadMoreListener;
    private int moreLayout;
    private boolean hasMore;
    private boolean loadingMore;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreLayout = layoutRes;
        loadMoreListener = listener;
        hasMore = true;
    }

    /** Hides the footer; paging starts again when a later page adds items. */
    public void stopMore() {
        hasMore = false;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> items) {
        loadingMore = false;
        if (items == null || items.isEmpty()) {
            hasMore = false;
        } else {
            data.addAll(items);
            hasMore = loadMoreListener != null;
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getAllData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        // Only the paging footer is counted here, and only while there are items. The library's
        // adapter also counts the header and footer views added through addHeader and addFooter,
        // which this stub does not have.
        return data.size() + (hasMore && !data.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_MORE : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            return new BaseViewHolder<Object>(parent, moreLayout) {
            };
        }
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> itemLongClickListener.onItemLongClick(holder.getAdapterPosition()));
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_MORE) {
            holder.setData(data.get(position));
        } else if (!loadingMore) {
            loadingMore = true;
            holder.itemView.post(loadMoreListener::onLoadMore);
        }
    }
}
