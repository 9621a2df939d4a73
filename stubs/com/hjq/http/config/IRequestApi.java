/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.config;

/** A request: its path, added to the server's host. */
public interface IRequestApi {
    String getApi();
}
