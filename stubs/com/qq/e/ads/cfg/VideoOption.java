/*
 * Plain stand-in for the Tencent GDT ad SDK's video options, which BannerFactory hands to the
 * mediation slot; the SDK itself is not rebuilt here. It holds its values.
 */
package com.qq.e.ads.cfg;

public final class VideoOption {
    private final boolean mAutoPlayMuted;
    private final int mAutoPlayPolicy;

    private VideoOption(Builder builder) {
        mAutoPlayMuted = builder.mAutoPlayMuted;
        mAutoPlayPolicy = builder.mAutoPlayPolicy;
    }

    public boolean getAutoPlayMuted() {
        return mAutoPlayMuted;
    }

    public int getAutoPlayPolicy() {
        return mAutoPlayPolicy;
    }

    public static final class Builder {
        private boolean mAutoPlayMuted;
        private int mAutoPlayPolicy;

        public Builder setAutoPlayMuted(boolean muted) {
            mAutoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            mAutoPlayPolicy = policy;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
