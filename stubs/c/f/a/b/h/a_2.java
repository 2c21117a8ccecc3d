// Stand-in for the view-injection library: fills each b_2 field of an activity with its view.
package c.f.a.b.h;

import android.app.Activity;

import java.lang.reflect.Field;

public class a_2 {

    public static void a(Activity activity) {
        for (Field field : activity.getClass().getDeclaredFields()) {
            b_2 id = field.getAnnotation(b_2.class);
            if (id == null) continue;
            try {
                field.setAccessible(true);
                field.set(activity, activity.findViewById(id.value()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
