package com.welbero.ad;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

public class KaipingUtils {
    public static MediationSplashRequestInfo createSplashRequestInfo() {
        // Passes the fallback splash unit, the app ID and the app key, in that positional order.
        return new MediationSplashRequestInfo("pangle", AdUnitUtils.getKaipingDDUnitId(), AdUnitUtils.getAppId(), AdUnitUtils.getAppKey()) {};
    }

}
