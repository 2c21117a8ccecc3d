/*
 * Builds the post-login hub at runtime. Each entry() call appends a button to hub_entries whose
 * tap either starts another activity or replaces the fragment inside hub_container. While the
 * activity exists it is registered on the default EventBus. Each DialogEvent it receives is shown
 * as an alert on the main thread, including events posted by a screen that is closing on top of
 * it.
 */
package com.velvifen.miyou.sessions.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.mine.fragment.StoreChatBubbleFragment;
import com.velvifen.miyou.sessions.mine.fragment.StoreGiftFragment;
import com.velvifen.miyou.sessions.mine.fragment.SelectRecentChatListFragment;
import com.velvifen.miyou.sessions.user.activity.SafeAccountActivity;
import com.velvifen.miyou.sessions.user.activity.UserBlackListActivity;
import com.velvifen.miyou.sessions.user.activity.UserContactActivity;
import com.velvifen.miyou.sessions.user.activity.SystemMessageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The hub after login: one entry per screen; fragments open below the entries.
 */
public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Registering here and unregistering in onDestroy keeps the hub subscribed while covered
        // by other screens. EventBus requires at least one @Subscribe method, which onDialogEvent
        // provides.
        EventBus.getDefault().register(this);
        entry("钱包充值", () -> startActivity(new Intent(this, ChargePayNewActivity.class)));
        // These two entries use the same fragment class and differ only in the argument given to
        // newInstance.
        entry("气泡商店", () -> show(StoreChatBubbleFragment.newInstance("1")));
        entry("我的背包", () -> show(StoreChatBubbleFragment.newInstance("2")));
        entry("礼物商店", () -> show(StoreGiftFragment.newInstance("1")));
        entry("账户安全", () -> startActivity(new Intent(this, SafeAccountActivity.class)));
        entry("黑名单", () -> UserBlackListActivity.openBlackList(this));
        entry("我的关注", () -> UserContactActivity.openContacts(this, ContactEnum.FOLLOW));
        entry("我的粉丝", () -> UserContactActivity.openContacts(this, ContactEnum.FANS));
        entry("我的朋友", () -> UserContactActivity.openContacts(this, ContactEnum.FRIEND));
        entry("最近聊天", () -> show(new SelectRecentChatListFragment()));
        // Both match entries open the same activity and are told apart only by the "type" extra.
        entry("视频匹配", () -> startActivity(new Intent(this, MatchActivity.class).putExtra("type", "VIDEO")));
        entry("语音匹配", () -> startActivity(new Intent(this, MatchActivity.class).putExtra("type", "AUDIO")));
        entry("系统消息", () -> startActivity(new Intent(this, SystemMessageActivity.class)));
    }

    /**
     * Buttons appear in hub_entries in the order entry() is called, so the order of calls in
     * onCreate is the on-screen order.
     */
    private void entry(String label, Runnable open) {
        Button button = new Button(this);
        button.setText(label);
        // The runnable only runs on tap, so the intents and fragments are created fresh for each
        // click.
        button.setOnClickListener(v -> open.run());
        ((ViewGroup) findViewById(R.id.hub_entries)).addView(button);
    }

    private void show(Fragment fragment) {
        // replace leaves at most one of these fragments in the container. The transaction is not
        // added to the back stack, so Back leaves the activity instead of removing the fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.hub_container, fragment).commit();
    }

    /** A closing screen's message shows here, on the screen below it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogEvent event) {
        // A null listener on the button makes it simply dismiss the dialog.
        new AlertDialog.Builder(this).setMessage(event.getMsg()).setPositiveButton("确定", null).show();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
