/*
 * Plain stand-in for a type of the Kwai commercial logger SDK, which is not served here; only what
 * CommercialLogger uses.
 */
package com.kwai.adclient.kscommerciallogger.model;

import com.kwai.adclient.kscommerciallogger.LogUtils;

import org.json.JSONObject;

/** One event: a tag, a name and its content. */
public final class LogEvent {
    private final String mTag;
    private final String mEventName;
    private final JSONObject mCustomContent;

    public LogEvent(String tag, String eventName, JSONObject customContent) {
        mTag = tag;
        mEventName = eventName;
        mCustomContent = customContent;
    }

    public String getTag() {
        return mTag;
    }

    public String getEventName() {
        return mEventName;
    }

    public JSONObject getCustomContent() {
        return mCustomContent;
    }

    public JSONObject getExt() {
        return null;
    }

    public PlatformType getPlatformType() {
        return null;
    }

    public RequestInfo getRequestInfo() {
        return null;
    }

    @Override
    public String toString() {
        return mEventName + " " + LogUtils.format(mCustomContent);
    }

    public enum PlatformType {
        KUAISHOU("ks");

        public final String value;

        PlatformType(String value) {
            this.value = value;
        }
    }

    public static final class RequestInfo {
        private final String mValue;

        public RequestInfo(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }
}
