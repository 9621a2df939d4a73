/*
 * Describes the ad event upload request for the HTTP library: getApi gives the relative path,
 * getBodyType asks for a form body, and the private fields carry the values sent with the request.
 * Fields with initial values go out fixed for every report. The caller fills oaid, adType, adEcpm
 * and priorityType through the setters before sending; otherwise they go out as null or zero.
 */
package com.welbero.ad.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.welbero.BuildConfig;

public class AdReportApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "event/data/upload.do";
    }

    private String vestId = "YOUR_VEST_ID"; // 开发者Id
    private String productId = "YOUR_PRODUCT_ID"; // 产品 Id
    private String version = "2"; // 版本号
    /**
     * Taken from the build flavor, so each flavor build reports its own channel name.
     */
    private String channel = BuildConfig.FLAVOR; // 设备通道
    private String oaid; // oaid
    private String osType = "android"; // 系统类型
    private int adType; // 广告类型
    private String adEcpm; // 广告ecpm
    private int priorityType; // 报告类型(优先等级)
    private String eventType = "1"; // 事件类型
    private String pkgName = BuildConfig.APPLICATION_ID; // 应用包名

    public void setAdEcpm(String adEcpm) {
        this.adEcpm = adEcpm;
    }
    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPriorityType(int priorityType) {
        this.priorityType = priorityType;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
