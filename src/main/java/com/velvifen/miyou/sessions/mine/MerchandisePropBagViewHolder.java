/*
 * Binds a MerchandiseBean to the item_merchandise layout for list cells. setData delegates to the
 * static show(), so any other view built from the same layout can be filled the same way. show()
 * writes the name, the price followed by a fixed suffix (price 100 becomes "100钻石"), and the
 * picture.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.miyou.R;

public class MerchandisePropBagViewHolder extends BaseViewHolder<MerchandiseBean> {

    public MerchandisePropBagViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_merchandise);
    }

    @Override
    public void setData(MerchandiseBean data) {
        show(itemView, data);
    }

    /** Fills an item_merchandise view (cells and the item dialogs). */
    public static void show(View view, MerchandiseBean data) {
        ((TextView) view.findViewById(R.id.tvName)).setText(data.getName());
        ((TextView) view.findViewById(R.id.tvPrice)).setText(data.getPrice() + "钻石");
        // Glide.with(view) ties the load to the view's lifecycle. The placeholder stays visible
        // until the picture finishes loading or if it fails.
        Glide.with(view).load(data.getPicture()).placeholder(view.getContext().getDrawable(R.drawable.store_placeholder))
                .into((ImageView) view.findViewById(R.id.ivDefaultStoreSvga));
    }
}
