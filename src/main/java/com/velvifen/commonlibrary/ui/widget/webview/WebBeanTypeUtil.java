package com.velvifen.commonlibrary.ui.widget.webview;

import android.content.Context;

import com.google.gson.Gson;
import com.velvifen.commonlibrary.network.bean.H5UrlBean;

public class WebBeanTypeUtil {

    /** Marks a screen whose links open in the web screen under the title 系统消息. */
    public interface SystemMessageFlag {
    }

    /** Opens the URL of the H5UrlBean given as JSON in the web screen. */
    public static void jumpActivity(String json, Context context) {
        H5UrlBean bean = new Gson().fromJson(json, H5UrlBean.class);
        WebViewActivity.startWebView(context, bean.getUrl(), context instanceof SystemMessageFlag ? "系统消息" : "");
    }
}
