/*
 * Plain stand-in for the Baidu ad SDK's request parameters, which BannerFactory hands to the
 * mediation slot; the SDK itself is not rebuilt here. It holds its value.
 */
package com.baidu.mobads.sdk.api;

public final class RequestParameters {
    private final int mDownloadAppConfirmPolicy;

    private RequestParameters(int downloadAppConfirmPolicy) {
        mDownloadAppConfirmPolicy = downloadAppConfirmPolicy;
    }

    public int getDownloadAppConfirmPolicy() {
        return mDownloadAppConfirmPolicy;
    }

    public static final class Builder {
        private int mDownloadAppConfirmPolicy;

        public Builder downloadAppConfirmPolicy(int policy) {
            mDownloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(mDownloadAppConfirmPolicy);
        }
    }
}
