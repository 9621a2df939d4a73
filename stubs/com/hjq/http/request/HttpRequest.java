/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request: sent to the server's host plus the api's path. A POST carries the api object's
 * fields, as form parameters or as JSON. IO failures are retried up to the configured count.
 */
public class HttpRequest<T extends HttpRequest<?>> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final LifecycleOwner mOwner;
    private final String mMethod;
    private final IRequestServer mServer;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IRequestApi mApi;

    public HttpRequest(LifecycleOwner owner, String method) {
        mOwner = owner;
        mMethod = method;
        mServer = EasyConfig.getInstance().getServer();
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mApi = api;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mApi;
    }

    public IRequestServer getRequestServer() {
        return mServer;
    }

    public String getUrl() {
        return mServer.getHost() + mApi.getApi();
    }

    public String getMethod() {
        return mMethod;
    }

    /** The api object's fields with a value, by name, in declaration order. */
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> type = mApi.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Unlike EasyHttp, this stub reads no field annotations such as @HttpIgnore or
                // @HttpRename, so every non-null instance field is sent under its own Java name.
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(mApi);
                    if (value != null) {
                        params.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    public void request(OnHttpListener<?> listener) {
        IRequestHandler handler = EasyConfig.getInstance().getHandler();
        Type type = handler.getGenericType(listener);
        EasyLog.printLog(this, mMethod + " " + getUrl());
        send(handler, type, listener, 0);
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(getUrl());
        if (!"POST".equals(mMethod)) {
            // Unlike EasyHttp, which adds the api object's fields to a GET's query string, this
            // stub sends a GET with none of those fields.
            return builder.get().build();
        }
        BodyType bodyType = mApi instanceof IRequestType ? ((IRequestType) mApi).getBodyType() : BodyType.FORM;
        RequestBody body;
        if (bodyType == BodyType.JSON) {
            body = RequestBody.create(new Gson().toJson(getParams()), JSON);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : getParams().entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            body = form.build();
        }
        return builder.post(body).build();
    }

    private void send(IRequestHandler handler, Type type, OnHttpListener<?> listener, int attempt) {
        EasyConfig.getInstance().getClient().newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (attempt < EasyConfig.getInstance().getRetryCount()) {
                    EasyLog.printLog(HttpRequest.this, "retry " + (attempt + 1) + ": " + e);
                    send(handler, type, listener, attempt + 1);
                } else {
                    fail(handler, type, listener, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try {
                    result = handler.requestSuccess(HttpRequest.this, response, type);
                } catch (Exception e) {
                    response.close();
                    fail(handler, type, listener, e);
                    return;
                }
                // a body or stream handed on as the result stays open for its listener
                if (mServer.getCacheMode() == CacheMode.USE_CACHE_AFTER_FAILURE) {
                    handler.writeCache(HttpRequest.this, response, result);
                }
                deliver(listener, result, null);
            }
        });
    }

    private void fail(IRequestHandler handler, Type type, OnHttpListener<?> listener, Exception e) {
        Exception failure = handler.requestFail(this, e);
        if (mServer.getCacheMode() == CacheMode.USE_CACHE_AFTER_FAILURE) {
            Object cached = handler.readCache(this, type, Long.MAX_VALUE);
            if (cached != null) {
                deliver(listener, cached, null);
                return;
            }
        }
        deliver(listener, null, failure);
    }

    @SuppressWarnings("unchecked")
    private void deliver(OnHttpListener<?> listener, Object result, Exception failure) {
        mMainHandler.post(() -> {
            // Unlike EasyHttp, which cancels the OkHttp call once its lifecycle owner is
            // destroyed, this stub lets the call and its retries run to the end and only drops the
            // result.
            if (mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (failure == null) {
                ((OnHttpListener<Object>) listener).onSucceed(result);
            } else {
                listener.onFail(failure);
            }
        });
    }
}
