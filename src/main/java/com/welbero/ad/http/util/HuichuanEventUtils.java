/*
 * Builds an ad report from the cached OAID and the caller's priority type, ad type and eCPM
 * string, then posts it through EasyHttp and logs either the response data or the failure message.
 * The call returns at once, and the outcome only reaches the log.
 */
package com.welbero.ad.http.util;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.welbero.ad.CommonDataCacheUtils;
import com.welbero.ad.CommonDataKey;
import com.welbero.ad.http.api.AdReportApi;
import com.welbero.ad.http.model.HttpData;

/**
 * desc   : 广告数据上报
 */
public class HuichuanEventUtils {

    public static int INVALIDDATA = -1;

    //广告数据上报
    public static void reportAdEvent(int priorityType, int adType, String adEcpm) {
        AdReportApi adReportApi = new AdReportApi();
        // The OAID comes from the local cache and is sent as an empty string when none has been
        // stored.
        adReportApi.setOaid(CommonDataCacheUtils.readString(CommonDataKey.LOCAL_OAID_STR, ""));
        adReportApi.setPriorityType(priorityType);
        adReportApi.setAdType(adType);
        adReportApi.setAdEcpm(adEcpm);

        // Bound to the application lifecycle rather than to a page.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(adReportApi)
                .request(new OnHttpListener<HttpData>() {
                    @Override
                    public void onSucceed(HttpData result) {
                        Log.e("111111", "doAdReport result priorityType=" + priorityType + " adType=" + adType + "   result=" + result.getData());

                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e("111111", "doAdReport Exception=" + e.getMessage());
                    }
                });
    }

}
