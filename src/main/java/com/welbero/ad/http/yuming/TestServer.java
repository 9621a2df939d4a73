package com.welbero.ad.http.yuming;

/**
 * Keeps the release cache mode and overrides only the host.
 */
public class TestServer extends ReleaseServer {

    @Override
    public String getHost() {
        return "https://server.example/resource-api/api/";
    }
}
