/*
 * Plain stand-in for a type of the Kwai commercial logger SDK, which is not served here; only what
 * CommercialLogger uses.
 */
package com.kwai.adclient.kscommerciallogger.adapter;

/** Where CommercialLogger would send events; the logger itself only keeps it. */
public interface EventSender {
}
