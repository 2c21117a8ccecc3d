package com.velvifen.commonlibrary.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.velvifen.miyou.R;

public class CommonSureDialog extends Dialog {
    private final TextView tvContent;
    private final TextView tvSure;

    public CommonSureDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_common_sure);
        tvContent = findViewById(R.id.tvContent);
        tvSure = findViewById(R.id.tvSure);
    }

    public void setTvContent(String text) {
        tvContent.setText(text);
    }

    public void setTvSure(String text) {
        tvSure.setText(text);
    }

    public TextView getTvSure() {
        return tvSure;
    }
}
