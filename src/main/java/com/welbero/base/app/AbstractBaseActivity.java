/*
 * Base activity that, on creation, drops the title bar, locks portrait unless a subclass says
 * otherwise, and creates a framework context wrapper from the application. Toasts and getContext
 * go through that wrapper. The application must extend FrameworkApplication, or onCreate throws
 * IllegalArgumentException.
 */
package com.welbero.base.app;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.welbero.base.framework.FrameworkContext;
import com.welbero.base.framework.context.FrameworkApplication;
import com.welbero.base.framework.context.FrameworkContextTwyWrapper;

public abstract class AbstractBaseActivity extends AppCompatActivity implements FrameworkContext {
    /** framework中的context对象 */
    protected FrameworkContextTwyWrapper contextWrapper;
    /** 自身的context */
    protected AbstractBaseActivity mContext;
    /** 是否需要手势检测功能，子类有需要则覆盖 */
    protected boolean isNeedCheckGesture = false;
    /** 状态栏处理结果，主要是在状态栏控制后记录处理结果 */
    private int statusBarLightModeResult = 0;
    /** 有标题的resultcode */
    private static final int RESULTCODE_FINISH = 10001;
    /** 有标题的requestcode */
    private static final int REQUESTCODE_FINISH = 10002;


    /**
     * Subclasses return false to allow rotation.
     */
    public boolean isPortraitLocked() {
        return true;
    }

    /**
     * Works only after onCreate has created the wrapper.
     */
    public void showToast(String message) {
        this.contextWrapper.showShortToast(message);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(this.isPortraitLocked()) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if(!(super.getApplication() instanceof FrameworkApplication)) {
            throw new IllegalArgumentException("The Application must extends FrameworkApplication");
        }else {
            // The wrapper is made before super.onCreate, so it exists for the rest of creation.
            // mContext is only set afterwards.
            this.contextWrapper = (FrameworkContextTwyWrapper)((FrameworkApplication) getApplication()).createFrameworkContext(this);
            super.onCreate(bundle);
            this.mContext = (AbstractBaseActivity) contextWrapper.getContext();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper.getContext();
    }
}
