package com.welbero.base.app;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.welbero.util.statusbar.StatusBarUtil;

public abstract class BaseNoTitleActivity extends AbstractBaseActivity {
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // StatusBarUtil needs mContext, which only exists after the parent onCreate has finished.
        StatusBarUtil.applyStatusBar(mContext);
        super.supportRequestWindowFeature(1);
        if (isPortraitLocked()) {
            setRequestedOrientation(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
