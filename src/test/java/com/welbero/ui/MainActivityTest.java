/*
 * Robolectric tests of MainActivity. They cover the first-start consent dialog, the fetch of
 * remote ad switches and ad units, and navigation from the home and settings tabs. setUp hands
 * each test a fresh MockWebServer and fresh user prefs. serve installs a dispatcher that answers
 * every request with one status code, choosing the body by the request path. next consumes one
 * started-activity intent and checks its target. Work that finishes asynchronously is awaited with
 * TestSupport.waitFor before anything is asserted.
 */
package com.welbero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welbero.R;
import com.welbero.TestSupport;
import com.welbero.ad.AdUnitUtils;
import com.welbero.ad.CommonDataCacheUtils;
import com.welbero.ad.http.bean.AdConfigInfo;
import com.welbero.config.Constants;
import com.welbero.pref.UserInfoPref;
import com.welbero.util.dialog.UserPrivacyDialog;

import java.io.IOException;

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
public class MainActivityTest {
    /**
     * Switch rows for two channels. The tests expect only the oppo rows to take effect:
     * FullScreenAD on, ForceloadAD off, and BannerAD, which appears only for vivo, left at its
     * default.
     */
    private static final String SWITCHES = "{\"code\":200,\"data\":["
            + "{\"channel\":\"oppo\",\"configCode\":\"FullScreenAD\",\"openFlag\":true},"
            + "{\"channel\":\"oppo\",\"configCode\":\"ForceloadAD\",\"openFlag\":false},"
            + "{\"channel\":\"vivo\",\"configCode\":\"BannerAD\",\"openFlag\":true}]}";
    /**
     * Ad unit rows. The oppo adId and bannerUnit rows are expected to become the app id and the
     * banner unit. The vivo chapingUnit row is expected to be ignored, so that unit stays empty.
     */
    private static final String AD_UNITS = "{\"code\":200,\"data\":["
            + "{\"channel\":\"oppo\",\"configCode\":\"adId\",\"customParam\":\"app-1\"},"
            + "{\"channel\":\"oppo\",\"configCode\":\"bannerUnit\",\"customParam\":\"banner-1\"},"
            + "{\"channel\":\"oppo\",\"configCode\":\"remark\",\"customParam\":\"none\"},"
            + "{\"channel\":\"vivo\",\"configCode\":\"chapingUnit\",\"customParam\":\"vivo-1\"}]}";

