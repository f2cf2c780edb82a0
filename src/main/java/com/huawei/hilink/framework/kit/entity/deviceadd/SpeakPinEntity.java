/*
 * Holds the language and locale strings of a spoken-PIN request, each bound to its JSON key on
 * both the public field and its accessors; no format check is made on either.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取配网提示数据实体类
 */
public class SpeakPinEntity {
    @JSONField(name = "language")
    public String mLanguage;

    @JSONField(name = "locale")
    public String mLocale;

    @JSONField(name = "language")
    public String getLanguage() {
        return mLanguage;
    }

    @JSONField(name = "language")
    public void setLanguage(String language) {
        mLanguage = language;
    }

    @JSONField(name = "locale")
    public String getLocale() {
        return mLocale;
    }

    @JSONField(name = "locale")
    public void setLocale(String locale) {
        mLocale = locale;
    }
}
