/*
 * Shows a full-width notice at the top of the screen that neither the back key nor an outside tap
 * can close.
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
 * Says why the camera is asked for, at the top of the screen while the system asks.
 */
public class PermissionHintDialog extends Dialog {

    public PermissionHintDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_permission_hint);
        // Not cancelable, so whoever shows it must dismiss it from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(wl);
        // A transparent window background lets only the layout's own shape show.
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
