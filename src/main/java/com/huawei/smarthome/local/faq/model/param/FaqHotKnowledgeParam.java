/*
 * Request body for the hot-solution list query, built with the setters and serialized by fastjson
 * through the annotated getters. Besides the channel, country, language and category filters it
 * carries paging, written as curPage and pageSize. Both paging values are strings here, so the
 * caller formats the numbers. It does not extend BaseParam and adds no region-derived keys.
 */
package com.huawei.smarthome.local.faq.model.param;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 故障热点解决方案参数类
 */

public class FaqHotKnowledgeParam {
    public String mChannel;

    public String mCountriesCode;

    /**
     * Sent under the key curPage, not currentPage; with fastjson's defaults a null value is left
     * out of the JSON rather than given a default here.
     */
    public String mCurrentPage;

    public String mLanguageCode;

    public String mPageSize;

    public String mProductCategoryCode;

    @JSONField(name = "channel")
    public String getChannel() {
        return this.mChannel;
    }

    @JSONField(name = "countriesCode")
    public String getCountriesCode() {
        return this.mCountriesCode;
    }

    @JSONField(name = "curPage")
    public String getCurrentPage() {
        return this.mCurrentPage;
    }

    @JSONField(name = "languageCode")
    public String getLanguageCode() {
        return this.mLanguageCode;
    }

    @JSONField(name = "pageSize")
    public String getPageSize() {
        return this.mPageSize;
    }

    @JSONField(name = "productCategoryCode")
    public String getProductCategoryCode() {
        return this.mProductCategoryCode;
    }

    public void setChannel(String channel) {
        this.mChannel = channel;
    }

    public void setCountriesCode(String countriesCode) {
        this.mCountriesCode = countriesCode;
    }

    public void setCurrentPage(String currentPage) {
        this.mCurrentPage = currentPage;
    }

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    public void setPageSize(String pageSize) {
        this.mPageSize = pageSize;
    }

    public void setProductCategoryCode(String productCategoryCode) {
        this.mProductCategoryCode = productCategoryCode;
    }
}
