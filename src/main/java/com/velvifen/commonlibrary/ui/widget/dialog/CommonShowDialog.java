package com.velvifen.commonlibrary.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.velvifen.miyou.R;

public class CommonShowDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvSure;

    public CommonShowDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_common_show);
        tvTitle = findViewById(R.id.tvTitle);
        tvSure = findViewById(R.id.tvSure);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public TextView getTvSure() {
        return tvSure;
    }
}
