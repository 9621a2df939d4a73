/*
 * Reads and writes booleans and strings in one MMKV instance with the ID CommonData, which
 * mmkvWithID opens on every call. readBooleanChecked wraps readBoolean so that the ad-switch keys
 * listed by CommonDataKey.isKnownBoolKey read false whenever the stored privacy flag is true.
 */
package com.welbero.ad;

import com.tencent.mmkv.MMKV;

/**
 * 通用数据缓存（MMKV）
 */
public class CommonDataCacheUtils {


    private static final String COMMONDATAKEY = "CommonData";

    public static boolean readBoolean(String key, boolean defaultValue) {
        return MMKV.mmkvWithID(COMMONDATAKEY).decodeBool(key, defaultValue);
    }

    public static String readString(String key, String defaultValue) {
        // Same as readStringRaw, with no check applied.
        return readStringRaw(key, defaultValue);
    }

    public static boolean readBooleanChecked(String key, boolean defaultValue) {
        //已查看隐私协议时，这些广告开关直接返回 false
        if (CommonDataKey.isKnownBoolKey(key)) {
            // The privacy key is not in the known-key list, so this nested call reads it directly
            // and does not recurse again.
            boolean cachedAgree = readBooleanChecked(CommonDataKey.IS_LOOK_XIEYI_BOOL, false);
            if (cachedAgree) {
                return false;
            }
        }
        return readBoolean(key, defaultValue);
    }

    public static String readStringRaw(String key, String defaultValue) {
        return MMKV.mmkvWithID(COMMONDATAKEY).decodeString(key, defaultValue);
    }

    public static void writeString(String key, String value) {
        MMKV.mmkvWithID(COMMONDATAKEY).encode(key, value);
    }

    public static void writeBoolean(String key, boolean save) {
        MMKV.mmkvWithID(COMMONDATAKEY).encode(key, save);
    }

}
