/*
 * Drives each ad factory (banner, interstitial, splash, reward video) inside a set-up
 * CourseActivity. The shared AdConfigInfo names the unit, and a MockWebServer receives the show
 * report. Success cases wait for the ad to appear, then read the report's form body for its
 * adType. Empty-unit cases advance the main looper's clock in steps to pin down when retries stop
 * and what is left showing. Each test fills the registered config before it builds a factory.
 */
package com.welbero.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welbero.TestSupport;
import com.welbero.ad.dialog.ToastChaPinDialog;
import com.welbero.ad.http.bean.AdConfigInfo;
import com.welbero.ui.CourseActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdFactoriesTest {
    private final MockWebServer server = new MockWebServer();
    private final AdConfigInfo config = new AdConfigInfo();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // A dispatcher, rather than a queue, answers any number of requests alike with a code-200
        // body, so reports from several loads never run the server dry.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":200}");
            }
        });
        TestSupport.pointAt(server);
        // The object is registered before the tests fill it, so the per-test setters rely on the
        // factories reading this same instance.
        AdUnitUtils.setConfigInfo(config);
        activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // The container is added under the activity's content view so ad views placed in it are
        // attached to a window.
        container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Waits until at least one request has reached the server, takes it, checks that it went to
     * the event upload path and returns its form body for the adType checks.
     */
    private String nextReport() throws InterruptedException {
        TestSupport.waitFor(() -> server.getRequestCount() > 0);
        RecordedRequest report = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/event/data/upload.do", report.getPath());
        return report.getBody().readUtf8();
    }

    /**
     * Advances the main looper's clock so tasks delayed up to that point run, which is how retry
     * delays pass without real waiting.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void bannerFillsItsContainerAndReportsTheShow() throws InterruptedException {
        config.setBannerUnit("banner-1");
        new BannerFactory(activity, container, 1);
        idleFor(1);

        TestSupport.waitFor(() -> container.getChildCount() == 1);
        // adType=5 marks a banner report; the interstitial, reward and splash tests below look for
        // 2, 3 and 1.
        assertTrue(nextReport().contains("adType=5"));
    }

    @Test
    public void bannerOfAnEmptyUnitRetriesThreeTimesThenStops() {
        config.setBannerUnit("");
        new BannerFactory(activity, container, 1);
        idleFor(1);
        // each retry's load clears the container again, 1 s, 2 s and 3 s after the failure before
        for (int retry = 1; retry <= 3; retry++) {
            // A dummy child is planted so that a later retry's load shows up as the container
            // being emptied.
            container.addView(new View(activity));
            idleFor(retry);
            assertEquals(0, container.getChildCount());
        }
        container.addView(new View(activity));
        idleFor(10);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void forcedInterstitialShowsTheLoadingDialogUntilTheAdShows() throws InterruptedException {
        // The force flag in the common cache makes the interstitial factory show its loading
        // dialog first; without it no dialog appears, as a later test checks.
        CommonDataCacheUtils.writeBoolean(CommonDataKey.FORCELOADAD_BOOL, true);
        config.setChapingUnit("chaping-1");
        new ChaPinFactory(activity, 1);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ToastChaPinDialog);
        assertTrue(dialog.isShowing());
        // The dialog closes once the ad shows, so the report is read only after that.
        TestSupport.waitFor(() -> !dialog.isShowing());
        String report = nextReport();
        assertTrue(report.contains("adType=2"));
        assertTrue(report.contains("adEcpm=0"));
    }

    @Test
    public void forcedInterstitialOfAnEmptyUnitClosesTheLoadingDialogWhenItGivesUp() {
        CommonDataCacheUtils.writeBoolean(CommonDataKey.FORCELOADAD_BOOL, true);
        config.setChapingUnit("");
        new ChaPinFactory(activity, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // With an empty unit the dialog still shows 5 s in (1 + 2 + 2) and is gone one second
        // later, so giving up falls between 5 and 6 s of looper time.
        idleFor(1 + 2 + 2);
        assertTrue(dialog.isShowing());
        idleFor(1);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void interstitialWithoutForceShowsNoDialog() throws InterruptedException {
        config.setChapingUnit("chaping-1");
        new ChaPinFactory(activity, 1);

        // No force flag is written in this test, so no dialog appears, yet the show report still
        // arrives.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(nextReport().contains("adType=2"));
    }

    @Test
    public void splashRendersThenClosesAfterItsCountdown() throws InterruptedException {
        config.setKaipingUnit("splash-1");
        AtomicBoolean rendered = new AtomicBoolean();
        AtomicBoolean closed = new AtomicBoolean();
        // Only render and close are recorded; onAdLoadFailed stays empty because this test sets a
        // unit.
        new KaipingFactory(activity, container, new KaipingFactory.KaipingAdCallBack() {
            @Override
            public void onAdClose() {
                closed.set(true);
            }

            @Override
            public void onAdRendered() {
                rendered.set(true);
            }

            @Override
            public void onAdLoadFailed() {
            }
        });

        TestSupport.waitFor(rendered::get);
        assertEquals(1, container.getChildCount());
        assertTrue(nextReport().contains("adType=1"));
        assertFalse(closed.get());
        // The splash closes itself three seconds of looper time after rendering, with no user
        // action.
        idleFor(3);
        assertTrue(closed.get());
    }

    @Test
    public void rewardVideoLoadsThenShowsAndCallsBack() throws InterruptedException {
        config.setJiliUnit("reward-1");
        AtomicBoolean loaded = new AtomicBoolean();
        AtomicBoolean closed = new AtomicBoolean();
        JiliFactory factory = new JiliFactory(activity, new JiliFactory.JiLiAdCallBack() {
            @Override
            public void onAdClose() {
                closed.set(true);
            }

            @Override
            public void onLoadFinished() {
                loaded.set(true);
            }
        });
        // Loading and showing are separate steps: onLoadFinished fires after loadAd alone, and the
        // close callback comes only after showAd.
        factory.loadAd();
        TestSupport.waitFor(loaded::get);
        assertFalse(closed.get());

        factory.showAd();
        TestSupport.waitFor(closed::get);
        assertTrue(nextReport().contains("adType=3"));
    }

    @Test
    public void rewardVideoOfAnEmptyUnitFinishesUnloadedAfterItsRetries() {
        config.setJiliUnit("");
        AtomicBoolean finished = new AtomicBoolean();
        JiliFactory factory = new JiliFactory(activity, new JiliFactory.JiLiAdCallBack() {
            @Override
            public void onAdClose() {
            }

            @Override
            public void onLoadFinished() {
                finished.set(true);
            }
        });
        factory.loadAd();
        // With an empty unit, onLoadFinished has not fired 2 s in but has by 3 s, so the load
        // reports finished, without an ad, once its retries are spent.
        idleFor(1 + 1);
        assertFalse(finished.get());
        idleFor(1);
        assertTrue(finished.get());
    }
}
