/*
 * EasyRecyclerView holder that inflates item_system_msg and copies the strings of a
 * SystemMSgBean.ResultBean into it.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.SystemMSgBean;
import com.velvifen.miyou.R;

/** A system message row: title, text and time. */
public class SystemMsgViewHolder extends BaseViewHolder<SystemMSgBean.ResultBean> {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvTime;

    /**
     * Views are looked up once per holder here. setData runs on every bind, so it only has to set
     * text.
     */
    public SystemMsgViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_system_msg);
        tvTitle = itemView.findViewById(R.id.tv_msg_title);
        tvContent = itemView.findViewById(R.id.tv_msg_content);
        tvTime = itemView.findViewById(R.id.tv_msg_time);
    }

    @Override
    public void setData(SystemMSgBean.ResultBean data) {
        // All three fields are overwritten on each bind, so a recycled row keeps nothing from its
        // earlier message. The time string is shown exactly as received.
        tvTitle.setText(data.getTitle());
        tvContent.setText(data.getContent());
        tvTime.setText(data.getTime());
    }
}
