/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.listener;

/** Hears a request's result on the main thread. */
public interface OnHttpListener<T> {
    void onSucceed(T result);

    void onFail(Exception e);
}
