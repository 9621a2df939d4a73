/*
 * Stand-in for Tencent's MMKV, whose served library needs Android native code: a real key-value
 * store over Android SharedPreferences, one file per id, with the members this app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
    private static Context sContext;

    private final SharedPreferences mPreferences;
    private boolean mLastWrite = true;

    private MMKV(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /** Must run once, in the Application, before any store is opened; returns the stores' folder. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // Unlike MMKV, whose files sit in the mmkv folder under the files folder, these are
        // SharedPreferences files named mmkv_ plus the id.
        return sContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV mmkvWithID(String id) {
        if (sContext == null) {
            throw new IllegalStateException("MMKV.initialize(context) has not run");
        }
        return new MMKV(sContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public boolean encode(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    /** Written at once, as MMKV does; commit() then answers whether that write succeeded. */
    public MMKV putString(String key, String value) {
        mLastWrite = encode(key, value);
        return this;
    }

    public boolean commit() {
        return mLastWrite;
    }

    /** The values live in SharedPreferences' own memory copy, which follows the file. */
    public void clearMemoryCache() {
    }

    public void clearAll() {
        mPreferences.edit().clear().commit();
    }
}
