// Stand-in for the status-bar helper library: status-bar colour and light (dark-icon) mode.
package d.a;

import android.app.Activity;
import android.view.View;

public class c_2 {

    public static void e(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void d(Activity activity, boolean lightMode, boolean apply) {
        if (!apply) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
