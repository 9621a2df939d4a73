/*
 * Base activity that builds a shared page frame: a transparent status bar with a spacer of the
 * same height, a title bar whose back button finishes the page, and a container into which the
 * subclass's content layout is inflated. onCreate then calls initView, initListener and initData
 * in that order. Loading dialogs and toasts go through the framework context wrapper from the
 * application. mProgressDialog is a separate dialog that can be dismissed from any thread through
 * mHandler.
 */
package com.welbero.base.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welbero.R;
import com.welbero.base.framework.context.FrameworkApplication;
import com.welbero.base.framework.context.FrameworkContext;
import com.welbero.base.framework.context.FrameworkContextTwyWrapper;

public abstract class BaseTitleActivity extends AppCompatActivity implements FrameworkContext, com.welbero.base.framework.FrameworkContext {
    private RelativeLayout mTitleLayout;
    private TextView mTitleTextView;
    private LinearLayout mContentLayout;
    private View mRootLayout;
    private ImageView mBackImageView;
    /** framework中的context对象 */
    protected FrameworkContextTwyWrapper contextWrapper;
    /**
     * Replaced by ShowLoadingTask and cleared by dismissProgressDialog, so at most one such dialog
     * is referenced at a time.
     */
    protected Dialog mProgressDialog = null;
    /**
     * Takes the looper of the thread that builds the activity, which is the main thread, so posted
     * work runs there.
     */
    protected Handler mHandler = new Handler();
    protected BaseTitleActivity mContext;
    private View viewTop;
    private ImageView ivRightView;
    private TextView tvRightTiltle;

    // 适配状态栏
    public static void makeStatusBarTransparent(Activity activity) {
        // Content is laid out behind a transparent status bar, and onCreate sizes view_top to the
        // bar's height so the title is not covered.
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 关闭对话框
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // From another thread the dismissal is posted to the main thread, since a dialog must
            // be touched there. The null check is repeated because the field may be cleared before
            // the post runs.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                    }
                });
            } else {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

    /**
     * A replacement layout must hold the ids looked up in onCreate, with view_top inside a
     * LinearLayout, since its layout params are cast to LinearLayout.LayoutParams.
     */
    public int getTitleLayoutId() {
        return R.layout.abs_title_layout;
    }

    /**
     * 容器颜色
     *
     * @return
     */
    public int getRootViewColor() {
        return R.color.root_view_color;
    }

    @Override
    public Context getContext() {
        return this.contextWrapper.getContext();
    }

    /**
     * 容器布局Id
     *
     * @return
     */
    public abstract Integer getContentLayoutId();

    /**
     * 状态栏高度
     *
     * @return
     */
    public float getStatusBarHeight() {
        // Reads the system status_bar_height dimension in pixels and returns 0 when the platform
        // does not define it.
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimension(resourceId);
        }
        return 0;
    }

    public int getTitleBarColor() {
        return R.color.white;
    }

    /**
     * 隐藏对话框
     */
    public void hideLoading() {
        // Closes the wrapper's dialog, not mProgressDialog.
        this.contextWrapper.dismissLoadDialog();
    }

    /**
     * 设置事件监听
     */
    public abstract void initListener();

    /**
     * 初始化data
     */
    public abstract void initData();

    /**
     * 初始化view
     */
    public abstract void initView();

    /** 关闭当前的Activity */
    public void closeActivity() {
        finish();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setContentView(getTitleLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (!(super.getApplication() instanceof FrameworkApplication)) {
            throw new IllegalArgumentException("The Application must extends FrameworkApplication");
        } else {
            // The wrapper must exist before the init hooks run, since showLoading, showToast and
            // getContext go through it.
            this.contextWrapper = (FrameworkContextTwyWrapper) ((FrameworkApplication) getApplication()).createFrameworkContext(this);
            mContext = (BaseTitleActivity) contextWrapper.getContext();

            //适配状态栏
            makeStatusBarTransparent(this);
            viewTop = findViewById(R.id.view_top);

            // 获取状态栏高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
            // A fractional height such as 24.5 px is cut to 24.
            params.height = (int) getStatusBarHeight();
            viewTop.setLayoutParams(params);

            mRootLayout = findViewById(R.id.root_layout);
            mTitleLayout = findViewById(R.id.act_top_title_layout);
            mTitleTextView = findViewById(R.id.activity_top_title_text);
            mBackImageView = findViewById(R.id.activity_top_title_back);
            mContentLayout = findViewById(R.id.content_layout);
            mBackImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    closeActivity();
                }

            });
            // Returning null leaves the container empty. The layout is inflated without a parent,
            // so the layout_ attributes on its root are ignored.
            if (getContentLayoutId() != null) {
                mContentLayout.setVisibility(View.VISIBLE);
                mContentLayout.addView(LayoutInflater.from(this).inflate(getContentLayoutId(), null));
            }
            mRootLayout.setBackgroundResource(getRootViewColor());
            mTitleLayout.setBackgroundResource(getTitleBarColor());
            // Views are found before listeners are set and data is loaded, so initListener and
            // initData can use what initView prepared.
            initView();
            initListener();
            initData();
        }
    }

    /**
     * 显示对话框
     *
     * @param message
     */
    public void showLoading(String message) {
        contextWrapper.showLoadDialog(message);
    }

    /** 可取消对话框 */
    public void showLoadingWithCancel(String message, DialogInterface.OnCancelListener mCancelListener, Runnable mExecuteRunable) {
        this.contextWrapper.showLoadDialogWithCallback(message, mCancelListener, mExecuteRunable);
    }

    /** What is still posted on mHandler, such as a page's delayed step, dies with the page. */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 吐司
    public void showToast(String message) {
        this.contextWrapper.showShortToast(message);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // mTitleTextView is only set in onCreate, so calling setTitle earlier throws a
        // NullPointerException.
        mTitleTextView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // Resolves the string itself and shows it in the custom title text.
        mTitleTextView.setText(this.getResources().getString(titleId));
    }
}
