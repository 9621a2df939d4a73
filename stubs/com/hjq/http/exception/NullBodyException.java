/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.exception;

/** 没有内容的响应 */
public final class NullBodyException extends HttpException {
    public NullBodyException(String message) {
        super(message);
    }
}
