package com.welbero.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base for named preference files opened in private mode; subclasses add typed getters and setters
 * on top of the read and write helpers.
 */
public abstract class PreferenceOpenHelper {

    private static SharedPreferences localSharedPreferences;
    private Context context;
    private String name;
    private int mode;

    public PreferenceOpenHelper(Context context, String name) {
        super();
        this.context = context;
        this.name = name;
        this.mode = Context.MODE_PRIVATE;
    }


    //读取sp的Boolean

    public boolean readBoolean(String key, boolean defaultValue) {
        SharedPreferences sp = getPreferences();
        return sp.getBoolean(key, defaultValue);
    }

    //读取sp的Int信息

    public int readInt(String key, int defaultValue) {
        SharedPreferences sp = getPreferences();
        return sp.getInt(key, defaultValue);
    }

    /**
     * Opened on first call and held in a static field shared by all instances and subclasses;
     * later calls return that object without looking at name.
     */
    public final SharedPreferences getPreferences() {
        if (localSharedPreferences == null)
            localSharedPreferences = context.getSharedPreferences(name, mode);
        return localSharedPreferences;
    }

    //写boolean信息到sp
    public boolean writeBoolean(String key, boolean value) {
        SharedPreferences sp = getPreferences();
        SharedPreferences.Editor editor = sp.edit();
        // commit() writes synchronously and returns false if the write fails.
        return editor.putBoolean(key, value).commit();
    }

    //写int信息到sp
    public boolean writeInt(String key, int value) {
        SharedPreferences sp = getPreferences();
        SharedPreferences.Editor editor = sp.edit();
        return editor.putInt(key, value).commit();
    }

}