    /**
     * Each test gets its own server; tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();
    private UserInfoPref userInfo;

    @Before
    public void setUp() {
        // Runs before any activity is built, so the start-up requests reach this server, as the
        // request counts below assume.
        TestSupport.pointAt(server);
        // These prefs start without consent, which is why the first test sees the dialog.
        userInfo = TestSupport.freshUserInfo();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private void serve(int httpCode) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A path containing configType=1 gets the ad units; every other request gets the
                // switches.
                String body = request.getPath().contains("configType=1") ? AD_UNITS : SWITCHES;
                return new MockResponse().setResponseCode(httpCode).setBody(body);
            }
        });
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Each call takes one intent off the queue, so calls must follow the order in which pages
        // were started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstStartAsksForConsentAndRefusingCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPrivacyDialog);
        assertTrue(dialog.isShowing());

        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_content)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first link is expected to open the user agreement and the second the privacy policy.
        links[0].onClick(dialog.findViewById(R.id.tv_privacy_content));
        Intent page = next(main, CommonWebTitleActivity.class);
        assertEquals("用户协议", page.getStringExtra("title"));
        links[1].onClick(dialog.findViewById(R.id.tv_privacy_content));
        assertEquals("隐私政策", next(main, CommonWebTitleActivity.class).getStringExtra("title"));

        dialog.findViewById(R.id.tv_refuse_privacy).performClick();
        assertTrue(main.isFinishing());
        assertFalse(userInfo.isShowPrivacy());
        // No request at all shows that the config fetch waits for consent.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void agreeingIsRememberedAndFetchesTheConfig() {
        serve(200);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree_privacy).performClick();

        assertTrue(userInfo.isShowPrivacy());
        // The switch only turns true once the server's switches have been applied.
        TestSupport.waitFor(() -> CommonDataCacheUtils.readBoolean("FullScreenAD_bool", false));
        // Clears the recorded dialogs, so a null below means the second start showed none.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void configRowsOfThisChannelBecomeTheSwitchesAndAdUnitsThenTheSdkStarts() {
        serve(200);
        userInfo.setShowPrivacy(true);
        Robolectric.buildActivity(MainActivity.class).setup();

        // isSdkReady only turns true after the SDK's start callback has run with init already
        // done.
        TestSupport.waitFor(TTAdSdk::isSdkReady);
        TestSupport.waitFor(() -> CommonDataCacheUtils.readBoolean("FullScreenAD_bool", false));
        // Read with a default of true, so a false result proves the server's explicit false was
        // stored.
        assertFalse(CommonDataCacheUtils.readBoolean("ForceloadAD_bool", true));
        assertFalse(CommonDataCacheUtils.readBoolean("BannerAD_bool", false));
        assertEquals("app-1", AdUnitUtils.getAppId());
        assertEquals("banner-1", AdUnitUtils.getBannerUnitId(0));
        // An empty string shows that the vivo row was skipped.
        assertEquals("", AdUnitUtils.getChaPinUnitId(0));
        assertTrue(TTAdSdk.isSdkReady());
    }

    @Test
    public void aServerThatIsDownChangesNothing() throws InterruptedException {
        serve(503);
        AdConfigInfo before = new AdConfigInfo();
        // A known app id is in place before start; a failed fetch must leave it unchanged.
        AdUnitUtils.setConfigInfo(before);
        before.setAdId("before");
        userInfo.setShowPrivacy(true);
        Robolectric.buildActivity(MainActivity.class).setup();

        // Both requests, switches and ad units, have been answered with 503.
        TestSupport.waitFor(() -> server.getRequestCount() == 2);
        // Nothing signals that failure handling has finished, so the test waits about 200 ms,
        // going through waitFor each round, before checking that nothing changed.
        for (int i = 0; i < 20; i++) {
            TestSupport.waitFor(() -> true);
            Thread.sleep(10);
        }
        assertFalse(CommonDataCacheUtils.readBoolean("FullScreenAD_bool", false));
        assertEquals("before", AdUnitUtils.getAppId());
    }

    @Test
    public void homeTabShowsOneTilePerDeviceAndOpensItsEntries() {
        userInfo.setShowPrivacy(true);
        userInfo.setDeviceNum(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView tiles = main.findViewById(R.id.list_view);
        // One tile per device: two devices give two rows.
        assertEquals(2, tiles.getAdapter().getCount());

        // getView builds the row for position 0, and clicking its item layout should open the
        // video page.
        tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.layout_item).performClick();
        next(main, PlayVideoActivity.class);
        main.findViewById(R.id.iv_add_device).performClick();
        next(main, SelectDeviceActivity.class);
        main.findViewById(R.id.layout_course).performClick();
        next(main, CourseActivity.class);
        main.findViewById(R.id.layout_service).performClick();
        next(main, GetDeviceInfoActivity.class);

        // Raising the count and then leaving and re-entering the home tab checks that the list is
        // rebuilt from the new count.
        userInfo.setDeviceNum(3);
        main.findViewById(R.id.tab_setting).performClick();
        main.findViewById(R.id.tab_home).performClick();
        // Runs the work posted by the tab switches before the count is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, tiles.getAdapter().getCount());
    }

    @Test
    public void settingsEntriesOpenTheirPagesAndTheVersionShows() {
        userInfo.setShowPrivacy(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_setting).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The settings fragment is looked up by its tag, and its view must be on screen.
        View setting = main.getSupportFragmentManager().findFragmentByTag("setting").getView();
        assertTrue(setting.isShown());

        // Three parallel arrays: row i must open a web page with title i and url i, so the order
        // of the three must stay aligned.
        int[] rows = {R.id.layout_user_protocol, R.id.layout_privacy_info, R.id.layout_sdk_info, R.id.layout_user_info};
        String[] titles = {"用户协议", "隐私政策", "第三方SDK共享清单", "个人信息收集清单"};
        String[] urls = {Constants.USER_PROTOCOL_URL_OPPO, Constants.PRIVACY_POLICY_URL_OPPO, Constants.SDK_INFO_LIST, Constants.USER_INFO_LIST};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            Intent page = next(main, CommonWebTitleActivity.class);
            assertEquals(titles[i], page.getStringExtra("title"));
            assertEquals(urls[i], page.getStringExtra("url"));
        }
        // Only checks that the shown version text contains 1.2.
        assertTrue(((TextView) setting.findViewById(R.id.tv_app_version)).getText().toString().contains("1.2"));
    }
}
