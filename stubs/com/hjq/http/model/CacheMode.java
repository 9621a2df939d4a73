/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.model;

/** USE_CACHE_AFTER_FAILURE: a success is stored, and a failure answers from the store. */
public enum CacheMode {
    USE_CACHE_AFTER_FAILURE
}
