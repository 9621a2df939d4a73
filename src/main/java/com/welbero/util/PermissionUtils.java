/*
 * Checks runtime permissions and, when one is missing, asks for it through either an Activity or a
 * Fragment. The answer arrives later in that host's permission-result callback, matched by the
 * request code passed here, such as CODE_CAMERA.
 */
package com.welbero.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtils {
    /**
     * 相机权限
     */
    public static final int CODE_CAMERA = 1001;
    /**
     * 读写内存卡权限读内存
     */
    public static final int READ_EXTERNAL_STORAGE = 1002;
    /**
     * 写内存
     */
    public static final int WRITE_EXTERNAL_STORAGE = 1003;


    /**
     * 检查相机权限，没有权限时发起申请
     * @param context 用于检查权限的Context
     * @param host 发起申请的对象，必须为Activity或者Fragment
     * @return true ：该应用程序具有此权限  false :该应用程序不具有此权限
     */
    public static boolean checkCameraPermission(Context context, Object host) {
        // A false return means a request has just started, not that it was refused; the caller
        // waits for the host's callback before using the camera.
        if (!hasPermission(context,Manifest.permission.CAMERA)) {
            requestPermissions(host, new String[] {Manifest.permission.CAMERA}, CODE_CAMERA);
            return false;
        }
        return true;
    }


    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    public static void requestPermissions(Object host, String[] permissions, int requestCode) {
        // The host's type picks the API; anything else, null or a Context that is not an Activity
        // included, throws ClassCastException.
        if (host instanceof Activity)
            ActivityCompat.requestPermissions((Activity)host, permissions, requestCode);
        else if (host instanceof Fragment)
            ((Fragment)host).requestPermissions(permissions, requestCode);
        else
            throw new ClassCastException("context类型错误，必须为Activity或者Fragment或其子类");
    }
}
