/*
 * Loads one banner express ad into a container the caller supplies, and retries when a load fails.
 * The constructor resolves the banner unit id and posts loadAd one second later on mHandler.
 * loadAd builds a slot sized from the screen and requests a banner. The success callback keeps the
 * first ad in mTTAd, and bindAdListener wires its listeners and puts its view into the container.
 * Each error re-posts loadAd with a longer delay, up to three retries. destroy removes anything
 * still posted and destroys the current ad.
 */
package com.welbero.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.welbero.ad.http.util.HuichuanEventUtils;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class BannerFactory {
    private Activity mActivity;
    private final String TAG;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private ViewGroup mExpressContainer;
    private String mBannerAdUnitId;

    /**
     * A Handler built with no Looper binds to the calling thread's looper, so the factory must be
     * created on a thread that has one.
     */
    private Handler mHandler = new Handler();
    /**
     * Counts failed loads and is never reset, so the three-retry limit covers every load this
     * instance makes.
     */
    private int count;

    public BannerFactory(Activity context, ViewGroup expressAdContainer, int value) {
        this.mExpressContainer = expressAdContainer;
        this.mActivity = context;
        // Including the activity's class name lets logs from different screens be told apart.
        this.TAG = "gomore_banner" + mActivity.getClass().getName();
        mBannerAdUnitId = AdUnitUtils.getBannerUnitId(value);

        // The first load waits 1000 ms, and calling destroy before then cancels it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        }, 1000);
    }

    /**
     * Called from the load callback with the ad just stored in mTTAd. The listeners below read
     * mTTAd rather than this parameter, so they see whichever ad was stored last.
     */
    public final void bindAdListener(TTNativeExpressAd ad) {
        Log.d(TAG, "bindAdListener: 111");
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("ExpressView", "----banner onAdClicked");
                // A click empties the container, so the banner is gone after one click.
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("ExpressView", "----banner onAdShow");
                // Reads the shown ad's eCPM from the mediation manager and reports it with code 5.
                // Nothing is reported when the manager or the eCPM is null.
                MediationBaseManager baseManager = mTTAd.getMediationManager();
                if (baseManager != null) {
                    MediationAdEcpmInfo adEcpmInfo = baseManager.getShowEcpm();
                    if (adEcpmInfo != null) {
                        HuichuanEventUtils.reportAdEvent(HuichuanEventUtils.INVALIDDATA, 5, adEcpmInfo.getEcpm());
                    }
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "----banner render fail:渲染失败 code=" + code + "   msg=" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "----banner render suc:");
            }
        });
        //dislike设置
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Any dislike choice removes the banner. When enforce is true the container is
                // also set to GONE, so it takes no layout space.
                mExpressContainer.removeAllViews();
                if (enforce) {
                    mExpressContainer.removeAllViews();
                    mExpressContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });

        //获取广告的view
        View bannerView = ad.getExpressAdView();
        // The container is made visible and cleared before the view is added, so it holds only
        // this banner even after an earlier dislike hid it.
        if (bannerView != null) {
            if (mExpressContainer != null) {
                mExpressContainer.setVisibility(View.VISIBLE);
                //把Banner View 添加到ViewGroup中
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(bannerView);
            }
        }
    }


    public final void loadAd() {
        // Creates a new native loader on every call, retries included.
        mTTAdNative = GuangGaoManagerHolder.getAdManager().createAdNative(mActivity);
        GuangGaoManagerHolder.getAdManager().requestPermissionIfNecessary(mActivity);
        // Clearing first leaves the container empty while the request is pending.
        mExpressContainer.removeAllViews();
        // The image width is the first value from getScreenSize and the height is two thirds of it
        // by integer division. For example, 1080 gives 1080 x 720.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mBannerAdUnitId)
                .setAdCount(1)
                .setImageAcceptedSize(ScreenUtils.getScreenSize(mActivity)[0], ScreenUtils.getScreenSize(mActivity)[0] * 2 / 3)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                                //广点通广告视频播放参数: 自动播放时静音
                                .setAutoPlayMuted(true)
                                //广点通广告视频播放参数: 自动播放策略
                                .setAutoPlayPolicy(1)
                                .build())
                        //baidu ssp
                        .setExtraObject("key_baidu_request_parameters", new RequestParameters.Builder()
                                .downloadAppConfirmPolicy(2)
                                .build())
                        .setExtraObject("key_baidu_cache_video_only_wifi", true)
                        //guangdiantong ssp:
                        .setExtraObject("key_gdt_min_video_duration", 1000)
                        .setExtraObject("key_gdt_max_video_duration",2000)
                        .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)//设置下载类广告二次确认弹窗的选项
                        .build())
                .build();


        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "banner onError: code=" + code + "  message=" + message);
                mExpressContainer.removeAllViews();
                // Delays grow by one second per failure: 1 s after the first, 2 s after the second
                // and 3 s after the third. The fourth failure stops retrying and clears the
                // container.
                count++;
                if (count < 4) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the retry if the activity is finishing by the time the delay
                            // ends.
                            if (mActivity != null && !mActivity.isFinishing()) {
                                loadAd();
                            }
                        }
                    }, count * 1 * 1000);
                } else {
                    // Posting to the container runs the clearing on the container's UI thread.
                    mExpressContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            mExpressContainer.removeAllViews();
                        }
                    });//返回错误，直接清空广告容器
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG, "onNativeExpressAdLoad=true");
                // A null or empty list returns without counting as a failure, so no retry follows.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // Sets the slide interval to 30 000 ms, which is 30 s.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
            }
        });
    }

    /**
     * Also drops the loads still posted on mHandler, so none runs after this.
     */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
