/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/** How a request's fields travel in its body. */
public interface IRequestType {
    BodyType getBodyType();
}
