/*
 * Plain stand-in for the Pangle (CSJ) ad SDK, which is not rebuilt here: no network and no real
 * ads, only what lets the app's ad factories run, with the callbacks in the order they wait for.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;

public final class TTAdManager {
    /** The error code of a slot without a code id. */
    public static final int ERROR_NO_CODE_ID = 40006;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new PlainAdNative(context);
    }

    /** The stand-in asks for no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }

    /** Loads answer on the main thread: an empty code id fails, any other gives a plain ad. */
    private static final class PlainAdNative implements TTAdNative {
        private final Context mContext;
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        PlainAdNative(Context context) {
            mContext = context;
        }

        private boolean failed(AdSlot adSlot, TTAdNativeError error) {
            if (!TextUtils.isEmpty(adSlot.getCodeId())) {
                return false;
            }
            error.fail(ERROR_NO_CODE_ID, "code id is empty");
            return true;
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            mHandler.post(() -> {
                if (!failed(adSlot, listener::onError)) {
                    listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(mContext)));
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            mHandler.post(() -> {
                if (!failed(adSlot, listener::onError)) {
                    TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                }
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            mHandler.post(() -> {
                if (!failed(adSlot, listener::onError)) {
                    TTRewardVideoAd ad = new TTRewardVideoAd();
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                }
            });
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            mHandler.post(() -> {
                if (!failed(adSlot, (code, message) -> listener.onSplashLoadFail(new CSJAdError(code, message)))) {
                    CSJSplashAd ad = new CSJSplashAd(mContext);
                    listener.onSplashLoadSuccess(ad);
                    listener.onSplashRenderSuccess(ad);
                }
            });
        }
    }

    private interface TTAdNativeError {
        void fail(int code, String message);
    }
}
