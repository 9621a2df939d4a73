/*
 * Wraps a Context with helpers that keep one loading dialog and one toast on screen at a time, and
 * both may be requested from any thread. Calls made off the main thread are posted through
 * mHandler, while calls made on it run at once. Both paths share mLoadDialog and mToast. Showing a
 * dialog first dismisses any previous one. The static accessors read or replace the dialog field
 * directly.
 */
package com.welbero.base.framework.context;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welbero.util.LogUtil;
import com.welbero.util.dialog.CommonProgressDialogUtil;

public class FrameworkContextTwyWrapper implements com.welbero.base.framework.context.FrameworkContext {

    // 显示Toast
    private Toast mToast;

    protected Context mContext;

    /**
     * new Handler() binds to the looper of the thread that builds the wrapper, so posted work runs
     * there; the off-main-thread branches rely on the wrapper being built on the main thread.
     */
    protected Handler mHandler = new Handler();

    // 读取对话框
    private Dialog mLoadDialog = null;

    public FrameworkContextTwyWrapper(Context ctx) {
        mContext = ctx;
    }

    public void showLoadDialog(String message) {
        showLoadDialogWithCallback(message, null, null);
    }

    /**
     * cancelListener decides cancelability: with a listener the user can back out and the listener
     * fires, and with null the dialog cannot be cancelled. successRunnable runs on the main thread
     * right after show(). When called off the main thread, the method returns before the dialog
     * exists.
     */
    public void showLoadDialogWithCallback(final String msg, final DialogInterface.OnCancelListener cancelListener, final Runnable successRunnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 在主线程中运行
            LogUtil.logDebug("mainhandler--->" + msg);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadDialog != null) {
                        // This runs on the main thread, so dismissLoadDialog takes its direct
                        // branch and closes the previous dialog only if it is still showing; the
                        // field is then overwritten either way.
                        dismissLoadDialog();
                    }
                    mLoadDialog = createLoadDialog(msg);
                    if (cancelListener != null) {
                        mLoadDialog.setCancelable(true);
                        mLoadDialog.setOnCancelListener(cancelListener);
                    } else {
                        mLoadDialog.setCancelable(false);
                    }
                    mLoadDialog.show();
                    if (successRunnable != null) {
                        successRunnable.run();
                    }
                }
            });
        } else {
            // 在主线程中运行
            LogUtil.logDebug(msg);
            if (mLoadDialog != null) {
                dismissLoadDialog();
            }
            mLoadDialog = createLoadDialog(msg);
            if (cancelListener != null) {
                mLoadDialog.setCancelable(true);
                mLoadDialog.setOnCancelListener(cancelListener);
            } else {
                mLoadDialog.setCancelable(false);
            }
            mLoadDialog.show();
            if (successRunnable != null) {
                successRunnable.run();
            }
        }
    }

    public void dismissLoadDialog() {
        // Off the main thread the dismiss is always posted, so it runs after a show posted before
        // it. On it, a dialog that exists but is not showing is left in place and stays referenced.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again, because no dialog may have been shown, or another posted
                    // dismiss may already have cleared the field.
                    if (mLoadDialog != null) {
                        mLoadDialog.dismiss();
                        mLoadDialog = null;
                    }
                }
            });
        } else if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }

    public Dialog createLoadDialog(String message) {
        return CommonProgressDialogUtil.createProgressDialog(mContext, message);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Cancelling the previous toast before making a new one means a burst of calls shows only the
     * latest message instead of queuing them.
     */
    public final void showToast(Context context, String msg, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, duration);
        } else {
            mToast.cancel();
            mToast = Toast.makeText(context, msg, duration);
        }
        mToast.show();
    }

    public void showShortToast(String toast) {
        showToastWithDuration(toast, Toast.LENGTH_SHORT);
    }

    public void showToastWithDuration(final String msg, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The static postToast just calls showToast on this wrapper with the same
                    // arguments.
                    postToast(FrameworkContextTwyWrapper.this, mContext, msg, duration);
                }
            });
        } else {
            showToast(mContext, msg, duration);
        }
    }

    public static Dialog getLoadDialog(FrameworkContextTwyWrapper frameworkContextTwyWrapper) {
        return frameworkContextTwyWrapper.mLoadDialog;
    }

    public static Dialog setLoadDialog(FrameworkContextTwyWrapper frameworkContextTwyWrapper, Dialog d) {
        frameworkContextTwyWrapper.mLoadDialog = d;
        return d;
    }

    public static void postToast(FrameworkContextTwyWrapper frameworkContextTwyWrapper, Context mContext, String msg, int duration) {
        frameworkContextTwyWrapper.showToast(mContext, msg, duration);
    }
}
