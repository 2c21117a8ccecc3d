package com.velvifen.miyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonShowDialog;
import com.velvifen.miyou.sessions.home.activity.HomeActivity;
import com.velvifen.miyou.sessions.home.activity.SearchActivity;
import com.velvifen.miyou.sessions.login.activity.LoginActivity;
import com.velvifen.miyou.sessions.user.activity.SafeAccountActivity;
import com.velvifen.miyou.sessions.user.activity.SetPwdActivity;
import com.velvifen.miyou.sessions.user.activity.UserBlackListActivity;
import com.velvifen.miyou.sessions.user.activity.UserContactActivity;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserJobsTest extends AppTestBase {

    private HomeActivity hub(String label) {
        HomeActivity hub = start(HomeActivity.class, null);
        ViewGroup entries = hub.findViewById(R.id.hub_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((Button) entries.getChildAt(i)).getText().toString().equals(label)) {
                click(entries.getChildAt(i));
                return hub;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a) {
        return ((EasyRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static int count(RecyclerView list) {
        return ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tvUserName)).getText().toString();
    }

    private static int loginCode(String phone, String password) {
        return ApiFactory.retrofit().create(LoginApi.class).loginByPwdData(RequestBody.create(MediaType.parse("application/json"),
                "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}")).blockingFirst().code;
    }

    private void setPwd(SetPwdActivity set, String pwd, String confirm) {
        ((EditText) set.findViewById(R.id.etPwd)).setText(pwd);
        ((EditText) set.findViewById(R.id.etConfirmPwd)).setText(confirm);
        click(set.findViewById(R.id.tvConfirm));
    }

    @Test
    public void setPasswordFromSafeAccount() {
        loginAs("13800000001", "123456");
        HomeActivity hub = hub("账户安全");
        ActivityController<SafeAccountActivity> safe = Robolectric.buildActivity(SafeAccountActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup();
        assertEquals("13800000001", text(safe.get(), R.id.tvPhone));
        assertEquals("未设置", text(safe.get(), R.id.tv_modify));
        click(safe.get().findViewById(R.id.rlFixPwd));
        SetPwdActivity set = next(safe.get(), SetPwdActivity.class);
        setPwd(set, "newpass1", "newpass1");
        waitFor(set::isFinishing);
        safe.pause().resume();
        assertEquals("已设置", text(safe.get(), R.id.tv_modify));
        assertEquals(0, loginCode("13800000001", "newpass1"));
    }

    @Test
    public void setPasswordChecksRunInOrder() {
        loginAs("13800000001", "123456");
        SetPwdActivity set = start(SetPwdActivity.class, null);
        // Each input would also fail every later check.
        String[][] cases = {{"12345", "", "请输入完整密码"}, {"1234", "12345", "两次输入密码不一致"},
                {"12345", "12345", "密码最低6位"}, {"1234567890123456", "1234567890123456", "密码不得高于15位"}};
        for (String[] c : cases) {
            setPwd(set, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("123456", server.findUser("uid", "1001").get("password").getAsString());
    }

    @Test
    public void cancelAccountReturnsToLauncher() {
        loginAs("13800000001", "123456");
        SafeAccountActivity safe = next(hub("账户安全"), SafeAccountActivity.class);
        click(safe.findViewById(R.id.rlCancelAccount));
        click(((CommonShowDialog) ShadowDialog.getLatestDialog()).getTvSure());
        waitFor(safe::isFinishing);
        Intent launcher = shadowOf(safe).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, launcher.getFlags());
        assertEquals("", Preferences.getToken());
        assertNotEquals(0, loginCode("13800000001", "123456"));
    }

    @Test
    public void blacklistOpensProfile() {
        loginAs("13800000001", "123456");
        UserBlackListActivity black = next(hub("黑名单"), UserBlackListActivity.class);
        RecyclerView list = list(black);
        waitFor(() -> count(list) == 1);
        assertEquals("阿杰", name(row(list, 0)));
        click(row(list, 0));
        UserInfoActivity info = next(black, UserInfoActivity.class);
        waitFor(() -> text(info, R.id.tvUid).equals("ID: 1003"));
        assertEquals("阿杰", text(info, R.id.tvUserName));
    }

    @Test
    public void removingFromBlacklistEmptiesIt() {
        loginAs("13800000001", "123456");
        UserBlackListActivity black = start(UserBlackListActivity.class, null);
        RecyclerView list = list(black);
        waitFor(() -> count(list) == 1);
        row(list, 0).performLongClick();
        click(((CommonShowDialog) ShadowDialog.getLatestDialog()).getTvSure());
        waitFor(() -> count(list) == 0);
        assertEquals(View.VISIBLE, black.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(0, server.data.getAsJsonObject("relations").getAsJsonObject("1001").getAsJsonArray("black").size());
    }

    @Test
    public void contactListsAndFriendSearch() {
        loginAs("13800000001", "123456");
        UserContactActivity contacts = null;
        for (String title : new String[]{"我的关注", "我的粉丝", "我的朋友"}) {
            contacts = next(hub(title), UserContactActivity.class);
            RecyclerView list = list(contacts);
            waitFor(() -> count(list) > 0);
            assertEquals(title, contacts.getTitle().toString());
            assertEquals("小红", name(row(list, 0)));
        }
        View search = contacts.findViewById(R.id.ivUserSearch);
        assertEquals(View.VISIBLE, search.getVisibility());
        click(search);
        SearchActivity searching = next(contacts, SearchActivity.class);
        ((EditText) searching.findViewById(R.id.etKeyword)).setText("杰");
        click(searching.findViewById(R.id.tvSearch));
        RecyclerView results = searching.findViewById(R.id.rvResult);
        waitFor(() -> count(results) == 1);
        click(row(results, 0));
        UserInfoActivity info = next(searching, UserInfoActivity.class);
        waitFor(() -> text(info, R.id.tvUid).equals("ID: 1003"));
    }

    @Test
    public void searchIconOnlyWhenAllowed() {
        loginAs("13800000002", "654321");
        UserContactActivity friends = next(hub("我的朋友"), UserContactActivity.class);
        assertEquals(View.GONE, friends.findViewById(R.id.ivUserSearch).getVisibility());
    }

    @Test
    public void recentChatsToggleMark() {
        loginAs("13800000001", "123456");
        HomeActivity hub = hub("最近聊天");
        waitFor(() -> hub.findViewById(R.id.recyclerView) != null && count(list(hub)) == 2);
        RecyclerView list = list(hub);
        View row = row(list, 0);
        assertEquals("小红", name(row));
        NearFriendsBean bean = (NearFriendsBean) ((RecyclerArrayAdapter<?>) list.getAdapter()).getItem(0);
        click(row);
        assertTrue(bean.getSelected());
        assertEquals(R.mipmap.btn_select_enable_red, shadowOf(((ImageView) row.findViewById(R.id.ivSelectStatue)).getDrawable()).getCreatedFromResId());
        click(row);
        assertFalse(bean.getSelected());
        assertEquals(View.GONE, hub.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void noRecentChatsShowsEmptyView() {
        loginAs("13800000002", "654321");
        HomeActivity hub = hub("最近聊天");
        waitFor(() -> hub.findViewById(R.id.rl_empty) != null && hub.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }
}
