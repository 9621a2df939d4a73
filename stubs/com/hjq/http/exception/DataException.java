/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.exception;

/** 无法解析的数据 */
public final class DataException extends HttpException {
    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
