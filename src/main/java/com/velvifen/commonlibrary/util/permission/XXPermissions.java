/*
 * Asks for Android runtime permissions through a builder. with() stores the context, permission()
 * stores the list, and request() reports the outcome to an OnPermission callback. permission()
 * must be called before request(), because iterating a null list throws a NullPointerException.
 */
package com.velvifen.commonlibrary.util.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks for runtime permissions: with(context).permission(list).request(callback). */
public class XXPermissions {
    private final Context context;
    private List<String> permissions;
    /**
     * Kept in a field so the result lambda can unregister the launcher that delivered it; it is
     * assigned before launch(), so it is set by the time a result arrives.
     */
    private ActivityResultLauncher<String[]> launcher;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Answers at once when all are granted; else an activity asks the user, other contexts are denied. */
    public void request(OnPermission callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // The full requested list is reported here, and an empty list also lands here with all
            // = true.
            callback.hasPermission(permissions, true);
        } else if (!(context instanceof ComponentActivity)) {
            callback.noPermission(missing, false);
        } else {
            ComponentActivity activity = (ComponentActivity) context;
            // A launcher registered on the registry by key is not tied to the activity's
            // lifecycle, which is why the callback unregisters it itself.
            launcher = activity.getActivityResultRegistry().register("XXPermissions",
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.unregister();
                        List<String> granted = new ArrayList<>();
                        List<String> denied = new ArrayList<>();
                        boolean never = false;
                        // Loops over every requested permission, not only the missing ones. One
                        // granted earlier has no entry in the result, so get() returns null, which
                        // is not FALSE, and it counts as granted. For example, with CAMERA already
                        // granted and RECORD_AUDIO refused, the callback gets
                        // hasPermission([CAMERA], false) and then noPermission([RECORD_AUDIO],
                        // never).
                        for (String permission : permissions) {
                            if (Boolean.FALSE.equals(result.get(permission))) {
                                denied.add(permission);
                                // never turns true if any denied permission may no longer show a
                                // rationale.
                                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                            } else {
                                granted.add(permission);
                            }
                        }
                        // Both callbacks can fire for one request, hasPermission first.
                        if (!granted.isEmpty()) callback.hasPermission(granted, denied.isEmpty());
                        if (!denied.isEmpty()) callback.noPermission(denied, never);
                    });
            launcher.launch(missing.toArray(new String[0]));
        }
    }
}
