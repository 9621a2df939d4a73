/*
 * Walks the add-device flow page by page. The device list opens the link hints, the hints open the
 * scanner, and a scan result opens the link page only in check mode. The link page leads to Wi-Fi
 * set-up, which ends in the live view with the device count raised by one. Each page is built
 * alone, and the intent it starts is read back to build the next. Delays on the link pages are
 * passed by advancing the main looper's clock, and the last test checks that destroying those
 * pages stops their pending work.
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
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.welbero.R;
import com.welbero.TestSupport;
import com.welbero.pref.UserInfoPref;
import com.welbero.util.dialog.ScanFailDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceFlowTest {
    private UserInfoPref userInfo;

    @Before
    public void setUp() {
        // Check mode and the device count below depend on starting from an empty store.
        userInfo = TestSupport.freshUserInfo();
    }

    /**
     * Reads the next activity that page started and fails unless it is of the expected class; the
     * intent is returned so its extras can build the next page.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void selectingADeviceLeadsThroughTheHintsToTheScanner() {
        SelectDeviceActivity select = Robolectric.buildActivity(SelectDeviceActivity.class).setup().get();
        ListView list = select.findViewById(R.id.list_view);
        // The list holds three device types, and its first row is the camera.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("智能摄像头", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        row.findViewById(R.id.layout_item).performClick();
        Intent hints = next(select, LinkHintActivity.class);

        // Built from the intent the list started, so the hints page receives whatever the row
        // passed.
        LinkHintActivity hint = Robolectric.buildActivity(LinkHintActivity.class, hints).setup().get();
        CharSequence text = ((TextView) hint.findViewById(R.id.tv_hint_content)).getText();
        assertTrue(text.toString().startsWith("1、请确保设备与手机的距离小于1米"));
        hint.findViewById(R.id.btn_next).performClick();
        next(hint, CustomCaptureActivity.class);
    }

    @Test
    public void aScanOpensTheLinkPageOnlyInCheckMode() {
        LinkHintActivity hint = Robolectric.buildActivity(LinkHintActivity.class).setup().get();
        hint.findViewById(R.id.btn_next).performClick();
        Intent scan = next(hint, CustomCaptureActivity.class);
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, "device-1");

        // The scan result comes back as an activity result; outside check mode it only shows
        // ScanFailDialog, whose confirm button dismisses it and starts nothing.
        shadowOf(hint).receiveResult(scan, Activity.RESULT_OK, result);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ScanFailDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(hint).getNextStartedActivity());

        // With check mode on, the same result opens the link page instead.
        userInfo.setCheckMode(true);
        shadowOf(hint).receiveResult(scan, Activity.RESULT_OK, result);
        next(hint, LinkDeviceActivity.class);
    }

    @Test
    public void linkingEndsInTheLiveViewWithOneMoreDeviceAndClosesTheFlow() {
        // All four flow pages are kept open so the test can see that finishing the Wi-Fi step
        // closes every one of them.
        SelectDeviceActivity select = Robolectric.buildActivity(SelectDeviceActivity.class).setup().get();
        LinkHintActivity hint = Robolectric.buildActivity(LinkHintActivity.class).setup().get();
        LinkDeviceActivity link = Robolectric.buildActivity(LinkDeviceActivity.class).setup().get();
        View linkNext = link.findViewById(R.id.btn_next);
        assertEquals(View.GONE, linkNext.getVisibility());
        // The link page's next button stays hidden until five seconds of looper time pass, then
        // appears under the connected title.
        idleFor(5);
        assertEquals(View.VISIBLE, linkNext.getVisibility());
        assertEquals("连接成功！", ((TextView) link.findViewById(R.id.tv_title)).getText().toString());
        linkNext.performClick();
        Intent wifiIntent = next(link, LinkWifiActivity.class);

        LinkWifiActivity wifi = Robolectric.buildActivity(LinkWifiActivity.class, wifiIntent).setup().get();
        wifi.findViewById(R.id.btn_next).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The Wi-Fi step's loading dialog closes within five seconds. A toast follows, then the
        // live view with isAdd=add, then all four pages finishing.
        idleFor(5);
        assertFalse(loading.isShowing());
        assertEquals("连接成功！", ShadowToast.getTextOfLatestToast());
        Intent play = next(wifi, PlayVideoActivity.class);
        assertEquals("add", play.getStringExtra("isAdd"));
        assertTrue(select.isFinishing());
        assertTrue(hint.isFinishing());
        assertTrue(link.isFinishing());
        assertTrue(wifi.isFinishing());

        // Opening the live view from the add intent raises the device count to 1; opening it
        // without that extra leaves the count at 1.
        Robolectric.buildActivity(PlayVideoActivity.class, play).setup();
        assertEquals(1, userInfo.getDeviceNum());
        Robolectric.buildActivity(PlayVideoActivity.class).setup();
        assertEquals(1, userInfo.getDeviceNum());
    }

    @Test
    public void leavingTheLinkPagesWhileTheyWaitEndsTheirWork() {
        LinkHintActivity hint = Robolectric.buildActivity(LinkHintActivity.class).setup().get();
        // The link page is destroyed before its delay ends, and the Wi-Fi page is destroyed after
        // its next button has started the wait.
        Robolectric.buildActivity(LinkDeviceActivity.class).setup().pause().stop().destroy();
        ActivityController<LinkWifiActivity> wifi = Robolectric.buildActivity(LinkWifiActivity.class).setup();
        wifi.get().findViewById(R.id.btn_next).performClick();
        wifi.pause().stop().destroy();
        // Five seconds is past both delays; nothing starts and the hints page stays open, so the
        // pending work did not run after destroy.
        idleFor(5);

        assertNull(shadowOf(wifi.get()).getNextStartedActivity());
        assertFalse(hint.isFinishing());
    }
}
