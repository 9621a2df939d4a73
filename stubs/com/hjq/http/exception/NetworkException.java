/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.exception;

/** 网络不可用 */
public final class NetworkException extends HttpException {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
