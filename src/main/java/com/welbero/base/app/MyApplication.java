package com.welbero.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.hjq.http.EasyConfig;
import com.welbero.ad.CommonDataCacheUtils;
import com.welbero.ad.CommonDataKey;
import com.welbero.ad.SplashUtilsAdvertisementActivity;
import com.welbero.ad.http.model.RequestHandler;
import com.welbero.ad.http.yuming.ReleaseServer;
import com.welbero.base.framework.context.FrameworkApplication;
import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;

public class MyApplication extends FrameworkApplication {
    private static MyApplication mApplication;
    /**
     * Count of started activities. A start while it is 0 means the app is coming to the
     * foreground.
     */
    private int activityNumber = 0;
    /**
     * Whether the last stopped activity stopped only to be recreated, as on a configuration change.
     */
    private boolean isChangingConfigurations = false;
    public static boolean isColdLaunch = true;

    /**
     * Valid only after onCreate. Earlier calls throw rather than return null.
     */
    public static MyApplication getInstance() {
        if (mApplication == null) {
            throw new IllegalStateException("Application is not created.");
        }
        return mApplication;
    }

    // 注册 Activity 生命周期回调
    public final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The first foreground entry is the cold launch and shows nothing. Later entries
                // show the full-screen splash ad when FullScreenAD_bool is set. A page recreated
                // after a configuration change is no such entry.
                if (activityNumber == 0 && !isChangingConfigurations) {//等于0，说明是从后台进入前台
                    if (isColdLaunch) {
                        //app刚启动
                    } else {
                        //app不是刚启动,已经在后台活着
                        if (CommonDataCacheUtils.readBooleanChecked(CommonDataKey.FULLSCREENAD_BOOL, false)) {
                            SplashUtilsAdvertisementActivity.launch(getInstance(), 1);
                        }
                    }
                    // Cleared on the first foreground entry, so every later entry counts as a
                    // return from the background.
                    isColdLaunch = false;
                }
                activityNumber++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Paired with onActivityStarted. A new activity starts before the old one stops,
                // so switching activities does not drop the count to 0; recreating one does.
                isChangingConfigurations = activity.isChangingConfigurations();
                activityNumber--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

        });
    }

    /** 初始化网络请求框架 */
    public final void initEasyHttp() {
        // The single global EasyHttp setup. Every request, including ad reports, uses
        // ReleaseServer's host and cache mode, RequestHandler, and three retries.
        EasyConfig.with(new OkHttpClient.Builder().build())
                // 是否打印日志
                .setLogEnabled(true)
                // 设置服务器配置
                .setServer(new ReleaseServer())
                // 设置请求处理策略
                .setHandler(new RequestHandler(this))
                // 设置请求重试次数
                .setRetryCount(3)
                .into();
    }

    public final void loadNativeLibrary() {
        System.loadLibrary("msaoaidsec");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance works for anything triggered during the rest of startup.
        mApplication = this;
        MMKV.initialize(this);
        //注册 Activity 生命周期回调
        registerActivityCallbacks();
        initEasyHttp();
        // If the library cannot be loaded, an UnsatisfiedLinkError propagates and stops startup.
        loadNativeLibrary();
    }

}
