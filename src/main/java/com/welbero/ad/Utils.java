package com.welbero.ad;

import android.content.res.Resources;

/**
 * Screen size in pixels, from the system display metrics.
 */
public class Utils {
    public static int getScreenWidth() {
        // These are system metrics, so no Context is needed. Values are in pixels.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
