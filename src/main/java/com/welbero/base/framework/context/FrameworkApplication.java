/*
 * Installs MultiDex before the base context is attached, and hands out wrappers that add dialog
 * and toast helpers to a given Context.
 */
package com.welbero.base.framework.context;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class FrameworkApplication extends MultiDexApplication {

    public FrameworkContext createFrameworkContext(Context ctx) {
        return new FrameworkContextTwyWrapper(ctx);
    }

    @Override
    public void attachBaseContext(Context base) {
        MultiDex.install(base);
        super.attachBaseContext(base);
    }
}
