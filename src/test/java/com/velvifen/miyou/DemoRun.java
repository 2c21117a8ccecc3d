/*
 * Robolectric run that opens LoginActivity and, when the demo.login property holds a phone and a
 * password, types them in and builds the screen the login started. It then writes whichever screen
 * it ends on to screen.png.
 */
package com.velvifen.miyou;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.velvifen.miyou.sessions.login.activity.LoginActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The launcher; given a phone and password, logs in with them and shows the screen that follows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DemoRun {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without the property, the split yields one empty string. Anything other than exactly two
        // words skips the login and draws the login screen.
        String[] login = System.getProperty("demo.login", "").split(" ");
        if (login.length == 2) {
            ((TextView) screen.findViewById(R.id.login_phone)).setText(login[0]);
            ((TextView) screen.findViewById(R.id.login_password)).setText(login[1]);
            screen.findViewById(R.id.login_by_password).performClick();
            // Polls for at most 100 rounds of 50 ms, about 5 seconds, running main-looper tasks so
            // that the login answer can be delivered.
            for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(50);
            }
            // The next screen is built from its class name with a fresh intent, so extras in the
            // started intent are not passed on. If nothing was started, the null intent makes this
            // line throw.
            screen = Robolectric.buildActivity(Class.forName(shadowOf(screen).getNextStartedActivity().getComponent().getClassName())
                    .asSubclass(Activity.class)).setup().get();
        }
        // The NATIVE graphics mode set on the class is what makes the draw below produce real
        // pixels.
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getClass().getSimpleName() + " written to screen.png");
    }
}
