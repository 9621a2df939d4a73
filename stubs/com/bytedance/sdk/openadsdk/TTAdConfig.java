/*
 * Plain stand-in for the Pangle (CSJ) ad SDK, which is not rebuilt here: no network and no real
 * ads, only what lets the app's ad factories run, with the callbacks in the order they wait for.
 */
package com.bytedance.sdk.openadsdk;

/** The SDK's set-up; the stand-in needs none of its settings, so none is kept. */
public final class TTAdConfig {
    private TTAdConfig() {
    }

    public static final class Builder {
        public Builder appId(String appId) {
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
            return new TTAdConfig();
        }
    }
}
