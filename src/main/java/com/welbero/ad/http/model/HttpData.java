/*
 * Generic response envelope holding a numeric result code, a message, a typed payload and the
 * response headers. RequestHandler attaches the headers after parsing and then uses
 * isRequestSuccess and isTokenFailure to decide whether to return the envelope or throw.
 */
package com.welbero.ad.http.model;

import okhttp3.Headers;

//请求信息实体类,泛型类
public class HttpData<T> {

    /** 返回码 **/
    private int code;
    /** 提示语 **/
    private String message;
    /** 数据 **/
    private T data;
    /** 响应头 **/
    private Headers headers;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * A missing message becomes empty, so the message can be passed straight into an exception.
     */
    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    /**
     * 是否请求成功
     */
    public boolean isRequestSuccess() {
        // Only 200 counts as success; any other code is a failure even when the HTTP status was
        // 2xx.
        return code == 200;
    }

    /**
     * 是否 token 失效
     */
    public boolean isTokenFailure() {
        return code == 1001;
    }
}
