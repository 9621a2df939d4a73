/*
 * Marks an expired token as an HttpException, with an optional cause, and adds no state of its
 * own.
 */
package com.welbero.ad.http.yichang;

import com.hjq.http.exception.HttpException;

/**
 * desc   : 令牌过期的异常
 */
public final class TokenException extends HttpException {

    public TokenException(String detailMessage) {
        super(detailMessage);
    }

    public TokenException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
