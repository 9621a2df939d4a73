/*
 * Plain stand-in for the Pangle (CSJ) ad SDK, which is not rebuilt here: no network and no real
 * ads, only what lets the app's ad factories run, with the callbacks in the order they wait for.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

/** A shown ad's mediation data: a stand-in earns nothing, so its eCPM is "0". */
public final class MediationBaseManager {
    private boolean mDestroyed;

    /** Null once destroyed. */
    public MediationAdEcpmInfo getShowEcpm() {
        return mDestroyed ? null : new MediationAdEcpmInfo("0");
    }

    public void destroy() {
        mDestroyed = true;
    }
}
