/*
 * Describes a review record request sent as a form body. vestId and version are fixed, while oaid
 * must be set by the caller through setOaid before sending, or it stays null.
 */
package com.welbero.ad.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ReviewRecordApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "review/reviewRecord.do";
    }

    private String vestId = "YOUR_VEST_ID"; // 开发者Id
    private String version = "2"; // 版本号
    private String oaid;

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
