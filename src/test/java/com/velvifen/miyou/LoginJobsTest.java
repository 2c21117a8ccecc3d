package com.velvifen.miyou;

import static org.junit.Assert.assertArrayEquals;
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
import com.velvifen.miyou.sessions.register.bean.LoginForgetPwdDataEditModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LoginJobsTest extends AppTestBase {
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void captureConsole() {
        out = System.out;
        System.setOut(new PrintStream(console, true));
    }

    @After
    public void restoreConsole() {
        System.setOut(out);
    }

    /** The last code the server printed for phone and type. */
    private String smsCode(String phone, String type) {
        Matcher m = Pattern.compile("SMS code for " + phone + " \\(" + type + "\\): (\\d{6})").matcher(console.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code on the screen and waits until it is printed. */
    private String requestCode(Activity a, String phone, String codeType) {
        ShadowToast.reset();
        type(a, R.id.login_phone, phone);
        click(a.findViewById(R.id.login_get_code));
        toast("验证码已发送");
        return smsCode(phone, codeType);
    }

    @Test
    public void j1_smsCodeSentAndUnknownTypeRejected() {
        assertTrue(requestCode(start(LoginActivity.class, null), "13800000001", "login") != null);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, null);
        assertTrue(requestCode(forget, "13800000001", "forget_pwd") != null);
        forget.getPresenter().sendSmsCode("13800000001", "register");
        toast("验证码类型错误");
    }

    @Test
    public void j2_passwordLoginOpensHubAndWrongPasswordFails() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_password, "000000");
        click(login.findViewById(R.id.login_by_password));
        toast("账号或密码错误");
        click(login.findViewById(R.id.login_open_password));
        passwordLogin(next(login, PasswordLoginActivity.class), "13800000001", "123456");
        assertEquals("1001", Preferences.getUserAccount());
        assertEquals("小明", Preferences.getUserNickname());
    }

    private void passwordLogin(PasswordLoginActivity screen, String phone, String password) {
        type(screen, R.id.login_phone, phone);
        type(screen, R.id.login_password, password);
        click(screen.findViewById(R.id.login_submit));
        waitFor(screen::isFinishing);
        next(screen, HomeActivity.class);
    }

    @Test
    public void j3_smsLoginRegistersNewPhoneAndWrongCodeFails() {
        LoginActivity login = start(LoginActivity.class, null);
        String code = requestCode(login, "13900000009", "login");
        type(login, R.id.login_code, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.login_submit));
        toast("验证码错误");
        type(login, R.id.login_code, code);
        click(login.findViewById(R.id.login_submit));
        waitFor(login::isFinishing);
        next(login, PerfectInfoActivity.class);
        assertEquals("1004", Preferences.getUserAccount());
        assertEquals("13900000009", Preferences.getUserPhone());
    }

    @Test
    public void j4_resetPasswordThenLoginWithIt() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, null);
        type(forget, R.id.login_code, requestCode(forget, "13800000002", "forget_pwd"));
        type(forget, R.id.login_password, "abcdef");
        click(forget.findViewById(R.id.login_submit));
        toast("密码已重置");
        assertTrue(forget.isFinishing());
        passwordLogin(start(PasswordLoginActivity.class, null), "13800000002", "abcdef");
    }

    /** A code logs in only for its own type and works once. */
    @Test
    public void codeWorksOnceAndOnlyForItsType() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, null);
        String code = requestCode(forget, "13800000001", "forget_pwd");
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_code, code);
        click(login.findViewById(R.id.login_submit));
        toast("验证码错误");
        type(forget, R.id.login_code, code);
        type(forget, R.id.login_password, "abcdef");
        click(forget.findViewById(R.id.login_submit));
        toast("密码已重置");
        ShadowToast.reset();
        forget.getPresenter().resetPassword(new LoginForgetPwdDataEditModel("13800000001", code, "zzzzzz"));
        toast("验证码错误");
    }

    @Test
    public void j5_perfectInfoWithRandomNicknameAndAvatar() throws Exception {
        loginAs("13800000002", "654321");
        PerfectInfoActivity screen = start(PerfectInfoActivity.class, null);
        TextView nickname = screen.findViewById(R.id.perfect_nickname);
        waitFor(() -> nickname.length() > 0);
        nickname.setText("");
        click(screen.findViewById(R.id.perfect_random));
        waitFor(() -> nickname.length() > 0);
        assertTrue(server.data.get("nicknames").toString().contains("\"" + nickname.getText() + "\""));

        click(screen.findViewById(R.id.perfect_avatar));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File image = File.createTempFile("avatar", ".png");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(image.toPath(), bytes);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        TextView url = screen.findViewById(R.id.perfect_avatar_url);
        waitFor(() -> url.length() > 0);
        assertArrayEquals(bytes, new URL(url.getText().toString()).openStream().readAllBytes());

        click(screen.findViewById(R.id.perfect_female));
        click(screen.findViewById(R.id.perfect_save));
        waitFor(screen::isFinishing);
        next(screen, HomeActivity.class);
        assertEquals(nickname.getText().toString(), Preferences.getUserNickname());
        assertEquals(url.getText().toString(), Preferences.getUserHeaderImage());
        assertEquals(2, Preferences.getUserGender());
        assertEquals(url.getText().toString(), server.findUser("uid", "1002").get("headImage").getAsString());
    }
}
