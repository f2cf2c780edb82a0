/*
 * Request body for looking up solutions by offering, filled through the setters and serialized by
 * fastjson through the annotated getters. Because it extends BaseParam, the output also carries
 * country and lang, chosen by the region check there, next to its own languageCode, regionCode and
 * siteCode. Paging goes out as curPage and pageSize; curPage is an int while pageSize and days are
 * strings.
 */
package com.huawei.smarthome.local.faq.model.param;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 故障offering查询解决方案参数类
 */
public class FaqOfferingKnowledgeParam extends BaseParam {
    public String mChannel;

    /**
     * As a primitive int, curPage defaults to 0 and is written even when the caller never sets it.
     */
    public int mCurrentPage;

    /**
     * days is passed as text, and nothing here checks that it holds a number.
     */
    public String mDays;

    public String mLanguageCode;

    public String mOfferingCode;

    public String mPageSize;

    public String mRegionCode;

    public String mSiteCode;

    @JSONField(name = "channel")
    public String getChannel() {
        return this.mChannel;
    }

    @JSONField(name = "curPage")
    public int getCurrentPage() {
        return this.mCurrentPage;
    }

    @JSONField(name = "days")
    public String getDays() {
        return this.mDays;
    }

    @JSONField(name = "languageCode")
    public String getLanguageCode() {
        return this.mLanguageCode;
    }

    @JSONField(name = "offeringCode")
    public String getOfferingCode() {
        return this.mOfferingCode;
    }

    @JSONField(name = "pageSize")
    public String getPageSize() {
        return this.mPageSize;
    }

    @JSONField(name = "regionCode")
    public String getRegionCode() {
        return this.mRegionCode;
    }

    @JSONField(name = "siteCode")
    public String getSiteCode() {
        return this.mSiteCode;
    }

    public void setChannel(String channel) {
        this.mChannel = channel;
    }

    public void setCurrentPage(int currentPage) {
        this.mCurrentPage = currentPage;
    }

    public void setDays(String days) {
        this.mDays = days;
    }

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    public void setOfferingCode(String offeringCode) {
        this.mOfferingCode = offeringCode;
    }

    public void setPageSize(String pageSize) {
        this.mPageSize = pageSize;
    }

    public void setRegionCode(String regionCode) {
        this.mRegionCode = regionCode;
    }

    public void setSiteCode(String siteCode) {
        this.mSiteCode = siteCode;
    }
}
