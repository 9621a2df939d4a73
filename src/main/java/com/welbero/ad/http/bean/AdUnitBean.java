/*
 * Holds one config entry with boxed fields, so an absent value stays null. Only channel,
 * configCode and customParam can be read, and unlike AdConfigInfo these getters can return null.
 */
package com.welbero.ad.http.bean;

//广告信息
public class AdUnitBean {
    private String channel;
    private String configCode;
    private Integer configId;
    private String configType;
    private String customParam;
    private String name;
    private String numberVal;
    private Boolean openFlag;
    private String remark;
    private String vestId;

    public String getChannel() {
        return channel;
    }

    public String getConfigCode() {
        return configCode;
    }

    public String getCustomParam() {
        return customParam;
    }
}
