/*
 * Describes a config lookup request whose whole query string is built into the path. The OAID is
 * read from the local cache each time getApi runs, falling back to empty, and configType is fixed
 * to 1.
 */
package com.welbero.ad.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.welbero.ad.CommonDataCacheUtils;
import com.welbero.ad.CommonDataKey;

public final class AdUnitApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "config/getCommonConfig.do?vestId=YOUR_VEST_ID&version=2&oaid="
                + CommonDataCacheUtils.readString(CommonDataKey.LOCAL_OAID_STR,"") + "&configType=1";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        // Declares a JSON body type, although every parameter already sits in the query string.
        return BodyType.JSON;
    }

}
