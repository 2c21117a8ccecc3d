/*
 * Login tests against the per-test server from AppTestBase. They cover password login, SMS
 * registration, password reset with codes, completing a new profile, and leaving the profile
 * screen during an upload. The helpers type into fields directly, wait on the latest toast, and
 * read SMS codes from the console.
 */
package com.velvifen.miyou;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.miyou.sessions.home.activity.HomeActivity;
import com.velvifen.miyou.sessions.login.activity.ForgetPwdActivity;
import com.velvifen.miyou.sessions.login.activity.LoginActivity;
import com.velvifen.miyou.sessions.login.activity.PasswordLoginActivity;
import com.velvifen.miyou.sessions.login.activity.PerfectInfoActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Only the latest toast counts. A text shown earlier passes at once unless another toast has
     * replaced it since.
     */
    private void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String requestCode(Activity a, String phone) {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // System.out is swapped for a buffer while the code is requested. The finally block
        // restores it even when the toast wait fails.
        System.setOut(new PrintStream(console, true));
        try {
            type(a, R.id.login_phone, phone);
            click(a.findViewById(R.id.login_get_code));
            toast("验证码已发送");
        } finally {
            System.setOut(out);
        }
        // The greedy (?s).* lets the last ": " followed by six digits win, so output ending "code:
        // 123456" returns 123456. With no match, the whole captured text comes back unchanged.
        return console.toString().replaceAll("(?s).*: (\\d{6}).*", "$1");
    }

    private void passwordLogin(Activity screen, String phone, String password) {
        type(screen, R.id.login_phone, phone);
        type(screen, R.id.login_password, password);
        click(screen.findViewById(R.id.login_submit));
        // Login is complete once this screen finishes; next then fails unless the last screen it
        // started is HomeActivity.
        waitFor(screen::isFinishing);
        next(screen, HomeActivity.class);
    }

    private static void pickAvatar(PerfectInfoActivity screen) throws Exception {
        click(screen.findViewById(R.id.perfect_avatar));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picked file holds the bytes of the word avatar, not an image. The upload check later
        // reads those same bytes back.
        Path image = Files.writeString(Files.createTempFile("avatar", ".png"), "avatar");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image.toFile())));
    }

    @Test
    public void passwordLoginOpensHubAndWrongPasswordFails() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_password, "000000");
        click(login.findViewById(R.id.login_by_password));
        toast("账号或密码错误");
        click(login.findViewById(R.id.login_open_password));
        passwordLogin(next(login, PasswordLoginActivity.class), "13800000001", "123456");
        assertEquals("小明", Preferences.getUserNickname());
    }

    @Test
    public void smsLoginRegistersNewPhone() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.login_code, requestCode(login, "13900000009"));
        click(login.findViewById(R.id.login_submit));
        waitFor(login::isFinishing);
        // A phone number not in the data file ends on PerfectInfoActivity instead of HomeActivity.
        next(login, PerfectInfoActivity.class);
        assertEquals("13900000009", Preferences.getUserPhone());
    }

    /** Also: an unknown code type fails; a code works once, for its own type. */
    @Test
    public void resetPasswordThenLoginWithIt() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, null);
        forget.getPresenter().sendSmsCode("13800000002", "register");
        toast("验证码类型错误");
        String code = requestCode(forget, "13800000002");
        // A LoginActivity is started only to reach its presenter, which then tries the code
        // obtained on the forget screen.
        start(LoginActivity.class, null).getPresenter().smsLogin("13800000002", code, "");
        toast("验证码错误");
        type(forget, R.id.login_code, code);
        type(forget, R.id.login_password, "abcdef");
        click(forget.findViewById(R.id.login_submit));
        toast("密码已重置");
        assertTrue(forget.isFinishing());
        // The latest toast before this tap was 密码已重置, so the wait below needs a fresh 验证码错误 from
        // reusing the spent code on the finished screen.
        click(forget.findViewById(R.id.login_submit));
        toast("验证码错误");
        // The new password lives only in this test's server. Each test starts again from the data
        // file, which is why the next test still logs in 13800000002 with 654321.
        passwordLogin(start(PasswordLoginActivity.class, null), "13800000002", "abcdef");
    }

    @Test
    public void perfectInfoWithRandomNicknameAndAvatar() throws Exception {
        loginAs("13800000002", "654321");
        PerfectInfoActivity screen = start(PerfectInfoActivity.class, null);
        TextView nickname = screen.findViewById(R.id.perfect_nickname);
        // The nickname field fills asynchronously, so the test waits for it before picking an
        // avatar.
        waitFor(() -> nickname.length() > 0);
        pickAvatar(screen);
        TextView url = screen.findViewById(R.id.perfect_avatar_url);
        waitFor(() -> url.length() > 0);
        assertEquals("avatar", new String(new URL(url.getText().toString()).openStream().readAllBytes()));
        // perfect_female is saved as gender 2, as checked below.
        click(screen.findViewById(R.id.perfect_female));
        click(screen.findViewById(R.id.perfect_save));
        waitFor(screen::isFinishing);
        next(screen, HomeActivity.class);
        assertEquals(nickname.getText().toString(), Preferences.getUserNickname());
        assertEquals(2, Preferences.getUserGender());
        // The server's stored record for user 1002 must hold the same URL that the screen showed.
        assertEquals(url.getText().toString(), server.findUser("uid", "1002").get("headImage").getAsString());
    }

    /** The screen closes once the upload params are in and the file is on its way. */
    @Test
    public void leavingDuringAvatarUpload() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go into this list instead of the default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        loginAs("13800000002", "654321");
        ActivityController<PerfectInfoActivity> screen = Robolectric.buildActivity(PerfectInfoActivity.class).setup();
        waitFor(() -> ((TextView) screen.get().findViewById(R.id.perfect_nickname)).length() > 0);
        pickAvatar(screen.get());
        while (shadowOf(getMainLooper()).isIdle()) Thread.sleep(5);
        // The loop above waits until an io thread posts the upload-params answer. Running just
        // that task starts the file upload, and the screen is destroyed while it is still in
        // progress.
        shadowOf(getMainLooper()).runOneTask();
        screen.destroy();
        Thread.sleep(500);
        // After the upload has had 500 ms, idle delivers any late callbacks to the destroyed
        // screen.
        shadowOf(getMainLooper()).idle();
        // Reset so that the collecting handler does not stay installed for later tests.
        RxJavaPlugins.reset();
        assertEquals(List.of(), crashes);
    }
}
