/*
 * Plain stand-in for the Pangle (CSJ) ad SDK, which is not rebuilt here: no network and no real
 * ads, only what lets the app's ad factories run, with the callbacks in the order they wait for.
 */
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final int mCode;
    private final String mMsg;

    public CSJAdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
