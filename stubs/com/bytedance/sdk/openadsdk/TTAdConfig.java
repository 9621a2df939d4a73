/*
 * Plain stand-in for the Pangle (CSJ) ad SDK, which is not rebuilt here: no network and no real
 * ads, only what lets the app's ad factories run, with the callbacks in the order they wait for.
 */
package com.bytedance.sdk.openadsdk;

/** Only the app id is kept; the stand-in has no use for the other settings. */
public final class TTAdConfig {
    private final String mAppId;

    private TTAdConfig(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    public static final class Builder {
        private String mAppId;

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(mAppId);
        }
    }
}
