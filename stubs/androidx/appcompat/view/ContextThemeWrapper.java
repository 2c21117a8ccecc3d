// Stand-in for AppCompat's ContextThemeWrapper: Glide's resource placeholders name it, and the JVM
// verifier needs the class (AppCompat itself is absent, so Glide then falls back to plain resources).
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
