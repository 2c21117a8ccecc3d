// Stand-in for the support library's fast-out-slow-in interpolator, under the name the caller uses.
package b.m.a.a;

import android.view.animation.PathInterpolator;

public class c_2 extends PathInterpolator {

    public c_2() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
