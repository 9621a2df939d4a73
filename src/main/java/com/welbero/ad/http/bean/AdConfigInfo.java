/*
 * Holds one set of ad settings: an app key, a separate unit id for each ad format, and an OAID
 * certificate. Every getter turns a null field into an empty string, so callers always receive a
 * non-null String and can test for a missing unit with isEmpty instead of a null check. The
 * setters store whatever they are given, including null. That null then reads back as an empty
 * string, so a field that was never set and one explicitly cleared look the same to any reader of
 * this class.
 */
package com.welbero.ad.http.bean;

//广告信息
public class AdConfigInfo {
    private String adId;
    //        adKey	应用key
    private String adKey;
    //        bannerUnit	banner广告单元id
    private String bannerUnit;
    //        chapingUnit	插屏广告单元id
    private String chapingUnit;
    //    jiliUnit	激励广告单元id
    private String jiliUnit;
    //        kaipingDDUnit	开屏广告单元id
    private String kaipingDDUnit;
    //        kaipingUnit	开屏广告单元id
    private String kaipingUnit;
    //        oaidcertificate	OAID证书
    private String oaidcertificate;

    public String getAdId() {
        return adId == null ? "" : adId;
    }

    public String getAdKey() {
        return adKey == null ? "" : adKey;
    }

    public String getBannerUnit() {
        return bannerUnit == null ? "" : bannerUnit;
    }

    public String getChapingUnit() {
        return chapingUnit == null ? "" : chapingUnit;
    }

    public String getJiliUnit() {
        return jiliUnit == null ? "" : jiliUnit;
    }

    public String getKaipingDDUnit() {
        return kaipingDDUnit == null ? "" : kaipingDDUnit;
    }

    public String getKaipingUnit() {
        return kaipingUnit == null ? "" : kaipingUnit;
    }

    public String getOaidcertificate() {
        return oaidcertificate == null ? "" : oaidcertificate;
    }

    /**
     * Stored unchanged; only the getters apply the null-to-empty rule.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setBannerUnit(String bannerUnit) {
        this.bannerUnit = bannerUnit;
    }

    public void setChapingUnit(String chapingUnit) {
        this.chapingUnit = chapingUnit;
    }

    public void setJiliUnit(String jiliUnit) {
        this.jiliUnit = jiliUnit;
    }

    public void setKaipingDDUnit(String kaipingDDUnit) {
        this.kaipingDDUnit = kaipingDDUnit;
    }

    public void setKaipingUnit(String kaipingUnit) {
        this.kaipingUnit = kaipingUnit;
    }

    public void setOaidcertificate(String oaidcertificate) {
        this.oaidcertificate = oaidcertificate;
    }
}
