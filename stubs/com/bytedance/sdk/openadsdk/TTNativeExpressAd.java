/*
 * Plain stand-in for the Pangle (CSJ) ad SDK, which is not rebuilt here: no network and no real
 * ads, only what lets the app's ad factories run, with the callbacks in the order they wait for.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A banner whose view is one solid bar; it counts as shown once it is on screen. */
public final class TTNativeExpressAd {
    private final View mView;
    private final MediationBaseManager mManager = new MediationBaseManager();
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.rgb(255, 193, 7));
        int height = (int) (60 * context.getResources().getDisplayMetrics().density);
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (mListener != null) {
                    mListener.onAdShow(view, 1);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /** The plain banner offers no dislike choices. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        return mView;
    }

    /** A single plain banner has nothing to rotate. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public MediationBaseManager getMediationManager() {
        return mManager;
    }

    public void destroy() {
        mManager.destroy();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
