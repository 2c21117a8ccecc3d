package com.velvifen.commonlibrary.ui.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Placeholder of the web screen (replaced at merge). */
public class WebViewActivity extends Activity {

    public static void startWebView(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }
}
