/*
 * Checks the bubble store, the bag and the gift store against the server's user records. open logs
 * in, taps the labelled hub entry and waits for the adapter's data count. It stores the hub and
 * its list in fields that choose and the tests read afterwards, so open must run first. choose
 * taps an item and then a button in the dialog that opens, and user1001 reads a numeric field of
 * user 1001 so balance and points changes can be asserted.
 */
package com.velvifen.miyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.miyou.sessions.home.activity.HomeActivity;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.user.activity.EditUserNameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StoreTest extends AppTestBase {
    /**
     * Overwritten by each open call, so after a loop that reopens, these fields refer to the
     * latest hub.
     */
    private HomeActivity home;
    private RecyclerView list;

    /** Logs in, opens the hub entry and waits until its list holds count items. */
    private void open(String phone, String password, String entry, int count) {
        loginAs(phone, password);
        home = start(HomeActivity.class, null);
        ViewGroup entries = home.findViewById(R.id.hub_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((Button) entries.getChildAt(i)).getText().equals(entry)) click(entries.getChildAt(i));
        }
        // getCount counts data items only, while getItemCount, used in the paging test, also
        // counts any footer.
        list = ((EasyRecyclerView) home.findViewById(R.id.rvStore)).getRecyclerView();
        waitFor(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == count);
    }

    /** Taps the item, then the given button of the dialog it opens. */
    private void choose(int position, int button) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the item must be on screen.
        click(list.findViewHolderForAdapterPosition(position).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    private int user1001(String field) {
        return server.findUser("uid", "1001").get(field).getAsInt();
    }

    @Test
    public void chatBubbleStoreListsAllPagesAndBuys() {
        open("13800000001", "123456", "气泡商店", 4);
        choose(0, R.id.tvSure);
        waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // Buying the first bubble leaves user 1001 a balance of 400.
        assertEquals(400, user1001("balance"));
    }

    @Test
    public void renameCardInBagSavesNewNickname() {
        open("13800000001", "123456", "我的背包", 1);
        choose(0, R.id.tvSure);
        // The rename card opens the editor prefilled with the current nickname, and saving must
        // update both the local Preferences and the server record.
        EditUserNameActivity editor = next(home, EditUserNameActivity.class);
        assertEquals("小明", ((EditText) editor.findViewById(R.id.etName)).getText().toString());
        ((EditText) editor.findViewById(R.id.etName)).setText("新名字");
        click(editor.findViewById(R.id.btnSave));
        waitFor(() -> "新名字".equals(Preferences.getUserNickname()));
        assertEquals("新名字", server.findUser("uid", "1001").get("nickname").getAsString());
    }

    @Test
    public void giftStoreConverts() {
        open("13800000001", "123456", "礼物商店", 4);
        choose(0, R.id.tvConvert);
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // Converting the first gift leaves user 1001 with 80 points.
        assertEquals(80, user1001("points"));
    }

    @Test
    public void tooLittleBalancePromptsRechargeInBothStores() {
        for (String store : new String[]{"气泡商店", "礼物商店"}) {
            // The second account's balance is too low, so each store answers with a
            // CommonSureDialog whose sure button starts ChargePayNewActivity.
            open("13800000002", "654321", store, 4);
            choose(0, R.id.tvSure);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonSureDialog);
            click(((CommonSureDialog) ShadowDialog.getLatestDialog()).getTvSure());
            assertEquals(ChargePayNewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pagingStopsAfterLastPage() {
        open("13800000001", "123456", "礼物商店", 4);
        // Twenty steps of 50 ms give one second of looper time. The item count staying at 4 shows
        // that no further page or footer was added.
        for (int i = 0; i < 20; i++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
