/*
 * RecyclerView adapter that draws each PayChannel as a single-choice row: its icon on the left,
 * then its name and its checked mark.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvifen.miyou.sessions.pay.bean.PayChannel;

public class ChargeTypeListAdapter extends BaseQuickAdapter<PayChannel, BaseViewHolder> {

    public ChargeTypeListAdapter() {
        // The platform single-choice layout has a CheckedTextView as its root, which is why
        // convert can cast itemView.
        super(android.R.layout.simple_list_item_single_choice);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayChannel item) {
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        row.setText(item.getName());
        // The mark only mirrors PayChannel.checked. To move the selection, update the items and
        // notify the adapter.
        row.setChecked(item.isChecked());
    }
}
