/*
 * Checks how MyApplication reacts when a page comes back from the background. The splash ad
 * activity is started only while the full-screen ad switch is on, as a new task with type 1.
 * Recreating a page does not count as such a return.
 */
package com.welbero.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welbero.ad.CommonDataCacheUtils;
import com.welbero.ad.SplashUtilsAdvertisementActivity;
import com.welbero.ui.CourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void returnFromTheBackgroundShowsTheSplashAdOnlyWhileItsSwitchIsOn() {
        MyApplication.isColdLaunch = true;
        ActivityController<CourseActivity> page = Robolectric.buildActivity(CourseActivity.class).setup();
        // With the switch off, a stop and restart starts no activity.
        page.pause().stop().restart();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        CommonDataCacheUtils.writeBoolean("FullScreenAD_bool", true);
        // With the switch now on, the same stop and restart launches the splash.
        page.stop().restart();

        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashUtilsAdvertisementActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, splash.getIntExtra("type", 0));
    }

    @Test
    public void recreatingAPageIsNoReturnFromTheBackground() {
        MyApplication.isColdLaunch = true;
        CommonDataCacheUtils.writeBoolean("FullScreenAD_bool", true);
        // Recreating tears the page down and builds it again, yet even with the switch on nothing
        // is launched.
        Robolectric.buildActivity(CourseActivity.class).setup().recreate();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
