/*
 * DialogFragment that takes an item and its listeners through setters. onCreateView reads them
 * once to fill dialog_merchandise, so every setter must run before the dialog is shown. Subclasses
 * change the sure label through sureText and turn on the convert button by setting
 * convertListener.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.mine.MerchandisePropBagViewHolder;

/** An item's name, picture and price with a buy button (and a convert button once one is set). */
public class BuyMerchandisePropBagNewDialog extends DialogFragment {
    private MerchandiseBean data;
    private View.OnClickListener listener;
    /**
     * Package-private so subclasses in this package can set it. While it is null, onCreateView
     * leaves tvConvert untouched.
     */
    View.OnClickListener convertListener;

    public void setData(MerchandiseBean data) {
        this.data = data;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        // The tag is the simple name of the runtime class, for example BuyMerchandiseGiftDialog
        // when that subclass is shown.
        show(manager, getClass().getSimpleName());
    }

    protected String sureText() {
        return "购买";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_merchandise, container, false);
        MerchandisePropBagViewHolder.show(view, data);
        TextView tvSure = view.findViewById(R.id.tvSure);
        tvSure.setText(sureText());
        tvSure.setOnClickListener(listener);
        if (convertListener != null) {
            TextView tvConvert = view.findViewById(R.id.tvConvert);
            // The label puts the item's balance before 积分兑换, so a balance of 500 reads 500积分兑换.
            tvConvert.setText(data.getBalance() + "积分兑换");
            tvConvert.setVisibility(View.VISIBLE);
            tvConvert.setOnClickListener(convertListener);
        }
        return view;
    }
}
