/*
 * Sends debug messages to logcat under one tag, only while the constant IS_DEBUG is true.
 */
package com.welbero.util;

import android.util.Log;

/**
 * 用于项目中日志的打印
 */
public class LogUtil {

    private static String TAG = "LogUtil";

    private static final boolean IS_DEBUG = false;

    public static void logDebug(String msg) {
        if (IS_DEBUG) {
            Log.d(TAG, msg + "");
        }
    }
}
