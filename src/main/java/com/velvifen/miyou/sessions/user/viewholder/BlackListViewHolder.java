/*
 * Blacklist row that reuses the user contact row unchanged, built with a null contact type.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.ViewGroup;

public class BlackListViewHolder extends UserContactViewHolder {

    public BlackListViewHolder(ViewGroup parent) {
        super(parent, null);
    }
}
