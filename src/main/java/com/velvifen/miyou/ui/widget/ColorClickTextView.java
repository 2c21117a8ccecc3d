package com.velvifen.miyou.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/** A text whose given words are coloured links; a tap on one reports its position in the items. */
public class ColorClickTextView extends TextView {
    private String text;
    private List<String> items;
    private OnTextClickListener listener;

    public interface OnTextClickListener {
        void onTextClick(int position);
    }

    public ColorClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorClickTextView setColorClickString(String text) {
        this.text = text;
        return this;
    }

    public ColorClickTextView setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public ColorClickTextView build() {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < items.size(); i++) {
            int position = i;
            int start = text.indexOf(items.get(i));
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onTextClick(position);
                }
            }, start, start + items.get(i).length(), 0);
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.listener = listener;
    }
}
