/*
 * Stand-in for AndroidAutoSize's ScreenUtils, which no registry here serves: the one member this
 * app calls, written from that call.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    /** The display's width and height, in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }

    private ScreenUtils() {
    }
}
