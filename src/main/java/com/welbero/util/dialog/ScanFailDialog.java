/*
 * Shows a full-width, centred notice that the confirm button dismisses.
 */
package com.welbero.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.welbero.R;

/**
 * Says that the scanned device is not recognised; its confirm button closes it.
 */
public class ScanFailDialog extends Dialog {

    public ScanFailDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_scan_fail);
        // Unlike the permission hint, it is left cancelable, so the back key also closes it.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The width fills the screen and the height follows the content.
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(wl);
        // The window's own background is cleared so that the layout's shape shows.
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
