/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.io.File;
import java.lang.reflect.Type;

import okhttp3.Response;

/** Turns answers into results and failures into the exceptions that listeners hear. */
public interface IRequestHandler {
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    Exception requestFail(HttpRequest<?> httpRequest, Exception e);

    Exception downloadFail(HttpRequest<?> httpRequest, Exception e);

    Type getGenericType(Object object);

    void downloadStart(HttpRequest request, File file);

    void downloadSucceed(HttpRequest request, Response response, File file);

    Object readCache(HttpRequest<?> httpRequest, Type type, long cacheTime);

    boolean writeCache(HttpRequest<?> httpRequest, Response response, Object result);

    void clearCache();
}
