/*
 * Resolves a color resource through the application context, after BaseApplication.onCreate has
 * run.
 */
package com.velvifen.commonlibrary.util;

import com.velvifen.commonlibrary.base.BaseApplication;

public class ColorUtils {

    public static int setColor(int colorRes) {
        return BaseApplication.getContext().getColor(colorRes);
    }
}
