/*
 * The same item dialog, with its sure button labelled 使用 instead of 购买.
 */
package com.velvifen.miyou.ui.widget.dialog;

public class DressUpPropBagStoreNewDialog extends BuyMerchandisePropBagNewDialog {

    @Override
    protected String sureText() {
        return "使用";
    }
}
