/*
 * Holds a user's privacy-related record as read from or written to JSON: a uid, a country code,
 * and two SignInfo entries, one for the privacy statement and one for the user agreement. Each
 * public field, getter and setter carries the same @JSONField name, so fastjson maps the keys uid,
 * countryCode, privacy and agreement onto the same value whether it goes through the fields or the
 * accessors.
 */
package com.huawei.smarthome.homeservice.entity.privacy;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 隐私相关信息
 *
 */
public class PrivacyInfoEntity {
    @JSONField(name = "uid")
    public String mUid;

    @JSONField(name = "countryCode")
    public String mCountryCode;

    /**
     * Nested object under the key privacy; fastjson leaves it null when that key is absent, so
     * callers of getPrivacy must allow for null.
     */
    @JSONField(name = "privacy")
    public SignInfo mPrivacy;

    @JSONField(name = "agreement")
    public SignInfo mAgreement;

    /**
     * 获取响应字段
     *
     * @return 用户协议
     */
    @JSONField(name = "agreement")
    public SignInfo getAgreement() {
        return this.mAgreement;
    }

    /**
     * 获取响应字段
     *
     * @return 国家码
     */
    @JSONField(name = "countryCode")
    public String getCountryCode() {
        return this.mCountryCode;
    }

    /**
     * 获取响应字段
     *
     * @return 隐私协议
     */
    @JSONField(name = "privacy")
    public SignInfo getPrivacy() {
        return this.mPrivacy;
    }

    /**
     * 获取响应字段
     *
     * @return uid
     */
    @JSONField(name = "uid")
    public String getUid() {
        return this.mUid;
    }

    /**
     * 响应字段
     *
     * @param agreement agreement
     */
    @JSONField(name = "agreement")
    public void setAgreement(SignInfo agreement) {
        this.mAgreement = agreement;
    }

    /**
     * 响应字段
     *
     * @param code code
     */
    @JSONField(name = "countryCode")
    public void setCountryCode(String code) {
        this.mCountryCode = code;
    }

    /**
     * 响应字段
     *
     * @param privacy privacy
     */
    @JSONField(name = "privacy")
    public void setPrivacy(SignInfo privacy) {
        this.mPrivacy = privacy;
    }

    /**
     * 响应字段
     *
     * @param uuid uid
     */
    @JSONField(name = "uid")
    public void setUid(String uuid) {
        this.mUid = uuid;
    }
}
