package com.velvifen.commonlibrary.ui.widget.dialog;

import android.content.Context;

/** The confirm dialog with a message in place of the title and the sure button's text set by the caller. */
public class CommonSureDialog extends CommonShowDialog {

    public CommonSureDialog(Context context) {
        super(context, 0);
    }

    public void setTvContent(String text) {
        setTvTitle(text);
    }

    public void setTvSure(String text) {
        getTvSure().setText(text);
    }
}
