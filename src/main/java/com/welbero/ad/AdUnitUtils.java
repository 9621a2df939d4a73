/*
 * Serves the app id, app key and ad unit ids from one static AdConfigInfo that setConfigInfo
 * installs. Every getter dereferences that field, so each one throws NullPointerException if it is
 * called before setConfigInfo.
 */
package com.welbero.ad;

import com.welbero.ad.http.bean.AdConfigInfo;

public class AdUnitUtils {
    private static AdConfigInfo adConfigInfo;

    public static String getAppId() {
        return adConfigInfo.getAdId();
    }
    public static String getAppKey() {
        return adConfigInfo.getAdKey();
    }

    /**
     * The int argument is ignored, and the same banner unit comes back for any value.
     */
    public static String getBannerUnitId(int noleadpage) {
        return adConfigInfo.getBannerUnit();
    }

    public static String getChaPinUnitId(int noleadpage) {
        return adConfigInfo.getChapingUnit();
    }

    public static String getKaipingDDUnitId() {
        return adConfigInfo.getKaipingDDUnit();
    }

    public static String getJiliUnitId() {
        return adConfigInfo.getJiliUnit();
    }

    public static String getFullScreenUnitId() {
        return adConfigInfo.getKaipingUnit();
    }

    /**
     * Returns the config's oaidcertificate field rather than a separate unit entry.
     */
    public static String getDoubleUnitId() {
        return adConfigInfo.getOaidcertificate();
    }

    public static void setConfigInfo(AdConfigInfo config) {
        adConfigInfo = config;
    }
}
