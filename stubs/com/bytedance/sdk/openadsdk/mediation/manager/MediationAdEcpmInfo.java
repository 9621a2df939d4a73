/*
 * Plain stand-in for the Pangle (CSJ) ad SDK, which is not rebuilt here: no network and no real
 * ads, only what lets the app's ad factories run, with the callbacks in the order they wait for.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private final String mEcpm;

    public MediationAdEcpmInfo(String ecpm) {
        mEcpm = ecpm;
    }

    public String getEcpm() {
        return mEcpm;
    }
}
