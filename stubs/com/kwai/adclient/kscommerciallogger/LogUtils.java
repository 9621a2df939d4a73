/*
 * Plain stand-in for a type of the Kwai commercial logger SDK, which is not served here; only what
 * CommercialLogger uses.
 */
package com.kwai.adclient.kscommerciallogger;

import org.json.JSONObject;

public final class LogUtils {
    /** A JSON value as text; none gives "". */
    public static String format(JSONObject json) {
        return json == null ? "" : json.toString();
    }

    private LogUtils() {
    }
}
