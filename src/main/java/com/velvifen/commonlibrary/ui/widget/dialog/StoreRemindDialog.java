/*
 * A CommonSureDialog under another type, adding no behaviour of its own.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.content.Context;

public class StoreRemindDialog extends CommonSureDialog {

    public StoreRemindDialog(Context context) {
        super(context);
    }
}
