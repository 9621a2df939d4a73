/*
 * Collects the string keys used with CommonDataCacheUtils, along with suffix constants, and
 * decides which keys the privacy flag gates. Most key values end in a suffix that matches their
 * stored type, such as _bool or _str. IS_LOOK_XIEYI_BOOL, VERSION_CODE_INT and LOCAL_OAID_STR
 * carry no suffix. The values are what get stored, so changing a value orphans any data already
 * saved under the old one.
 */
package com.welbero.ad;

import android.text.TextUtils;

public class CommonDataKey {

    //存储广告操作位
    public static final String NOLEADPAGE_BOOL = "NoLeadpage_bool";
    /**
     * The value is the stored key exactly as written. Changing its spelling would stop earlier
     * saved values from being found.
     */
    public static final String FRISTOPEN_BOOL = "fristopen_bool";
    /**
     * 主动弹出广告弹窗（首页）
     */
    public static final String MAINPAGEWINDOWA_BOOL = "MainPageWindowA_bool";
    /**
     * 主动弹出广告弹窗（其他页面）
     */
    public static final String OTHERPAGEWINDOWB_BOOL = "OtherPageWindowB_bool";
    public static final String OTHERPAGEWINDOWC_BOOL = "OtherPageWindowC_bool";

    /**
     * 获取激励广告1
     */
    public static final String REWARDA_BOOL = "RewardA_bool";
    public static final String REWARDB_BOOL = "RewardB_bool";
    public static final String DOUBLEAD_BOOL = "DoubleAD_bool";

    public static final String BANNERAD_BOOL = "BannerAD_bool";
    public static final String FULLSCREENAD_BOOL = "FullScreenAD_bool";

    /**
     * 强行插屏广告
     */

    public static final String FORCELOADAD_BOOL = "ForceloadAD_bool";


    /**
     * 隐私协议状态
     */
    public static final String IS_LOOK_XIEYI_BOOL = "is_look_xieyi";


    //***************************** 后缀标识符 *****************************
    /**
     * 标识 boolean 类型变量的后缀标识符
     */
    public static final String POSTFIX_BOOL = "_bool";

    /**
     * 标识 float 类型变量的后缀标识符
     */
    public static final String POSTFIX_FLOAT = "_float";

    /**
     * 标识 double 类型变量的后缀标识符
     */
    public static final String POSTFIX_DOUBLE = "_double";

    /**
     * 标识 int 类型变量的后缀标识符
     */
    public static final String POSTFIX_INT = "_int";

    /**
     * 标识 long 类型变量的后缀标识符
     */
    public static final String POSTFIX_LONG = "_long";

    /**
     * 标识 String 类型变量的后缀标识符
     */
    public static final String POSTFIX_STR = "_str";

    public static final String POSTFIX_OBJECT = "_object";

    //***************************** 普通类型 *****************************
    /**
     * 当前版本号
     */
    public static final String VERSION_CODE_INT = "version_code";


    //***************************** 局部方法 *****************************
    /**
     * 是否为受隐私协议状态控制的广告开关 Key
     */
    public static boolean isKnownBoolKey(String key) {
        // A null or empty key is never gated, so readBooleanChecked falls through to a plain read.
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        // Compares exactly, case included, against ten keys. For example, "BannerAD_bool" matches,
        // but "bannerad_bool" and NOLEADPAGE_BOOL do not.
        return key.equals(FULLSCREENAD_BOOL) ||
                key.equals(FRISTOPEN_BOOL) ||
                key.equals(MAINPAGEWINDOWA_BOOL) ||
                key.equals(OTHERPAGEWINDOWB_BOOL) ||
                key.equals(OTHERPAGEWINDOWC_BOOL) ||
                key.equals(BANNERAD_BOOL) ||
                key.equals(DOUBLEAD_BOOL) ||
                key.equals(REWARDA_BOOL) ||
                key.equals(REWARDB_BOOL) ||
                key.equals(FORCELOADAD_BOOL);
    }


    //***************************** 解锁 Date *****************************
    public static final String JIESUO_DATE_ONE_STR_TYPE1 = "jiesuo_date_one_type1_str";
    /**
     * The JIESUO keys come in ONE and TWO pairs for types 1 to 4. Every value ends in _str, so
     * these keys are read and written as strings.
     */
    public static final String JIESUO_DATE_TWO_STRTYPE1 = "jiesuo_date_two_type1_str";
    public static final String JIESUO_DATE_ONE_STR_TYPE2 = "jiesuo_date_one_type2_str";
    public static final String JIESUO_DATE_TWO_STRTYPE2 = "jiesuo_date_two_type2_str";
    public static final String JIESUO_DATE_ONE_STR_TYPE3 = "jiesuo_date_one_type3_str";
    public static final String JIESUO_DATE_TWO_STRTYPE3 = "jiesuo_date_two_type3_str";
    public static final String JIESUO_DATE_ONE_STR_TYPE4 = "jiesuo_date_one_type4_str";
    public static final String JIESUO_DATE_TWO_STRTYPE4 = "jiesuo_date_two_type4_str";
    /**
     * Unlike the other string keys in this block, this value has no type suffix.
     */
    public static final String LOCAL_OAID_STR = "local_oaid";

}
