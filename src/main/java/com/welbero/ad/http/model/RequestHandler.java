/*
 * Adapts the HTTP library's response and error pipeline. requestSuccess turns a raw OkHttp
 * response into the type the caller asked for. requestFail and downloadFail map thrown exceptions
 * to the library's exception types with user-facing messages. readCache and writeCache store
 * parsed results as JSON strings in the HttpCacheManager store, under a key per request. Download
 * and generic-type hooks are forwarded to RequestHandlerKt.
 */
package com.welbero.ad.http.model;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.FileMd5Exception;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.request.HttpRequest;
import com.welbero.ad.http.yichang.ResultException;
import com.welbero.ad.http.yichang.TokenException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import gson.GsonUtils;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import handler.RequestHandlerKt;

public final class RequestHandler implements IRequestHandler {

    /**
     * Used only to reach ConnectivityManager when a host lookup fails.
     */
    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @NonNull
    @Override
    public Exception requestFail(@NonNull HttpRequest<?> httpRequest, @NonNull Exception e) {
        // HttpException and its subclasses, including those thrown by requestSuccess, are passed
        // through unchanged so their own messages reach the caller.
        if (e instanceof HttpException) {
            if (e instanceof TokenException) {
                // 登录失效时不做额外处理
            }
            return e;
        } else if (e instanceof SocketTimeoutException) {
            return new TimeoutException("服务器请求超时，请稍后再试", e);
        } else if (e instanceof UnknownHostException) {
            // An unknown host can mean either no network or a server-side lookup problem; checking
            // for an active connected network picks ServerException or NetworkException.
            ConnectivityManager connectivityManager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取当前网络连接的信息
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // 判断网络连接是否已经连接
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return new ServerException("服务器连接异常，请稍后再试", e);
            }
            return new NetworkException("请求失败，请检查网络设置", e);
        } else if (e instanceof IOException) {
            // SocketTimeoutException and UnknownHostException are themselves IOExceptions, so they
            // must be tested before this branch or they would be reported as interruptions.
            return new CancelException("请求被中断，请重试", e);
        } else {
            // Anything else is wrapped as a plain HttpException that keeps the original message.
            return new HttpException(e.getMessage(), e);
        }
    }


    @NonNull
    @Override
    public Exception downloadFail(@NonNull HttpRequest<?> httpRequest, @NonNull Exception e) {
        // The three download-specific exceptions get their message replaced in place and are
        // returned as the same object; all others fall through to requestFail.
        if (e instanceof ResponseException) {
            ResponseException responseException = (ResponseException) e;
            Response response = responseException.getResponse();
            // Includes the HTTP status, for example code 404 with message Not Found.
            responseException.setMessage(String.format("服务器响应异常，请稍后再试，响应码：%d，响应信息：%s", response.code(), response.message()));
            return responseException;
        } else if (e instanceof NullBodyException) {
            NullBodyException nullBodyException = (NullBodyException) e;
            nullBodyException.setMessage("服务器数据返回异常，请稍后再试");
            return nullBodyException;
        } else if (e instanceof FileMd5Exception) {
            FileMd5Exception fileMd5Exception = (FileMd5Exception) e;
            fileMd5Exception.setMessage("下载失败，文件 md5 校验失败");
            return fileMd5Exception;
        }
        return requestFail(httpRequest, e);
    }



    @NonNull
    @Override
    public Object requestSuccess(@NonNull HttpRequest<?> httpRequest, @NonNull Response response, @NonNull Type type) throws HttpException, IOException {
        // Checked before the status test, so a caller asking for Response gets even non-2xx
        // responses unchanged.
        if (Response.class.equals(type)) {
            return response;
        }
        // 判断请求是否成功，如果不是 2xx 开头的状态码的话就代表不成功
        if (!response.isSuccessful()) {
            // Any status outside 200 to 299, such as 500, stops here before the body is read.
            throw new ResponseException(
                    String.format("服务器响应异常，请稍后再试，响应码：%d，响应信息：%s", response.code(), response.message()), response);
        }

        // Headers can be returned without touching the body.
        if (Headers.class.equals(type)) {
            return response.headers();
        }

        ResponseBody body = response.body();
        if (body == null) {
            throw new NullBodyException("服务器数据返回异常，请稍后再试");
        }

        if (ResponseBody.class.equals(type)) {
            return body;
        } else if (type instanceof GenericArrayType) {
            GenericArrayType genericArrayType = (GenericArrayType) type;
            Type componentType = genericArrayType.getGenericComponentType();
            // Only byte arrays are read directly; other generic array types fall through to text
            // reading and Gson parsing.
            if (byte.class.equals(componentType)) {
                return body.bytes();
            }
        } else if (InputStream.class.equals(type)) {
            return body.byteStream();
        } else if (Bitmap.class.equals(type)) {
            // BitmapFactory returns null when the stream cannot be decoded, so this result can be
            // null.
            return BitmapFactory.decodeStream(body.byteStream());
        }

        String text;
        try {
            // Reading the body as a string consumes it, so it happens after every raw-stream
            // branch has been ruled out.
            text = body.string();
        } catch (IOException e) {
            throw new DataException("数据解析异常，请稍后", e);
        }

        // 打印这个 Json 或者文本
        EasyLog.printJson(httpRequest, text);

        if (String.class.equals(type)) {
            return text;
        }

        Object result;
        try {
            // 统一使用同一个 Gson 实例
            result = GsonUtils.getGson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            throw new DataException("数据解析异常，请稍后", e);
        }

        // The envelope gets the headers first, then its code decides the outcome: 200 returns it,
        // 1001 throws TokenException, and any other value, such as 500 with message x, throws
        // ResultException carrying x and the envelope.
        if (result instanceof HttpData) {
            ((HttpData<?>) result).setHeaders(response.headers());
            if (((HttpData<?>) result).isRequestSuccess()) {
                return result;
            }

            if (((HttpData<?>) result).isTokenFailure()) {
                throw new TokenException("登录失效，请重新登录");
            }
            throw new ResultException(((HttpData<?>) result).getMessage(), ((HttpData<?>) result));
        }

        return result;
    }


    @Override
    public Type getGenericType(Object object) {
        return RequestHandlerKt.getGenericType(this, object);
    }

    @Override
    public void downloadStart(HttpRequest request, File file) {
        RequestHandlerKt.downloadStart(this, request, file);
    }

    @Override
    public void downloadSucceed(HttpRequest request, Response response, File file) {
        RequestHandlerKt.downloadSucceed(this, request, response, file);
    }


    @Nullable
    @Override
    public Object readCache(@NonNull HttpRequest<?> httpRequest, @NonNull Type type, long cacheTime) {
        // Key and value use the same HttpCacheManager key scheme as writeCache, so a read finds
        // what a write of the same request stored.
        String key = HttpCacheManager.generateCacheKey(httpRequest);
        String cacheValue = HttpCacheManager.getMmkv().getString(key, null);
        // Empty strings and an empty JSON object count as no cache, so null is returned.
        if (cacheValue != null && !"".equals(cacheValue) && !"{}".equals(cacheValue)) {
            EasyLog.printLog(httpRequest, "----- readCache cacheKey -----");
            EasyLog.printJson(httpRequest, key);
            EasyLog.printLog(httpRequest, "----- readCache cacheValue -----");
            EasyLog.printJson(httpRequest,cacheValue);
            return GsonUtils.getGson().fromJson(cacheValue, type);
        }
        return null;
    }

    @Override
    public boolean writeCache(@NonNull HttpRequest<?> httpRequest, @NonNull Response response, @NonNull Object o) {
        String key = HttpCacheManager.generateCacheKey(httpRequest);
        // The parsed result is serialized back to JSON, so readCache can rebuild it with the
        // requested type.
        String cacheValue = GsonUtils.getGson().toJson(o);
        // Results that serialize to an empty string or an empty object are never stored, which
        // matches the skip rule in readCache.
        if (cacheValue != null && !"".equals(cacheValue) && !"{}".equals(cacheValue)) {
            EasyLog.printLog(httpRequest, "----- writeCache cacheKey -----");
            EasyLog.printJson(httpRequest,key);
            EasyLog.printLog(httpRequest, "----- writeCache cacheValue -----");
            EasyLog.printJson(httpRequest,cacheValue);
            // The result of commit is reported to the library as whether the write succeeded.
            return HttpCacheManager.getMmkv().putString(key, cacheValue).commit();
        }
        return false;
    }


    @Override
    public void clearCache() {
        // Clears the in-memory layer and then every stored entry, so all cached responses are
        // dropped, not only one request's.
        HttpCacheManager.getMmkv().clearMemoryCache();
        HttpCacheManager.getMmkv().clearAll();
    }
}
