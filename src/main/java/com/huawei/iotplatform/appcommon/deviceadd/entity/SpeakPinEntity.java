/*
 * Carries a language and a locale value as fastjson-mapped JSON under the keys "language" and
 * "locale". Both are plain strings, null until set or parsed, and nothing here checks their
 * format.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 朗读设备端上的PIN码Entity类
 *
 */
public class SpeakPinEntity {
    /**
     * language字段
     */
    @JSONField(name = "language")
    public String mLanguage;

    /**
     * locale字段
     */
    @JSONField(name = "locale")
    public String mLocale;

    /**
     * 获取language字段
     *
     * @return language字段
     */
    @JSONField(name = "language")
    public String getLanguage() {
        return mLanguage;
    }

    /**
     * 获取locale字段
     *
     * @return locale字段
     */
    @JSONField(name = "locale")
    public String getLocale() {
        return mLocale;
    }

    /**
     * 设置language字段
     *
     * @param language 要设置的language字段
     */
    @JSONField(name = "language")
    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    /**
     * 设置locale字段
     *
     * @param locale 要设置的locale字段
     */
    @JSONField(name = "locale")
    public void setLocale(String locale) {
        // Stored as passed; language and locale are set independently, so nothing keeps them
        // consistent with each other.
        this.mLocale = locale;
    }
}
