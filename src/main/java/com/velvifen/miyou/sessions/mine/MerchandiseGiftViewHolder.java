/*
 * Gift-store cell that reuses the prop-bag holder's layout and binding unchanged.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.ViewGroup;

public class MerchandiseGiftViewHolder extends MerchandisePropBagViewHolder {

    public MerchandiseGiftViewHolder(ViewGroup parent) {
        super(parent);
    }
}
