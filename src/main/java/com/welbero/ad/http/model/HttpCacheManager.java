package com.welbero.ad.http.model;

import com.hjq.http.request.HttpRequest;
import com.tencent.mmkv.MMKV;

import gson.GsonUtils;

/**
 * Keeps the HTTP cache in its own MMKV store, one entry per distinct request.
 */
public final class HttpCacheManager {

    private static final String HTTP_CACHE_ID = "http_cache_id";

    public static MMKV getMmkv() {
        // All cache entries live in this one named store, kept apart from the default MMKV
        // instance.
        return MMKV.mmkvWithID(HTTP_CACHE_ID);
    }

    /**
     * Method, host, api path and parameters together, so two different requests never share an
     * entry.
     */
    public static String generateCacheKey(HttpRequest<?> httpRequest) {
        // A newline separates the method and URL from the parameters' JSON, so requests that
        // differ only in params get different keys.
        return httpRequest.getMethod() + " " + httpRequest.getUrl() + "\n"
                + GsonUtils.getGson().toJson(httpRequest.getParams());
    }

    private HttpCacheManager() {
    }
}
