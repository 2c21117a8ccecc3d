/*
 * Row holder for a list of NearFriendsBean users to pick from. It binds views with ButterKnife,
 * loads the avatar through Glide, shows the nickname and lets a tap flip the bean's selected flag.
 * Selection lives on the bean, not in the holder, so a recycled row redraws from what the bean
 * says and callers read the choices back from the data.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.velvifen.miyou.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class SelectGiveUserViewHolder extends BaseViewHolder<NearFriendsBean> {


    @BindView(R.id.img_head)
    HeadImageView imgHead;

    @BindView(R.id.ivSelectStatue)
    ImageView ivSelectStatue;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    /**
     * Inflates item_select_give_user into the parent, then binds the annotated fields against that
     * row's itemView.
     */
    public SelectGiveUserViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_select_give_user);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void setData(NearFriendsBean data) {
        super.setData(data);
        // The default avatar serves as both placeholder and error image, so an empty or failing
        // URL still shows a picture, cropped to 60 by 60.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_defaultavatar)
                .error(R.mipmap.img_defaultavatar)
                .override(60, 60);
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(data.getHeadImage())
                .apply(options)
                .into(imgHead);
        tvUserName.setText(data.getNickName());
        updateSelectStatus(data);

        // A new listener is set on each bind, so a tap always toggles the bean currently shown
        // rather than one from an earlier use of this row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setSelected(!data.getSelected());
                updateSelectStatus(data);
            }
        });

    }

    private void updateSelectStatus(NearFriendsBean data) {
        if(data.getSelected()){
            ivSelectStatue.setVisibility(View.VISIBLE);
            ivSelectStatue.setImageDrawable(getContext().getDrawable(R.mipmap.btn_select_enable_red));
        }else{
            ivSelectStatue.setVisibility(View.VISIBLE);
            ivSelectStatue.setImageDrawable(getContext().getDrawable(R.mipmap.store_give_unselect));
        }
    }

}
