/*
 * TextView that turns given substrings of its text into clickable spans and reports a tap by that
 * substring's index in the list. Set the text and the items, then call build. The listener can be
 * set at any time before a tap.
 */
package com.velvifen.miyou.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class ColorClickTextView extends TextView {
    private List<String> items;
    private OnTextClickListener listener;

    public interface OnTextClickListener {
        void onTextClick(int position);
    }

    public ColorClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorClickTextView setColorClickString(String text) {
        setText(text);
        return this;
    }

    public ColorClickTextView setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public ColorClickTextView build() {
        SpannableString spannable = new SpannableString(getText());
        // setItems must run before build, and every item must appear in the text; only its first
        // occurrence gets a span. In 同意《用户协议》和《隐私政策》, for example, 《用户协议》 spans 2 to 8 and 《隐私政策》
        // spans 9 to 15.
        for (String item : items) {
            int start = spannable.toString().indexOf(item);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The index is looked up at tap time, so a repeated item reports the position
                    // of its first copy.
                    listener.onTextClick(items.indexOf(item));
                }
            }, start, start + item.length(), 0);
        }
        setText(spannable);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.listener = listener;
    }
}
