/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.config;

import com.hjq.http.model.CacheMode;

/** The server every request goes to, and its cache rule. */
public interface IRequestServer {
    String getHost();

    CacheMode getCacheMode();
}
