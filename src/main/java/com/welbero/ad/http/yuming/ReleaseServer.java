/*
 * Gives EasyHttp its server settings: the base host that request paths are resolved against, and
 * the cache mode.
 */
package com.welbero.ad.http.yuming;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.CacheMode;

/**
 * desc   : 线上环境
 */
public class ReleaseServer implements IRequestServer {

    @Override
    public CacheMode getCacheMode() {
        // Cached responses are used only after the network request fails.
        return CacheMode.USE_CACHE_AFTER_FAILURE;
    }

    @Override
    public String getHost() {
        return "https://server.example/resource-api/api/";
    }
}
