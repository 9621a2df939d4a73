/*
 * An HttpException that keeps the HttpData of a failed server response, so a handler can read the
 * returned payload through getHttpData as well as the message and optional cause.
 */
package com.welbero.ad.http.yichang;

import androidx.annotation.NonNull;

import com.hjq.http.exception.HttpException;
import com.welbero.ad.http.model.HttpData;

/**
 * desc   : 服务器请求失败的异常
 */
public final class ResultException extends HttpException {

    /** 请求失败的数据 */
    private final HttpData<?> mData;

    public ResultException(@NonNull String detailMessage, HttpData<?> data) {
        super(detailMessage);
        mData = data;
    }

    public ResultException(@NonNull String detailMessage, Throwable throwable, HttpData<?> data) {
        super(detailMessage, throwable);
        mData = data;
    }

    /**
     * 请求失败的数据
     */
    @NonNull
    public HttpData<?> getHttpData() {
        return mData;
    }
}
