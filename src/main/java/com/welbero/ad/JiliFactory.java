/*
 * Loads a reward video through the ad SDK, shows it, and reports progress to a JiLiAdCallBack.
 * loadAd rebuilds both listeners and then sends the request. A load error is retried after 1 s and
 * again after 2 s, and a third error ends in onLoadFinished. The cache callback stores the ad,
 * calls onLoadFinished, and shows the ad at once if the auto-show flag is set. showAd attaches the
 * interaction listener, which reports the show eCPM and forwards the close event.
 */
package com.welbero.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.welbero.ad.http.util.HuichuanEventUtils;

/**
 * Loads and shows a reward video. Call loadAd, then showAd once loading is done, or call
 * setJiLiIsLoadedAndShow(true) to show as soon as caching completes. The constructor sets
 * mHandler, mActivity and jiLiAdCallBack, which the callbacks dereference.
 */
public class JiliFactory {

    private TTAdNative.RewardVideoAdListener mRewardVideoListener;//激励广告加载回调
    private TTRewardVideoAd mTTRewardVideoAd;//加载成功后的广告
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;//广告交互监听

    private boolean mJiLiLoadSuccess=false;//广告是否加载成功
    private Activity mActivity;
    private String mJiLiAdUnitId;
    private JiLiAdCallBack jiLiAdCallBack;
    private boolean mJiLiIsLoadedAndShow = false;//广告缓存完成后是否立即展示
    private String TAG;
    /**
     * This counter lives as long as the object and is never reset. Errors from separate loadAd
     * calls therefore add up, and once three have occurred, no further retries are scheduled.
     */
    private int count=0;//记录重新加载次数
    /**
     * new Handler() binds to the looper of the constructing thread, so the factory must be created
     * on a thread that has a Looper.
     */
    private Handler mHandler;//主线程handler 用于延时重新加载广告

    public JiliFactory(Activity context, JiLiAdCallBack jiLiAdCallBack) {
        this.mActivity = context;
        this.jiLiAdCallBack = jiLiAdCallBack;
        this.mHandler = new Handler();
        // The activity class name is appended to the tag, so log lines from different screens can
        // be told apart.
        TAG = "gomore_jili" + mActivity.getClass().getName();
        mJiLiAdUnitId = AdUnitUtils.getJiliUnitId();
    }

    //初始化监听
    public final void initListeners(){
        mRewardVideoListener=new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "reward load fail: errCode: " + code + ", errMsg: " + message);
                // Example: the first error makes count 1 and schedules a retry after 1000 ms. The
                // second makes count 2 and waits 2000 ms. The third makes count 3 and goes to the
                // else branch.
                count++;
                if (count<3){
                    //递增延时时间重新加载
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the activity is finishing, the retry is dropped, and no
                            // onLoadFinished is sent for that load.
                            if (mActivity != null && !mActivity.isFinishing())
                                loadAd();
                        }
                    },count*1000);
                }else {
                    //重新加载3次报错，提示加载失败
                    mJiLiLoadSuccess=false;
                    // Failure ends in the same onLoadFinished call as success. This path leaves
                    // mTTRewardVideoAd unchanged, so showAd only logs if no ad was ever loaded.
                    jiLiAdCallBack.onLoadFinished();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {//视频广告素材加载到内存回调
                Log.i(TAG, "reward load success");
                mJiLiLoadSuccess=true;
                // The ad is stored as soon as it loads, so showAd can play it before caching
                // finishes. onLoadFinished waits for the cache callback below.
                mTTRewardVideoAd = rewardVideoAd;

            }

            @Override
            public void onRewardVideoCached() {//视频广告完整性校验完成回调
                Log.i(TAG, "reward cached success");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {//视频广告完整性校验完成回调
                Log.i(TAG, "reward cached success 2");
                mTTRewardVideoAd = rewardVideoAd;
                mJiLiLoadSuccess=true;
                // onLoadFinished is called before the optional auto-show, so the caller hears that
                // loading is complete before playback starts.
                jiLiAdCallBack.onLoadFinished();
                Log.d(TAG, "onRewardVideoCached....缓存成功");
                if (mJiLiIsLoadedAndShow) {
                    showAd();
                }
            }

        };

        mRewardVideoAdInteractionListener=new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "reward show");
                // mTTRewardVideoAd is the ad that showAd attached this listener to.
                MediationBaseManager mediationManager = mTTRewardVideoAd.getMediationManager();
                if (mediationManager != null) {
                    // 注意：建议在onAdShow 方法中获取showEcpm信息
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null) {
                        // The reward ad passes 3 as the second argument here, while the splash
                        // factory passes 1 at the same position.
                        HuichuanEventUtils.reportAdEvent(HuichuanEventUtils.INVALIDDATA,3, showEcpm.getEcpm());
                    }
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "reward click");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "reward close");
                // Only the close event reaches the caller. Completion, errors, skips and reward
                // results are logged and nothing more.
                jiLiAdCallBack.onAdClose();
            }

            @Override
            public void onVideoComplete() {//视频播放完成回调
                Log.i(TAG, "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {//视频播放失败回调
                Log.i(TAG, "reward onVideoError");

            }

            @Override
            public void onRewardVerify(boolean rewardVerify ,int rewardAmount,
                                       String rewardName,int errorCode, String errorMsg) {
                Log.i(TAG, "reward onRewardVerify");

            }

            @Override
            public void onSkippedVideo() {//视频播放跳过回调
                Log.i(TAG, "reward onSkippedVideo");

            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
               Log.i(TAG, "reward onRewardArrived");

            }
        };

    }

    /**
     * The cache callback reads this flag, so it must be set before that callback fires to take
     * effect on the current load.
     */
    public void setJiLiIsLoadedAndShow(boolean jiLiIsLoadedAndShow) {
        mJiLiIsLoadedAndShow = jiLiIsLoadedAndShow;
    }

    //加载广告
    public final void loadAd() {
        //创建拉取广告的AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mJiLiAdUnitId)
                .setOrientation(1)
                .build();

        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative ttAdNative = GuangGaoManagerHolder.getAdManager().createAdNative(mActivity);
        // Listeners are created again on every load, including each retry. A request already in
        // flight keeps its older listener object, which writes to the same fields.
        initListeners();
        ttAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);

    }

    //展示广告
    public final void showAd() {
        // This field is null until the first load callback. After that it keeps the most recently
        // loaded ad, even if a later load failed.
        if (mTTRewardVideoAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        // The interaction listener already exists here, because it was built by initListeners in
        // the loadAd call that delivered this ad.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(mActivity);
    }



    public interface JiLiAdCallBack {
        void onAdClose();

        // 缓存完成或重试后仍加载失败时回调
        void onLoadFinished();
    }


}
