package com.velvifen.miyou.sessions.pay.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.pay.bean.PayChannel;

/** Pay way rows: icon, name and a check on the chosen one. */
public class ChargeTypeListAdapter extends BaseQuickAdapter<PayChannel, BaseViewHolder> {

    public ChargeTypeListAdapter() {
        super(R.layout.item_pay_channel);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayChannel item) {
        holder.<ImageView>getView(R.id.iv_pay_icon).setImageResource(item.getIcon());
        holder.<TextView>getView(R.id.tv_pay_name).setText(item.getName());
        holder.<CheckBox>getView(R.id.cb_pay).setChecked(item.isChecked());
    }
}
