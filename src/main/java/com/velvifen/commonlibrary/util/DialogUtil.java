/*
 * Shows a dialog that lists refused permissions, with a button to open this app's settings page.
 */
package com.velvifen.commonlibrary.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

public class DialogUtil {

    /** Names the refused permissions and offers the app's settings page to allow them. */
    public static void showNoPermissionDialog(Context context, List<String> denied) {
        // The names are joined one per line. 取消 has a null listener, so it only closes the dialog;
        // 去设置 opens the app details screen built from this package's name.
        new AlertDialog.Builder(context)
                .setTitle("缺少权限")
                .setMessage("请在设置中允许以下权限：\n" + TextUtils.join("\n", denied))
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null))))
                .show();
    }
}
