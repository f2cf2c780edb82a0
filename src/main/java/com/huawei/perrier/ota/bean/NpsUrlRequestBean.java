/*
 * Holds the two request fields, langCode and countryCode, as public Strings with getters and
 * setters. Neither is checked or defaulted, so both stay null until they are set.
 */
package com.huawei.perrier.ota.bean;

import java.io.Serializable;

/**
 * 查询url时的请求信息
 */

public class NpsUrlRequestBean implements Serializable {

    public String langCode;
    public String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }
}
