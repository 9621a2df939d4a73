package com.welbero.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.welbero.R;
import com.welbero.base.app.BaseNoTitleActivity;

/**
 * Full-screen splash ad shown when the app returns from the background. It closes itself when the
 * ad closes or fails to load.
 */
public class SplashUtilsAdvertisementActivity extends BaseNoTitleActivity {
    private KaipingFactory mKaipingFactory;

    /**
     * Started from the application context, so it needs a new task. The int travels as the "type"
     * extra.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, SplashUtilsAdvertisementActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_advertisement);
        FrameLayout flAd = findViewById(R.id.fl_ad);
        // Both closing and a failed load end the activity, so the user is never left on an empty
        // screen. Rendering needs no action.
        mKaipingFactory = new KaipingFactory(this, flAd, new KaipingFactory.KaipingAdCallBack() {
            @Override
            public void onAdClose() {
                finish();
            }

            @Override
            public void onAdRendered() {
            }

            @Override
            public void onAdLoadFailed() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The factory is created in onCreate and is released here before the activity goes away.
        mKaipingFactory.destroy();
        super.onDestroy();
    }
}
