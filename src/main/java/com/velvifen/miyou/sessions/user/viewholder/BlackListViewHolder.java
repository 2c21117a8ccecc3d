package com.velvifen.miyou.sessions.user.viewholder;

import android.view.ViewGroup;

/** A blacklist row: avatar and nickname, as a contact row. */
public class BlackListViewHolder extends UserContactViewHolder {

    public BlackListViewHolder(ViewGroup parent) {
        super(parent, null);
    }
}
