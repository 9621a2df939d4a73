/*
 * Plain stand-in for the Pangle (CSJ) ad SDK, which is not rebuilt here: no network and no real
 * ads, only what lets the app's ad factories run, with the callbacks in the order they wait for.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A splash of one solid colour: on screen it counts as shown, and ends after its countdown. */
public final class CSJSplashAd {
    /** The countdown of a splash, in milliseconds. */
    public static final long COUNTDOWN = 3000;
    /** The close type of a countdown that ran out. */
    public static final int CLOSE_COUNTDOWN_END = 2;

    private final View mView;
    private final MediationBaseManager mManager = new MediationBaseManager();
    private SplashAdListener mListener;

    CSJSplashAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.rgb(47, 123, 255));
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (mListener != null) {
                    SplashAdListener listener = mListener;
                    listener.onSplashAdShow(CSJSplashAd.this);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onSplashAdClose(CSJSplashAd.this, CLOSE_COUNTDOWN_END), COUNTDOWN);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        mListener = listener;
    }

    public View getSplashView() {
        return mView;
    }

    public MediationBaseManager getMediationManager() {
        return mManager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdClick(CSJSplashAd ad);
    }
}
