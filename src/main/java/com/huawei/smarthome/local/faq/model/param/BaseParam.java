package com.huawei.smarthome.local.faq.model.param;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.local.faq.model.BaseConfig;

/**
 * 基础参数类
 */
public class BaseParam {
    /**
     * 获取国家编码
     *
     * @return 国家编码
     */
    @JSONField(name = "country")
    public String getCountry() {
        // Picks which pair of config values feeds the "country" and "lang" JSON keys; both getters
        // must branch on the same CustCommUtil.isChineseRegion() check so country and language stay from one
        // source.
        String country;
        if (CustCommUtil.isChineseRegion()) {
            country = BaseConfig.getCountryCode();
        } else {
            country = BaseConfig.getGlobalCountryCode();
        }
        return country;
    }

    /**
     * 获取语言编码
     *
     * @return 语言编码
     */
    @JSONField(name = "lang")
    public String getLanguage() {
        String locale;
        // Same branch as getCountry, so the language always comes from the same config family as
        // the country.
        if (CustCommUtil.isChineseRegion()) {
            locale = BaseConfig.getEmuiLanguage();
        } else {
            locale = BaseConfig.getGlobalLanguage();
        }
        return locale;
    }
}
