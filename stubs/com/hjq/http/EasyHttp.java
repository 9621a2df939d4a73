/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.HttpRequest;

/** Starts requests bound to a lifecycle owner: nothing is heard once it is destroyed. */
public final class EasyHttp {
    public static HttpRequest<?> post(LifecycleOwner owner) {
        return new HttpRequest<>(owner, "POST");
    }

    /** For requests whose parameters ride in the api path. */
    public static HttpRequest<?> get(LifecycleOwner owner) {
        return new HttpRequest<>(owner, "GET");
    }

    private EasyHttp() {
    }
}
