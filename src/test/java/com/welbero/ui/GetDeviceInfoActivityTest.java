/*
 * Robolectric test of GetDeviceInfoActivity's copy-link flow. The same button is clicked twice,
 * and each click opens a new hint dialog. The first dialog is cancelled: it closes and the
 * clipboard stays empty. The second is confirmed through its agree button: it closes, the
 * clipboard holds the expected link as its first item, and a confirmation toast appears.
 */
package com.welbero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.welbero.R;
import com.welbero.util.dialog.CommonHintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetDeviceInfoActivityTest {

    @Test
    public void copyingTheLinkFillsTheClipboardAndCancelOnlyCloses() {
        GetDeviceInfoActivity activity = Robolectric.buildActivity(GetDeviceInfoActivity.class).setup().get();
        // Read after each dialog closes, to tell whether that dialog wrote anything.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        activity.findViewById(R.id.btn_get_device_info).performClick();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        assertTrue(cancelled instanceof CommonHintDialog);
        cancelled.findViewById(R.id.tv_cancel).performClick();
        assertFalse(cancelled.isShowing());
        // A null primary clip proves that cancelling copied nothing.
        assertNull(clipboard.getPrimaryClip());

        activity.findViewById(R.id.btn_get_device_info).performClick();
        // The latest dialog is now the one from the second click, not the cancelled one.
        Dialog copied = ShadowDialog.getLatestDialog();
        // The agree button carries the copy-link label.
        assertEquals("复制链接", ((android.widget.Button) copied.findViewById(R.id.btn_agree)).getText().toString());
        copied.findViewById(R.id.btn_agree).performClick();
        assertFalse(copied.isShowing());
        assertEquals("https://shop.example/item.htm?id=000000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制链接成功", ShadowToast.getTextOfLatestToast());
    }
}
