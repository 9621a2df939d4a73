/*
 * Stand-in for the EasyHttp library (com.hjq.http), which no registry here serves: a small
 * replacement written from this app's calls, doing real requests over OkHttp.
 */
package com.hjq.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** The lifecycle of the whole app: always resumed, so its requests are never dropped. */
public final class ApplicationLifecycle extends Lifecycle implements LifecycleOwner {
    private static final ApplicationLifecycle INSTANCE = new ApplicationLifecycle();

    public static ApplicationLifecycle getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return this;
    }

    /**
     * Observers are dropped, so none hears even the ON_CREATE to ON_RESUME events that
     * LifecycleRegistry replays.
     */
    @Override
    public void addObserver(@NonNull LifecycleObserver observer) {
    }

    @Override
    public void removeObserver(@NonNull LifecycleObserver observer) {
    }

    @NonNull
    @Override
    public State getCurrentState() {
        return State.RESUMED;
    }
}
