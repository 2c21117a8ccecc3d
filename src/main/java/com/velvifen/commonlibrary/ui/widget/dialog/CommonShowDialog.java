package com.velvifen.commonlibrary.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

/** Confirm dialog: 取消 closes it; after show() the caller sets what 确定 does. */
public class CommonShowDialog extends AlertDialog {

    public CommonShowDialog(Context context, int themeResId) {
        super(context, themeResId);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> { });
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> { });
    }

    public void setTvTitle(String title) {
        setTitle(title);
    }

    public TextView getTvSure() {
        return getButton(BUTTON_POSITIVE);
    }
}
