/*
 * Holds the common fields for FAQ search requests, set through the setters and serialized by
 * fastjson under the key on each getter, such as q for the query and qAppName for the app. It
 * overrides BaseParam's getCountry and getLanguage so they return the values set here instead of
 * the region-derived config values. Its own annotation names the language key language rather than
 * lang.
 */
package com.huawei.smarthome.local.faq.model.param;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Faq搜索基本参数
 */
public class FaqSearchBaseParam extends BaseParam {
    public String mAppName;

    public String mApplicableRegion;

    public String mCountry;

    public String mLanguage;

    public String mQueryContent;

    public String mSite;

    @JSONField(name = "qAppName")
    public String getAppName() {
        return this.mAppName;
    }

    @JSONField(name = "applicable_region")
    public String getApplicableRegion() {
        return this.mApplicableRegion;
    }

    /**
     * Returns only what setCountry stored, so it is null until a caller sets it; the config lookup
     * in BaseParam is not consulted.
     */
    @JSONField(name = "country")
    @Override
    public String getCountry() {
        return this.mCountry;
    }

    @JSONField(name = "language")
    @Override
    public String getLanguage() {
        return this.mLanguage;
    }

    @JSONField(name = "q")
    public String getQueryContent() {
        return this.mQueryContent;
    }

    @JSONField(name = "site")
    public String getSite() {
        return this.mSite;
    }

    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    public void setApplicableRegion(String applicableRegion) {
        this.mApplicableRegion = applicableRegion;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    public void setQueryContent(String queryContent) {
        this.mQueryContent = queryContent;
    }

    public void setSite(String site) {
        this.mSite = site;
    }

}
