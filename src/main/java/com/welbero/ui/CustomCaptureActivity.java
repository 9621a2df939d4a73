/*
 * Runs a barcode scanner on the zxing-android-embedded CaptureManager, framed by a custom
 * viewfinder and a back button. onCreate connects the manager to the scanner view and starts
 * decoding. Each lifecycle callback then forwards to the manager and stops or restarts the
 * viewfinder animation. When the camera permission check fails, a hint dialog stays up until the
 * permission result arrives; a denial closes the screen. An ad factory is created only when the
 * cached flag allows it, and it is destroyed with the activity.
 */
package com.welbero.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.welbero.R;
import com.welbero.ad.ChaPinFactory;
import com.welbero.ad.CommonDataCacheUtils;
import com.welbero.ad.CommonDataKey;
import com.welbero.base.app.BaseNoTitleActivity;
import com.welbero.util.PermissionUtils;
import com.welbero.util.dialog.PermissionHintDialog;
import com.welbero.util.view.CustomViewfinderView;

public class CustomCaptureActivity extends BaseNoTitleActivity {

    private DecoratedBarcodeView mBarcodeView;
    private CaptureManager mCaptureManager;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvHint;
    private CustomViewfinderView viewFinder;
    /**
     * Non-null only when the permission check failed in onCreate; both onRequestPermissionsResult
     * and onDestroy rely on that null check.
     */
    private PermissionHintDialog permissionHintDialog;
    private LinearLayout layoutUpload;
    private ChaPinFactory mCreateAdChaPinFactory;

    //设置状态栏透明
    public final void setTranslucentStatus() {
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        setTranslucentStatus();
        setContentView(R.layout.activity_zxing_layout);
        mBarcodeView = findViewById(R.id.zxing_barcode_scanner);
        mCaptureManager = new CaptureManager(this, mBarcodeView);
        // Reads scan options from the launching intent, such as the one IntentIntegrator builds in
        // LinkHintActivity, and restores saved state; decode then starts scanning, and the manager
        // hands the result back to the caller.
        mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        mCaptureManager.decode();
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvHint = findViewById(R.id.zxing_status_view);
        viewFinder = findViewById(R.id.zxing_viewfinder_view);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!PermissionUtils.checkCameraPermission(mContext, this)) {
            permissionHintDialog = new PermissionHintDialog(mContext);
            permissionHintDialog.show();
        }
        // Created only when the cached OTHERPAGEWINDOWC_BOOL flag is true, so the factory may
        // stay null; onDestroy checks for that.
        if (CommonDataCacheUtils.readBooleanChecked(CommonDataKey.OTHERPAGEWINDOWC_BOOL, false)) {
            mCreateAdChaPinFactory = new ChaPinFactory(CustomCaptureActivity.this, 1);
        }
    }

    @Override
    public void onDestroy() {
        // The viewfinder is nulled here; onPause and onResume dereference it, so this must stay
        // the last use of the field.
        mCaptureManager.onDestroy();
        viewFinder.stopAnimation();
        viewFinder = null;
        if (permissionHintDialog != null) {
            permissionHintDialog.dismiss();
        }
        if (mCreateAdChaPinFactory != null) {
            mCreateAdChaPinFactory.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request, CODE_CAMERA, is handled: a denied or cancelled request closes the
        // scanner, and the hint dialog is dismissed either way.
        switch (requestCode) {
            case PermissionUtils.CODE_CAMERA:
                // An empty grantResults array means the request was cancelled, which is treated
                // the same as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                }
                if (permissionHintDialog != null) {
                    permissionHintDialog.dismiss();
                }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees key events first; the default handling runs only when the view
        // returns false.
        return mBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureManager.onPause();
        // Pausing, then stopping, leaves the animation fully stopped while the screen is in the
        // background.
        viewFinder.pauseAnimation();
        viewFinder.stopAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCaptureManager.onResume();
        // Stopping before starting means each resume restarts the animation from a stopped state.
        viewFinder.stopAnimation();
        viewFinder.startAnimation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the manager's state so it can be restored by the savedInstanceState argument given
        // to initializeFromIntent.
        mCaptureManager.onSaveInstanceState(outState);
    }

}
