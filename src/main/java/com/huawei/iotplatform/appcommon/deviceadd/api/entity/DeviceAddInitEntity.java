/*
 * Plain fastjson holder for two locale strings, language and country, with no checks or defaults.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Init data of the device add module (DeviceAddApi.init): the locale the module works in.
 */
public class DeviceAddInitEntity {

    @JSONField(name = "language")
    public String mLanguage;

    @JSONField(name = "country")
    public String mCountry;

    /**
     * The accessors carry the same JSON names as the fields, so the public field and the bean
     * property both map to the one key.
     */
    @JSONField(name = "language")
    public String getLanguage() {
        return mLanguage;
    }

    @JSONField(name = "language")
    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    @JSONField(name = "country")
    public String getCountry() {
        return mCountry;
    }

    @JSONField(name = "country")
    public void setCountry(String country) {
        this.mCountry = country;
    }
}
