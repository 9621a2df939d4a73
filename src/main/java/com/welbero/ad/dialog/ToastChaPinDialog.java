package com.welbero.ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;

import com.welbero.R;

/**
 * Small "ad loading" notice shown while a forced interstitial loads. It cannot be cancelled; the
 * factory dismisses it when the ad shows.
 */
public class ToastChaPinDialog extends Dialog {

    public ToastChaPinDialog(Activity activity) {
        super(activity, R.style.loading_dialog);
        setContentView(R.layout.dialog_toast_chapin_dialog);
        // Neither back nor an outside tap closes it. Only a dismiss call from code does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
    }
}
