package com.welbero.ad;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

public class KaipingUtils {
    public static MediationSplashRequestInfo createSplashRequestInfo() {
        // Passes the reward, splash and feed unit IDs in that positional order.
        return new MediationSplashRequestInfo("pangle", AdUnitUtils.getRewardUnitId(), AdUnitUtils.getSplashUnitId(), AdUnitUtils.getFeedUnitId()) {};
    }

}
