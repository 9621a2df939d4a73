/*
 * Robolectric test of CustomCaptureActivity's camera permission flow. One activity sees a
 * permission hint dialog while the camera permission is requested, and granting it closes the hint
 * and keeps the activity open. A second activity receives a refusal and is expected to finish.
 */
package com.welbero.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.welbero.util.PermissionUtils;
import com.welbero.util.dialog.PermissionHintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomCaptureActivityTest {
    /**
     * Passed as the requested permissions in each simulated result, with one grant value per
     * entry.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    @Test
    public void explainsTheCameraWhileItIsAskedForAndClosesWhenRefused() {
        CustomCaptureActivity granted = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof PermissionHintDialog);
        assertTrue(hint.isShowing());
        // Simulates the system's answer with the request code the activity uses for the camera.
        granted.onRequestPermissionsResult(PermissionUtils.CODE_CAMERA, CAMERA, new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(hint.isShowing());
        assertFalse(granted.isFinishing());

        // A fresh instance, so the refusal is not affected by the grant above.
        CustomCaptureActivity refused = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        refused.onRequestPermissionsResult(PermissionUtils.CODE_CAMERA, CAMERA, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
    }
}
