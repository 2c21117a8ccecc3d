/*
 * Buy dialog whose setConvertListener makes the base class show a convert button next to the buy
 * button.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;

public class BuyMerchandiseGiftDialog extends BuyMerchandisePropBagNewDialog {

    public void setBuyListener(View.OnClickListener listener) {
        setListener(listener);
    }

    public void setConvertListener(View.OnClickListener listener) {
        convertListener = listener;
    }
}
