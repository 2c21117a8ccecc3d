/*
 * Drives the match screen under Robolectric. Each test logs in, taps a labelled hub entry and
 * follows the started intent into MatchActivity. It then checks the status and timer text, the
 * server's "matching" object, and any toasts or dialogs. The main looper is advanced by hand with
 * idleFor, so the countdown and the timeout can be checked at exact seconds. The rule-dialog flag
 * is kept in SP, so each test either answers the dialog or sets match_rule_show to false before
 * opening.
 */
package com.velvifen.miyou;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.location.model.MatchUserInfoModel;
import com.velvifen.commonlibrary.network.bean.event.CloseMatchDialogEvent;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.sessions.home.activity.HomeActivity;
import com.velvifen.miyou.sessions.home.activity.MatchActivity;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MatchTest extends AppTestBase {
    // Robolectric reports windows as hidden unless told, and a Chronometer ticks only when shown.
    @Before
    public void showWindows() {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    }

    @After
    public void resetWindows() {
        // System properties are process-wide, so clearing this one keeps the visible-window
        // setting from reaching other test classes run in the same JVM.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    /**
     * Taps every hub button whose text equals entry, asserts that the next started intent targets
     * MatchActivity, and builds the activity from that same intent so its extras arrive. setup
     * runs create, start and resume, and idle drains the posted work. If no button has that label,
     * no intent is started and intent.getComponent() throws.
     */
    private ActivityController<MatchActivity> open(String entry) {
        HomeActivity hub = start(HomeActivity.class, null);
        ViewGroup entries = hub.findViewById(R.id.hub_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((Button) entries.getChildAt(i)).getText().equals(entry)) click(entries.getChildAt(i));
        }
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MatchActivity> match = Robolectric.buildActivity(MatchActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        return match;
    }

    private String text(int id, MatchActivity match) {
        return ((TextView) match.findViewById(id)).getText().toString();
    }

    /**
     * Live server object keyed by uid: the value under 1001 is the requested match type, and size
     * zero means no match is pending.
     */
    private JsonObject matching() {
        return server.data.getAsJsonObject("matching");
    }

    @Test
    public void matchStartsOnResumeCountsDownAndCancelsOnPause() {
        loginAs("13800000001", "123456");
        ActivityController<MatchActivity> controller = open("视频匹配");
        MatchActivity match = controller.get();
        // The first open shows the rule dialog, and its negative button must persist
        // match_rule_show as false.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse((boolean) SP.get("match_rule_show", true));
        // Audio and camera are requested in one call, in this order.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                shadowOf(match).getLastRequestedPermission().requestedPermissions);

        waitFor(() -> text(R.id.tvMatchStatus, match).equals("匹配中~"));
        assertEquals("VIDEO", matching().get("1001").getAsString());
        // After two seconds of looper time the timer has counted down from one minute, for example
        // to 00:58; the pattern accepts 00:50 through 00:59.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        String shown = text(R.id.tvMatchTime, match);
        assertTrue(shown, shown.matches("00:5\\d"));

        // A matched-user event stops the countdown, so five more seconds pass with the text
        // unchanged.
        EventBus.getDefault().post(new MatchUserInfoModel.Data());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown, text(R.id.tvMatchTime, match));
        EventBus.getDefault().post(new CloseMatchDialogEvent());
        // No looper time passes here, so the close event must change the timer text at once.
        assertNotEquals(shown, text(R.id.tvMatchTime, match));

        // Pausing cancels the match on the server, which empties the matching object.
        controller.pause();
        waitFor(() -> matching().size() == 0);
    }

    @Test
    public void matchTimesOutAfterSixtySeconds() {
        loginAs("13800000001", "123456");
        // Setting the flag beforehand skips the rule dialog.
        SP.put("match_rule_show", false);
        MatchActivity match = open("语音匹配").get();
        waitFor(() -> text(R.id.tvMatchStatus, match).equals("匹配中~"));
        assertEquals("AUDIO", matching().get("1001").getAsString());
        // Still open at 59 s and finishing at 61 s, so the timeout falls in between, and the test
        // expects the toast 匹配超时.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(match.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(match.isFinishing());
        assertEquals("匹配超时", ShadowToast.getTextOfLatestToast());
        waitFor(() -> matching().size() == 0);
    }

    @Test
    public void error100ClosesTheScreenAndTheHubShowsWhy() {
        loginAs("13800000002", "654321");
        SP.put("match_rule_show", false);
        MatchActivity match = open("视频匹配").get();
        // The second account is refused a match, so MatchActivity finishes, and the alert read
        // afterwards must carry the restriction message.
        waitFor(match::isFinishing);
        assertEquals("你已被限制匹配，请稍后再试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
