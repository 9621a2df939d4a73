/*
 * Keeps one process-wide logger that holds a sender, a listener, shared extras and two flags, all
 * set together through init. log hands each non-null event to dispatch and then gives the listener
 * the event's tag and its string form. getInstance creates the single instance lazily under a lock
 * in InstanceHolder. Until init runs, sink and listener are null, so log only passes its null
 * checks and does nothing else.
 */
package com.kwai.adclient.kscommerciallogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.adclient.kscommerciallogger.adapter.EventLogger;
import com.kwai.adclient.kscommerciallogger.adapter.EventSender;
import com.kwai.adclient.kscommerciallogger.model.LogEvent;

import org.json.JSONObject;

public final class CommercialLogger {

  private EventSender sink;
  private EventLogger listener;
  private JSONObject extras;

  private boolean isDebug = false;
  private boolean forceReport = false;

  /**
   * The byte argument is ignored. The constructor just delegates to the private one, and
   * InstanceHolder calls it with 0.
   */
  public CommercialLogger(byte marker) {
    this();
  }

  private CommercialLogger() {
  }

  public static CommercialLogger getInstance() {
    return CommercialLogger.InstanceHolder.getInstance();
  }

  // Reads the event's fields only while a sender is set; the results are not used further
  private void dispatch(@NonNull LogEvent event){
    if (this.sink == null) {
        return;
    }
    if (event.getPlatformType() != null) {
        String platformType = event.getPlatformType().value;
    }
    if (event.getRequestInfo() != null) {
        event.getRequestInfo().getValue();
    }
    event.getEventName();
    LogUtils.format(event.getCustomContent());
    LogUtils.format(event.getExt());
  }

    public final JSONObject getExtras() {
        return this.extras;
    }

    public final boolean isForceReport() {
        return this.forceReport;
    }

    /**
     * Replaces all five settings in one call, so a second call overwrites the earlier sender and
     * listener. Extras may be null, and getExtras then returns null.
     */
    public final void init(@NonNull EventSender sink, @NonNull EventLogger listener, @Nullable JSONObject extras, boolean debug, boolean reportForce) {
        this.sink = sink;
        this.listener = listener;
        this.extras = extras;
        this.isDebug = debug;
        this.forceReport = reportForce;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

  /**
   * A null event is dropped silently. Otherwise dispatch runs first, then the listener, if one is
   * set, receives event.getTag() and event.toString().
   */
  public final void log(LogEvent event) {
    if (event == null) return;
    this.dispatch(event);
    if (this.listener != null) {
        this.listener.log(event.getTag(), event.toString());
    }
  }


  public static final class InstanceHolder {
    private static CommercialLogger instance;


    /**
     * synchronized makes the null check and the creation one atomic step, so concurrent first
     * calls still share one instance.
     */
    public static synchronized CommercialLogger getInstance() {
      if (InstanceHolder.instance == null) {
        InstanceHolder.instance = new CommercialLogger((byte) 0);
      }
      return InstanceHolder.instance;
    }
  }
}
