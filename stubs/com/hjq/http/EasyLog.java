/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http;

import android.util.Log;

import com.hjq.http.request.HttpRequest;

/** Prints a request's log lines while logging is on in EasyConfig. */
public final class EasyLog {
    private static final String TAG = "EasyHttp";

    public static void printLog(HttpRequest<?> request, String message) {
        if (EasyConfig.getInstance().isLogEnabled()) {
            Log.i(TAG, tag(request) + message);
        }
    }

    public static void printJson(HttpRequest<?> request, String json) {
        printLog(request, json);
    }

    private static String tag(HttpRequest<?> request) {
        return request == null || request.getRequestApi() == null ? "" : request.getRequestApi().getApi() + ": ";
    }

    private EasyLog() {
    }
}
