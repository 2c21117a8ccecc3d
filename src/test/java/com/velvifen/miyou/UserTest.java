/*
 * Exercises account screens reached from the hub: setting a password and cancelling the account,
 * the blacklist, contact lists with friend search, and recent chats. hub taps the entry with the
 * matching label and returns the hub, so next can collect the screen it started. row forces a
 * layout before looking up a view holder, count reads the adapter's data items, and longPress
 * holds a touch for a second of looper time. Results are checked on screen and in the server's
 * data, such as user 1001's password or relations.
 */
package com.velvifen.miyou;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonShowDialog;
import com.velvifen.miyou.sessions.home.activity.HomeActivity;
import com.velvifen.miyou.sessions.home.activity.SearchActivity;
import com.velvifen.miyou.sessions.login.activity.LoginActivity;
import com.velvifen.miyou.sessions.user.activity.SafeAccountActivity;
import com.velvifen.miyou.sessions.user.activity.SetPwdActivity;
import com.velvifen.miyou.sessions.user.activity.UserBlackListActivity;
import com.velvifen.miyou.sessions.user.activity.UserContactActivity;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserTest extends AppTestBase {

    /**
     * Clicks every entry whose text equals label. If none matches, nothing is started and the
     * following next call has nothing to collect.
     */
    private HomeActivity hub(String label) {
        HomeActivity hub = start(HomeActivity.class, null);
        ViewGroup entries = hub.findViewById(R.id.hub_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((TextView) entries.getChildAt(i)).getText().toString().equals(label)) click(entries.getChildAt(i));
        }
        return hub;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tvUserName)).getText().toString();
    }

    private static RecyclerView list(Activity a) {
        return ((EasyRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static int count(RecyclerView list) {
        return ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED for both sides, and the fixed layout binds the visible
        // holders. A position outside the 800-pixel height yields null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Holds a finger on the row past the long-press time, then lifts it. */
    private static void longPress(View row) {
        // The arguments are downTime, eventTime, action, x, y and metaState. The down event is at
        // 0 ms, the up at 1000 ms, and the one second of idle in between exceeds the long-press
        // timeout, so the long click fires before the lift.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Fills both fields and then taps confirm, which runs the screen's checks.
     */
    private void setPwd(SetPwdActivity set, String pwd, String confirm) {
        ((EditText) set.findViewById(R.id.etPwd)).setText(pwd);
        ((EditText) set.findViewById(R.id.etConfirmPwd)).setText(confirm);
        click(set.findViewById(R.id.tvConfirm));
    }

    private String password() {
        return server.findUser("uid", "1001").get("password").getAsString();
    }

    @Test
    public void setPasswordThenCancelAccount() {
        loginAs("13800000001", "123456");
        SafeAccountActivity safe = next(hub("账户安全"), SafeAccountActivity.class);
        assertEquals("13800000001", text(safe, R.id.tvPhone));
        // Before a password exists, tv_modify reads 未设置; after one is saved, it reads 已设置.
        assertEquals("未设置", text(safe, R.id.tv_modify));
        click(safe.findViewById(R.id.rlFixPwd));
        SetPwdActivity set = next(safe, SetPwdActivity.class);
        setPwd(set, "newpass1", "newpass1");
        waitFor(set::isFinishing);
        assertEquals("newpass1", password());
        // A fresh SafeAccountActivity is started so that the saved password state is read again.
        SafeAccountActivity again = start(SafeAccountActivity.class, null);
        assertEquals("已设置", text(again, R.id.tv_modify));
        click(again.findViewById(R.id.rlCancelAccount));
        // Confirming cancellation finishes the screen, starts LoginActivity with CLEAR_TASK and
        // NEW_TASK so the old task is dropped, and deletes user 1001 on the server.
        click(((CommonShowDialog) ShadowDialog.getLatestDialog()).getTvSure());
        waitFor(again::isFinishing);
        Intent launcher = shadowOf(again).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, launcher.getFlags());
        assertNull(server.findUser("uid", "1001"));
    }

    @Test
    public void setPasswordChecksRunInOrder() {
        loginAs("13800000001", "123456");
        SetPwdActivity set = start(SetPwdActivity.class, null);
        // Each input would also fail every later check.
        String[][] cases = {{"12345", "", "请输入完整密码"}, {"1234", "12345", "两次输入密码不一致"},
                {"12345", "12345", "密码最低6位"}, {"1234567890123456", "1234567890123456", "密码不得高于15位"}};
        // Traced in order: 12345 with an empty confirm fails completeness, 1234 against 12345
        // fails the match, 12345 fails the 6-digit minimum, and 16 digits exceed 15. Each toast
        // shows which check ran first.
        for (String[] c : cases) {
            setPwd(set, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected inputs reached the server, so the password is still the login one.
        assertEquals("123456", password());
    }

    @Test
    public void blacklistOpensProfileAndRemoves() {
        loginAs("13800000001", "123456");
        UserBlackListActivity black = next(hub("黑名单"), UserBlackListActivity.class);
        RecyclerView list = list(black);
        // User 1001 has two blocked users, and the first row opens the profile of 1003.
        waitFor(() -> count(list) == 2);
        click(row(list, 0));
        UserInfoActivity info = next(black, UserInfoActivity.class);
        waitFor(() -> text(info, R.id.tvUid).equals("ID: 1003"));
        // Runs with left set to 1 and then 0: long-press the first row, confirm, and wait for that
        // many rows. rows is copied because the lambda needs an effectively final value.
        for (int left = 1; left >= 0; left--) {
            longPress(row(list, 0));
            click(((CommonShowDialog) ShadowDialog.getLatestDialog()).getTvSure());
            int rows = left;
            waitFor(() -> count(list) == rows);
        }
        // After both removals no dialog is left showing, and the long presses started no activity.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertNull(shadowOf(black).getNextStartedActivity());
        assertEquals(View.VISIBLE, black.findViewById(R.id.rl_empty).getVisibility());
        // Both removals must also have reached the server's blacklist for 1001.
        assertEquals(0, server.data.getAsJsonObject("relations").getAsJsonObject("1001").getAsJsonArray("black").size());
    }

    @Test
    public void contactListsAndFriendSearch() {
        loginAs("13800000001", "123456");
        UserContactActivity contacts = null;
        // All three titles open UserContactActivity. Fans hold two rows and the others hold one,
        // with 小红 first each time. contacts keeps the last screen, which is the friends screen,
        // for use after the loop.
        for (String title : new String[]{"我的关注", "我的粉丝", "我的朋友"}) {
            contacts = next(hub(title), UserContactActivity.class);
            RecyclerView list = list(contacts);
            waitFor(() -> count(list) == (title.equals("我的粉丝") ? 2 : 1));
            assertEquals(title, contacts.getTitle().toString());
            assertEquals("小红", name(row(list, 0)));
        }
        click(row(list(contacts), 0));
        UserInfoActivity info = next(contacts, UserInfoActivity.class);
        waitFor(() -> text(info, R.id.tvUid).equals("ID: 1002"));
        // For the first account the friends screen shows the search icon, and searching 杰 returns
        // the single row 阿杰.
        View search = contacts.findViewById(R.id.ivUserSearch);
        assertEquals(View.VISIBLE, search.getVisibility());
        click(search);
        SearchActivity searching = next(contacts, SearchActivity.class);
        ((EditText) searching.findViewById(R.id.etKeyword)).setText("杰");
        click(searching.findViewById(R.id.tvSearch));
        RecyclerView results = searching.findViewById(R.id.rvResult);
        waitFor(() -> count(results) == 1);
        assertEquals("阿杰", name(row(results, 0)));
    }

    @Test
    public void listErrorsShowAndEndLoading() {
        // There is no login here, so each list load fails, and two toasts are expected, one per
        // screen.
        Activity[] screens = {next(hub("黑名单"), UserBlackListActivity.class), next(hub("我的关注"), UserContactActivity.class)};
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Child 1 of each EasyRecyclerView must be GONE once the error arrives.
        for (Activity screen : screens) assertEquals(View.GONE, ((ViewGroup) screen.findViewById(R.id.recyclerView)).getChildAt(1).getVisibility());
    }

    @Test
    public void noSearchIconUnlessAllowedAndEmptyRecentChats() {
        loginAs("13800000002", "654321");
        UserContactActivity friends = next(hub("我的朋友"), UserContactActivity.class);
        // For the second account the search icon stays hidden on the friends screen.
        assertEquals(View.GONE, friends.findViewById(R.id.ivUserSearch).getVisibility());
        HomeActivity hub = hub("最近聊天");
        // rl_empty is checked for null first because the recent-chat view may not be in the hub
        // yet when polling starts.
        waitFor(() -> hub.findViewById(R.id.rl_empty) != null && hub.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void recentChatsToggleMark() {
        loginAs("13800000001", "123456");
        HomeActivity hub = hub("最近聊天");
        waitFor(() -> hub.findViewById(R.id.recyclerView) != null && count(list(hub)) == 2);
        View row = row(list(hub), 0);
        // Item 0 is read as a NearFriendsBean so that each click can be seen flipping its selected
        // flag.
        NearFriendsBean bean = (NearFriendsBean) ((RecyclerArrayAdapter<?>) list(hub).getAdapter()).getItem(0);
        assertEquals("小红", name(row));
        click(row);
        assertTrue(bean.getSelected());
        click(row);
        assertFalse(bean.getSelected());
    }
}
