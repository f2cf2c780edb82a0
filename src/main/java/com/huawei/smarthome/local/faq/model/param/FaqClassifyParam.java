/*
 * Request body for the FAQ classification query. Callers fill the four values through the setters,
 * and fastjson reads them through the annotated getters, writing them under the keys channel,
 * countriesCode, languageCode and productCategoryCode. It does not extend BaseParam, so no
 * region-derived country or lang keys are added.
 */
package com.huawei.smarthome.local.faq.model.param;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 故障自助分类参数
 */
public class FaqClassifyParam {
    public String mChannel;

    public String mCountriesCode;

    public String mLanguageCode;

    public String mProductCategoryCode;

    @JSONField(name = "channel")
    public String getChannel() {
        return this.mChannel;
    }

    @JSONField(name = "countriesCode")
    public String getCountriesCode() {
        return this.mCountriesCode;
    }

    @JSONField(name = "languageCode")
    public String getLanguageCode() {
        return this.mLanguageCode;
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

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    public void setProductCategoryCode(String productCategoryCode) {
        this.mProductCategoryCode = productCategoryCode;
    }

}
