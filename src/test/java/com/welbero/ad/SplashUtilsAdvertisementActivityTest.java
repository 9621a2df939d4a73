/*
 * Checks that the splash activity finishes itself both when its ad closes and when its ad fails to
 * load. Its fl_ad container holds the rendered splash, a MockWebServer answers the report, and the
 * main looper's clock is advanced to run out the ad's countdown or its retries.
 */
package com.welbero.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.welbero.R;
import com.welbero.TestSupport;
import com.welbero.ad.http.bean.AdConfigInfo;

import java.io.IOException;
import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashUtilsAdvertisementActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final AdConfigInfo config = new AdConfigInfo();

    @Before
    public void setUp() {
        // One queued answer covers the single show report that a rendered splash sends.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        TestSupport.pointAt(server);
        AdUnitUtils.setConfigInfo(config);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void closesWhenItsAdCloses() {
        config.setKaipingUnit("splash-1");
        SplashUtilsAdvertisementActivity activity = Robolectric.buildActivity(SplashUtilsAdvertisementActivity.class).setup().get();
        ViewGroup flAd = activity.findViewById(R.id.fl_ad);

        // The ad has rendered once fl_ad holds a child, and the activity must still be open at
        // that point.
        TestSupport.waitFor(() -> flAd.getChildCount() == 1);
        assertFalse(activity.isFinishing());
        // Three seconds of looper time run out the splash countdown, and its close finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWhenItsAdFailsToLoad() {
        config.setKaipingUnit("");
        SplashUtilsAdvertisementActivity activity = Robolectric.buildActivity(SplashUtilsAdvertisementActivity.class).setup().get();

        // Five seconds cover the empty unit's retries; the activity finishes with nothing placed
        // in fl_ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.isFinishing());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fl_ad)).getChildCount());
    }
}
