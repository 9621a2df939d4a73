/*
 * Backs a named SharedPreferences file with typed boolean and int reads and writes for subclasses
 * to build on. Every call goes through getPreferences, which opens the file in private mode on
 * first use. It then keeps the handle in a static field, so all instances of every subclass share
 * whichever file the first caller opened. Writes use commit, so they block until the data is
 * stored.
 */
package com.welbero.pref;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceOpenHelper {

    /**
     * Static, so it is shared across instances; the name passed to later constructors has no
     * effect once this is set.
     */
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
        return getPreferences().getBoolean(key, defaultValue);
    }

    //读取sp的Int信息

    public int readInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    /**
     * Opens the file lazily on the first read or write; later calls return the cached handle.
     */
    public final SharedPreferences getPreferences() {
        if (localSharedPreferences == null)
            localSharedPreferences = context.getSharedPreferences(name, mode);
        return localSharedPreferences;
    }

    //写boolean信息到sp
    public boolean writeBoolean(String key, boolean value) {
        // Each write opens its own editor and commits one key, returning false if the store could
        // not be written.
        return getPreferences().edit().putBoolean(key, value).commit();
    }

    //写int信息到sp
    public boolean writeInt(String key, int value) {
        return getPreferences().edit().putInt(key, value).commit();
    }

}
