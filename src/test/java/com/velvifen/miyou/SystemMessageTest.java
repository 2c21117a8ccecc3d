/*
 * Covers the system-message list: loading every page, refreshing, opening a message's URL, the
 * empty view, and the error shown without a login. openFromHub taps the hub button labelled 系统消息
 * and returns the SystemMessageActivity that was started. Tests change server.data before or
 * between loads so that the screen's next fetch shows the change.
 */
package com.velvifen.miyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.miyou.sessions.home.activity.HomeActivity;
import com.velvifen.miyou.sessions.user.activity.SystemMessageActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SystemMessageTest extends AppTestBase {

    private SystemMessageActivity openFromHub() {
        HomeActivity hub = start(HomeActivity.class, null);
        ViewGroup entries = hub.findViewById(R.id.hub_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((Button) entries.getChildAt(i)).getText().equals("系统消息")) click(entries.getChildAt(i));
        }
        return next(hub, SystemMessageActivity.class);
    }

    private String firstTitle(RecyclerView list) {
        // RecyclerView creates no child rows until it is measured and laid out, so the list is
        // given fixed 480×800 bounds before row 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_title)).getText().toString();
    }

    @Test
    public void listsRefreshesAndOpensTheMessageUrl() {
        loginAs("13800000001", "123456");
        SystemMessageActivity screen = openFromHub();
        RecyclerView list = ((EasyRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        // All pages in and the paging footer gone (no page still on its way).
        waitFor(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 3 && list.getAdapter().getItemCount() == 3);
        assertEquals("欢迎加入", firstTitle(list));

        // Changes the first message's title on the server, then triggers the refresh handler
        // directly.
        server.data.getAsJsonArray("systemMessages").get(0).getAsJsonObject().addProperty("title", "新年快乐");
        screen.onRefresh();
        // The new title together with a count still at 3 shows that the refresh replaced the list
        // instead of appending to it.
        waitFor(() -> firstTitle(list).equals("新年快乐") && ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 3);

        click(list.getChildAt(0));
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The tapped message's url travels as the "url" extra to WebViewActivity.
        assertEquals("https://example.com/notice/welcome", web.getStringExtra("url"));
    }

    @Test
    public void emptyViewShowsWithoutMessages() {
        // An empty array must be set before the screen loads, so that its first fetch returns
        // nothing.
        server.data.add("systemMessages", new JsonArray());
        loginAs("13800000001", "123456");
        SystemMessageActivity screen = openFromHub();
        waitFor(() -> screen.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void errorShowsAsToast() {
        // There is no loginAs here, so the server refuses the request and the screen must show
        // 请先登录 as a toast.
        openFromHub();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
