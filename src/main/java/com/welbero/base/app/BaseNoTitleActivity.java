/*
 * Activity base that applies the status bar style after the parent's creation, then asks again for
 * no title and for portrait.
 */
package com.welbero.base.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.welbero.util.statusbar.StatusBarUtil;

public abstract class BaseNoTitleActivity extends AbstractBaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, since mContext is only set there.
        StatusBarUtil.applyStatusBar(mContext);
        super.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isPortraitLocked()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
