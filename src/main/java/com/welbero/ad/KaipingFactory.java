/*
 * Loads a splash ad into a given container as soon as the object is built, and reports the outcome
 * to a KaipingAdCallBack. loadSplashAd rebuilds the listeners and requests an ad sized to the
 * screen, with 3500 as the load timeout. A load failure is retried after 1 s and again after 2 s,
 * and a third failure calls onAdLoadFailed. When rendering succeeds, the splash view is moved into
 * the container and onAdRendered is called. The interaction listener reports the show eCPM and
 * clicks, and signals close. destroy releases the mediation manager of the rendered ad.
 */
package com.welbero.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.welbero.ad.http.util.HuichuanEventUtils;

public class KaipingFactory {
    private final String TAG;

    private TTAdNative adNativeLoader;
    private String mAdUnitId;
    private ViewGroup fl_ad;//承载开屏广告的容器
    private Activity mActivity;
    private KaipingAdCallBack kaiPingAdCallBack;
    private CSJSplashAd mCsjSplashAd;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;//加载监听
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;//加载回调监听
    private int count=0;//记录重新加载次数
    /**
     * The field initializer runs on the constructing thread, so the retry runnables post to that
     * thread's looper.
     */
    private Handler mHandler = new Handler();//主线程handler 用于延时重新加载广告


    public KaipingFactory(Activity activity, ViewGroup adContainer, KaipingAdCallBack kaiPingAdCallBack){
        this.fl_ad=adContainer;
        this.mActivity=activity;
        this.kaiPingAdCallBack=kaiPingAdCallBack;

        TAG="gomore_kaiping"+activity.getClass().getName();
        mAdUnitId = AdUnitUtils.getFullScreenUnitId();

       // Loading starts inside the constructor. The container and callback must therefore be ready
       // at construction, and mAdUnitId has to be assigned first because the request reads it.
       this.loadSplashAd();

    }

     public void loadSplashAd(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setImageAcceptedSize(Utils.getScreenWidth(), Utils.getScreenHeight())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMediationSplashRequestInfo(KaipingUtils.createSplashRequestInfo())
                        .build())
                .build();

        TTAdNative ttAdNative = GuangGaoManagerHolder.getAdManager().createAdNative(mActivity);
        initListeners();
        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);


    }
    public final void initListeners(){
        mCSJSplashAdListener=new  TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                //开屏广告数据加载成功，走onSplashRenderSuccess或onSplashRenderFail
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d(TAG, "splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                // Example: failures move count from 0 to 1 and then to 2, with retries after 1000
                // ms and 2000 ms. The third failure reaches count 3 and reports onAdLoadFailed.
                count++;
                if (count<3){
                    //递增延时时间重新加载
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A finishing activity cancels the retry silently, and the callback
                            // then gets no failure for that load.
                            if (mActivity != null && !mActivity.isFinishing())
                                loadSplashAd();
                        }
                    }, count * 1000);

                }else {
                    // The callback is null-checked here and in every other path, so a null
                    // callback simply means the factory stays silent.
                    if (kaiPingAdCallBack!=null){
                        kaiPingAdCallBack.onAdLoadFailed();
                    }
                }

            }
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "splash render success");
                mCsjSplashAd = csjSplashAd;
                //设置开屏广告交互监听
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
                //拿到开屏广告View
                View splashView = csjSplashAd.getSplashView();
                // addView throws IllegalStateException for a view that already has a parent, so
                // the view is detached first.
                removeFromParent(splashView);
                //设置开屏广告View到容器中
               fl_ad.removeAllViews();
                // The container was emptied just before, so after this line the splash view is its
                // only child.
                fl_ad.addView(splashView);
                if (kaiPingAdCallBack!=null){
                    kaiPingAdCallBack.onAdRendered();
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // A render failure is not retried; the caller is told the ad failed.
                Log.d(TAG, "splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                if (kaiPingAdCallBack!=null){
                    kaiPingAdCallBack.onAdLoadFailed();
                }

            }
        };


       mCSJSplashInteractionListener =new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "splash show");

                MediationBaseManager mediationManager = csjSplashAd.getMediationManager();
                if (mediationManager != null) {
                    // 注意：建议在onAdShow方法中获取showEcpm信息
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null) {
                        // The show report passes 1 as the second argument, with INVALIDDATA in the
                        // first position.
                        HuichuanEventUtils.reportAdEvent(HuichuanEventUtils.INVALIDDATA,1, showEcpm.getEcpm());
                    }
                }

            }



            // Only closeType 1 and 2 reach onAdClose. Type 3 only logs, and any other value does
            // nothing, so the caller gets no close callback for those.
            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                // closeType 1是倒计时点击跳过，2是倒计时结束，3是开屏点击跳转
                if(closeType==1){
                    //倒计时点击跳过
                    Log.d(TAG, "开屏广告点击跳过");
                    if (kaiPingAdCallBack!=null){
                        kaiPingAdCallBack.onAdClose();
                    }
                }else if(closeType==2){
                    //倒计时结束
                    Log.d(TAG, "开屏广告点击倒计时结束");
                    if (kaiPingAdCallBack!=null){
                        kaiPingAdCallBack.onAdClose();
                    }
                }else if(closeType==3){
                    //点击跳转
                    Log.d(TAG, "点击跳转");
                }

            }
            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "splash click");
                // The click report puts 4 first and INVALIDDATA second, the opposite placement
                // from the show report, and passes an empty string third.
                HuichuanEventUtils.reportAdEvent(4,HuichuanEventUtils.INVALIDDATA,"");

            }
        };


    }



    public void destroy() {
        // Only an ad that rendered is released. If no render succeeded, mCsjSplashAd is null and
        // this method does nothing.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }

    /**
     * Does nothing for a null view or for a view whose parent is not a ViewGroup.
     */
    public   void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }


    /**
     * 开屏广告回调接口
     */
    public interface KaipingAdCallBack {
        void onAdClose();

        /**
         * Called once the splash view has been added to the container.
         */
        void onAdRendered();

        /**
         * Called after the third load error or after any render failure, which is not retried.
         */
        void onAdLoadFailed();
    }


}
