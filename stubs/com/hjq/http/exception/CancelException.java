/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.exception;

/** 被取消或中断的请求 */
public final class CancelException extends HttpException {
    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}
