package com.welbero.ad.http.bean;

//广告信息
public class XuanzeBean {
    //channel	渠道
    private String channel;
    //configCode	广告编码
    private String configCode;
    private int configId;
    //customParam	自定义参数
    private String customParam;
    //name	名称
    private String name;
    //numberVal	数值
    private String numberVal;
    //openFlag	是否启用
    private boolean openFlag;
    //remark	备注
    private String remark;

    public String getChannel() {
        return channel;
    }

    public String getConfigCode() {
        return configCode;
    }

    /**
     * openFlag is a primitive, so a response without it reads as false, unlike the nullable
     * Boolean in AdUnitBean.
     */
    public boolean isOpenFlag() {
        return openFlag;
    }
}
