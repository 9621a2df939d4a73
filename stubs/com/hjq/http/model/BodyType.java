/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.model;

/** FORM sends a request's fields as form parameters, JSON as one JSON object. */
public enum BodyType {
    FORM,
    JSON
}
