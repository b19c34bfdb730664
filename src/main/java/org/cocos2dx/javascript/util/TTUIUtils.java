/*
 * Reads screen sizes from the context's display metrics.
 */
package org.cocos2dx.javascript.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes from the context's display metrics.
 */
public class TTUIUtils {

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Divides pixels by density in float, so 1080 px at density 2.75 gives about 392.7 dp.
        return metrics.widthPixels / metrics.density;
    }

    /** The screen height in pixels. */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
