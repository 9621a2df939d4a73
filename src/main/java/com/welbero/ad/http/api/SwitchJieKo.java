/*
 * Describes a request to the same config endpoint as AdUnitApi, but without a configType
 * parameter. The OAID is read from the local cache on every getApi call and falls back to empty.
 */
package com.welbero.ad.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.welbero.ad.CommonDataCacheUtils;
import com.welbero.ad.CommonDataKey;

public final class SwitchJieKo implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "config/getCommonConfig.do?vestId=YOUR_VEST_ID&version=2&oaid="
                + CommonDataCacheUtils.readString(CommonDataKey.LOCAL_OAID_STR,"");
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

}
