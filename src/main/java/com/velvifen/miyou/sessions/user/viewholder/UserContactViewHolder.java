/*
 * EasyRecyclerView holder for one contact that inflates item_select_give_user and binds the avatar
 * and nickname.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.miyou.R;

/** A user row: the picker row's layout, its mark left empty. */
public class UserContactViewHolder extends BaseViewHolder<ContactBean.ResultBean> {
    private final ImageView ivAvatar;
    private final TextView tvNickname;

    /**
     * BlackListViewHolder calls this with a null contact type.
     */
    public UserContactViewHolder(ViewGroup parent, ContactEnum contactType) {
        super(parent, R.layout.item_select_give_user);
        ivAvatar = itemView.findViewById(R.id.img_head);
        tvNickname = itemView.findViewById(R.id.tvUserName);
    }

    @Override
    public void setData(ContactBean.ResultBean data) {
        // Glide loads into the holder's own ImageView, so rebinding a recycled row replaces its
        // earlier image request. The default avatar shows until the new image arrives.
        Glide.with(getContext()).load(data.getHeadImage()).placeholder(R.mipmap.img_defaultavatar).into(ivAvatar);
        tvNickname.setText(data.getNickname());
    }
}
