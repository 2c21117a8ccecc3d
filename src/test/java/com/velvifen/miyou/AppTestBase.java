package com.velvifen.miyou;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.server.MiyouServer;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the server replacement on its data file for each test, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MiyouServer server;

    @Before
    public void startServer() throws Exception {
        server = new MiyouServer(0, "stubs/miyou-data.json");
        ApiFactory.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from io threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs in by password through the app's own API and keeps the session, as the login screen does. */
    protected void loginAs(String phone, String password) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        BaseResult<SmsLoginBean> result = ApiFactory.retrofit().create(LoginApi.class).loginByPwdData(body).blockingFirst();
        Preferences.saveSession(result.data);
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent)
                .setup().get();
    }

    /** The activity that the given one started last, built and shown. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) fail("did not open " + screen.getSimpleName());
        return start(screen, intent);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
