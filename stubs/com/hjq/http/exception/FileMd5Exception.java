/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.exception;

/** md5校验失败的下载 */
public final class FileMd5Exception extends HttpException {
    public FileMd5Exception(String message) {
        super(message);
    }
}
