package com.welbero.base.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Remembers the pages of a flow so that its last page can close them all by class.
 */
public final class FinishActivityManager {
    private static final FinishActivityManager INSTANCE = new FinishActivityManager();

    /**
     * An activity stays referenced here until finishActivity is called with its exact class.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static FinishActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Finishes and forgets every registered activity of exactly this class.
     */
    public void finishActivity(Class<?> cls) {
        // Removing through the iterator avoids a ConcurrentModificationException while looping.
        Iterator<Activity> iterator = mActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // This compares exact classes, so subclasses are not matched.
            if (activity.getClass() == cls) {
                activity.finish();
                iterator.remove();
            }
        }
    }

    private FinishActivityManager() {
    }
}
