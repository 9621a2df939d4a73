/*
 * Holds string constants for ad setup: a certificate asset file name, public ad ID and key
 * strings, and private groups of ad unit ID strings. The ad classes in this package get their app
 * and unit IDs from AdUnitUtils, not from these fields.
 */
package com.welbero.ad;

public class Constants {

    /**
     * Only the asset's file name is stored here, and the .pem suffix marks it as a PEM
     * certificate.
     */
    public final static String ASSET_FILE_NAME_CERT = "com.carillegal.ldm.opnd.cert.pem";


    public static final String HG_DOUDI  = "889702173";
    public static final String HG_KAIPING  = "103062363";

    /**
     * These are plain literals, so any code reading them gets exactly this text, with no lookup or
     * substitution.
     */
    public static final String AD_ID  = "YOUR_AD_APP_ID";
    public static final String AD_DD_KEY  = "YOUR_AD_DD_KEY";
    public static final String AD_DD_ID  = "890077156";
    public static final String YOUMENKEY  = "YOUR_UMENG_APP_KEY";








    /**
     * The private constants can be read only inside this class. They fall into four groups: three
     * groups have six IDs and the last has five. Within a group, the chaping, chaping_b and
     * chaping_c entries hold the same value as each other.
     */
    private final static String xiaomi_kaiping="102941668";
    private final static String xiaomi_jili="102941670";
    private final static String xiaomi_chaping="102942113";
    private final static String xiaomi_chaping_b="102942113";
    private final static String xiaomi_chaping_c="102942113";
    private final static String xiaomi_banner="102941478";
    //vivo
    private final static String vivo_kaiping="102937380";
    private final static String vivo_jili="102941669";
    private final static String vivo_chaping="102941479";
    private final static String vivo_chaping_b="102941479";
    private final static String vivo_chaping_c="102941479";
    private final static String vivo_banner="102942015";
    //oppo
    private final static String oppo_kaiping="103175699";
    private final static String oppo_jili="103175394";
    private final static String oppo_chaping="103175866";
    private final static String oppo_chaping_b="103175866";
    private final static String oppo_chaping_c="103175866";
    private final static String oppo_banner="103176835";
    //huawei
    private final static String huawei_kaiping="102755697";
    private final static String huawei_jili="102756501";
    private final static String huawei_chaping="102756256";
    private final static String huawei_chaping_b="102756256";
    private final static String huawei_banner="102755700";


}
