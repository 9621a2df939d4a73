/*
 * Exposes one process-wide store over the "userinfo" preferences file, with getters and setters
 * for a check-mode flag, a privacy-shown flag and a device number. Getters fall back to false,
 * false and 0 when a key was never written. Setters ignore the commit result.
 */
package com.welbero.pref;

import android.content.Context;

public class UserInfoPref extends PreferenceOpenHelper{
    private static UserInfoPref userInfoPref;

    /**
     * Uses double-checked locking, so only the first caller's Context is kept; every later call
     * returns that same instance, whatever context it passes.
     */
    public static UserInfoPref getInstance(Context context) {
        if (userInfoPref == null) {
            synchronized (UserInfoPref.class) {
                if (userInfoPref == null) {
                    userInfoPref = new UserInfoPref(context, Keys.USERINFO);
                }
            }
        }
        return userInfoPref;
    }
    public UserInfoPref(Context context, String name) {
        super(context, name);
    }

    /**
     * Keys of the stored values; USERINFO is the file name itself, not a stored key.
     */
    public interface Keys {
        String USERINFO = "userinfo";
        String IS_SHOW_PRIVACY = "is_show_privacy";
        String DEVICE_NUM = "device_num";
        String IS_CHECK_MODE = "is_check_mode";
    }

    public boolean isCheckMode() {
        return readBoolean(Keys.IS_CHECK_MODE, false);
    }
    public boolean isShowPrivacy() {
        return readBoolean(Keys.IS_SHOW_PRIVACY, false);
    }

    /**
     * Returns 0 until setDeviceNum has been called at least once.
     */
    public int getDeviceNum() {
        return readInt(Keys.DEVICE_NUM, 0);
    }

    public void setShowPrivacy(boolean showPrivacy) {
        writeBoolean(Keys.IS_SHOW_PRIVACY, showPrivacy);
    }

    public void setDeviceNum(int deviceNum) {
        writeInt(Keys.DEVICE_NUM, deviceNum);
    }
    public void setCheckMode(boolean checkMode) {
        writeBoolean(Keys.IS_CHECK_MODE, checkMode);
    }

}
