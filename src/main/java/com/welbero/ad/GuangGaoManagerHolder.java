/*
 * Initializes the ad SDK and then starts it through static methods that share the sInit flag.
 * buildAdConfig builds a config with mediation enabled and the privacy controller from
 * createCustomController, and initSdk passes that config to TTAdSdk.init. startSdk must run after
 * initSdk: until sInit is set, it only shows a toast and returns. Once started, it logs the SDK
 * result and forwards it to the caller's callback. getAdManager hands out the SDK manager that the
 * ad factories use to create loaders.
 */
package com.welbero.ad;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public class GuangGaoManagerHolder {
    private static final String TAG = "TTAdManagerHolder";


    /**
     * initSdk sets this flag and nothing clears it, so any later initSdk call in the same process
     * only shows a toast.
     */
    private static boolean sInit = false;

    /**
     * 构建广告SDK初始化配置信息
     *
     * @param context Context
     * @return 广告SDK初始化配置信息
     */
    public static TTAdConfig buildAdConfig(Context context) {
        // The app ID comes from the remote config, not from a dedicated constant.
        return new TTAdConfig.Builder()
                .appId(AdUnitUtils.getAppId())
                .appName("监控")
                .debug(false)
                .useMediation(true)
                // 配置合规接口
                .customController(createCustomController())
                .build();
    }

    public static void initSdk(Context context) {
        if (sInit) {
            Toast.makeText(context, "您已经初始化过了", Toast.LENGTH_LONG).show();
            return;
        }
        // The flag is set only after init returns normally. If init throws, sInit stays false and
        // a later call tries again.
        TTAdSdk.init(context, buildAdConfig(context));
        sInit = true;
    }

    //获取TTAdManager对象
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Phone state, Wi-Fi state, external writes, location, audio recording and alist are all
     * refused, and Android ID use is allowed. The OAID, Android ID and MAC address getters return
     * whatever the base class returns.
     */
    public static TTCustomController createCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // For the mediation layer, personal-ad limiting is off and programmatic
                // recommendation is on.
                return new MediationPrivacyConfig() {

                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return true;
                    }
                };
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false;
            }

        };
    }

    /**
     * Only delegates to initSdk, so a repeated call behaves exactly like a repeated initSdk.
     */
    public static void initAd(Context context) {
        //初始化穿山甲sdk部分
        initSdk(context);

    }


    public static void startSdk(Context context, TTAdSdk.Callback callback) {
        if (!sInit) {
            Toast.makeText(context, "还没初始化SDK，请先进行初始化", Toast.LENGTH_LONG).show();
            return;
        }
        // The wrapper logs each result before passing it on. The callback argument must be
        // non-null, because both the success and fail paths call it.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "success: " + TTAdSdk.isSdkReady());
                callback.success();
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                callback.fail(code, msg);
            }

        });
    }
}
