/*
 * Loads a full-screen video ad and shows it as soon as it is cached. The constructor resolves the
 * unit id and calls initialize, which starts the first load and allows the waiting dialog. loadAd
 * may open a ToastChaPinDialog, rebuilds the listeners and requests the ad. The cached callback
 * stores the ad and calls showAd, which attaches the interaction listener. onAdShow then closes
 * the dialog and reports the eCPM. Failures retry with growing delays. count, mDialog and
 * mTTFullScreenVideoAd are shared across these callbacks.
 */
package com.welbero.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.welbero.ad.dialog.ToastChaPinDialog;
import com.welbero.ad.http.util.HuichuanEventUtils;

public class ChaPinFactory {
    private Activity mActivity;
    private final String TAG;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private String mAdUnitId;

    private Handler mHandler;
    /**
     * Counts failed loads over the object's lifetime and is never reset.
     */
    private int count;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private boolean mLoadSuccess;
    private boolean mIsLoadedAndShow;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    private ToastChaPinDialog mDialog;

    public ChaPinFactory(Activity context, int value) {
        this.mActivity = context;
        this.mHandler = new Handler();
        TAG = "gomore_chapin" + mActivity.getClass().getName();
        mAdUnitId = AdUnitUtils.getChaPinUnitId(value);
        initialize();
    }

    public final void initialize() {
        mLoadSuccess = false;
        mIsLoadedAndShow = true;
        // Passing true lets only this first load open the waiting dialog. Retries pass false, so
        // they create no second dialog.
        loadAd(true);
    }

    /**
     * Builds fresh listener objects on each call. loadAd calls it before every request, so each
     * request uses the newest instances.
     */
    public final void createListeners() {

        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            //请求广告失败的回调
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "InterstitialFull onError code = " + code + " msg = " + message);
                // Uses the same backoff as the banner: 1 s, 2 s and 3 s. After the fourth failure
                // nothing further is requested and the waiting dialog is dismissed.
                count++;
                if (count < 4) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The retry is skipped once the activity is finishing. mLoadSuccess is
                            // reset to false before the new request.
                            if (mActivity != null && !mActivity.isFinishing()) {
                                mLoadSuccess = false;
                                loadAd(false);
                            }
                        }
                    }, count * 1 * 1000);
                } else if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                // Stores the ad without showing it. Showing waits for the cached callback below.
                mTTFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                //可以开始展示了
                mTTFullScreenVideoAd = ad;
                // Shows the ad at once, so each successful cache puts it on screen without the
                // caller invoking showAd.
                showAd();
            }

        };

        //设置全屏广告的交互监听回调
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d(TAG, "InterstitialFull onAdShow");
                // Closes the dialog that loadAd opened once the ad is on screen.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                MediationBaseManager baseManager = mTTFullScreenVideoAd.getMediationManager();
                if (baseManager != null) {
                    MediationAdEcpmInfo adEcpmInfo = baseManager.getShowEcpm();
                    if (adEcpmInfo != null) {
                        // Reports with code 2 here, where the banner uses code 5.
                        HuichuanEventUtils.reportAdEvent(HuichuanEventUtils.INVALIDDATA, 2, adEcpmInfo.getEcpm());
                    }
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");
                // The click report passes 3 first and INVALIDDATA second, the reverse of the
                // argument order in the show report.
                HuichuanEventUtils.reportAdEvent(3, HuichuanEventUtils.INVALIDDATA, "");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
            }
        };
    }

    public final void loadAd(boolean isShowDialog) {
        // The dialog opens only when isShowDialog is true and the FORCELOADAD switch reads true
        // through readBooleanChecked. That switch reads false once the privacy flag is set.
        if (CommonDataCacheUtils.readBooleanChecked(CommonDataKey.FORCELOADAD_BOOL, false)) {
            if (isShowDialog) {
                mDialog = new ToastChaPinDialog(mActivity);
                mDialog.show();
            }
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setOrientation(1)
                .build();


        TTAdNative ttAdNative = GuangGaoManagerHolder.getAdManager().createAdNative(mActivity);
        createListeners();
        //请求广告
        ttAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    public void destroy() {
        // Only the mediation manager is destroyed, and only when an ad has been loaded.
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
    }

    public final void showAd() {
        // Returns without showing anything if no ad has loaded yet.
        if (mTTFullScreenVideoAd == null) {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        //设置广告的交互回调
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        //展示广告
        mTTFullScreenVideoAd.showFullScreenVideoAd(mActivity);
    }
}
