/*
 * Plain stand-in for a type of the Kwai commercial logger SDK, which is not served here; only what
 * CommercialLogger uses.
 */
package com.kwai.adclient.kscommerciallogger.adapter;

/** Hears each logged event as a tag and a text. */
public interface EventLogger {
    void log(String tag, String text);
}
