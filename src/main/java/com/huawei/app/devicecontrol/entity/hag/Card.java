/*
 * Describes one card bound from JSON through fastjson. It holds the card's ids, name, version,
 * URL, parameters, a template integrity sign, a minimum platform version, the owning app package
 * and an auth-info value. Every field carries its JSON key in @JSONField, repeated on its getter
 * and setter, so each key is defined in three places that have to stay in step. The class only
 * stores and returns values; it checks none of them.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class Card {
    @JSONField(name = "appPkgName")
    public String mAppPkgName;
    @JSONField(name = "cardId")
    public String mCardId;
    /**
     * Stored as an opaque string; nothing here compares it with the template.
     */
    @JSONField(name = "cardTemplateIntegritySign")
    public String mCardTemplateIntegritySign;
    /**
     * A primitive int, so a missing key leaves 0.
     */
    @JSONField(name = "minPlatformVer")
    public int mMinPlatformVer;
    @JSONField(name = "name")
    public String mName;
    /**
     * A string, not a boolean, so callers decide how its text is read. A missing key leaves null.
     */
    @JSONField(name = "needAuthInfo")
    public String mNeedAuthInfo;
    /**
     * Parameters arrive as one string rather than a parsed structure, so any nested JSON inside
     * has to be parsed by the caller.
     */
    @JSONField(name = "parameters")
    public String mParameters;
    @JSONField(name = "templateId")
    public String mTemplateId;
    @JSONField(name = "url")
    public String mUrl;
    @JSONField(name = "version")
    public String mVersion;

    @JSONField(name = "appPkgName")
    public String getAppPkgName() {
        return this.mAppPkgName;
    }

    @JSONField(name = "cardId")
    public String getCardId() {
        return this.mCardId;
    }

    @JSONField(name = "cardTemplateIntegritySign")
    public String getCardTemplateIntegritySign() {
        return this.mCardTemplateIntegritySign;
    }

    @JSONField(name = "minPlatformVer")
    public int getMinPlatformVer() {
        return this.mMinPlatformVer;
    }

    @JSONField(name = "name")
    public String getName() {
        return this.mName;
    }

    @JSONField(name = "needAuthInfo")
    public String getNeedAuthInfo() {
        return this.mNeedAuthInfo;
    }

    @JSONField(name = "parameters")
    public String getParameters() {
        return this.mParameters;
    }

    @JSONField(name = "templateId")
    public String getTemplateId() {
        return this.mTemplateId;
    }

    @JSONField(name = "url")
    public String getUrl() {
        return this.mUrl;
    }

    @JSONField(name = "version")
    public String getVersion() {
        return this.mVersion;
    }

    @JSONField(name = "appPkgName")
    public void setAppPkgName(String appPkgName) {
        this.mAppPkgName = appPkgName;
    }

    @JSONField(name = "cardId")
    public void setCardId(String cardId) {
        this.mCardId = cardId;
    }

    @JSONField(name = "cardTemplateIntegritySign")
    public void setCardTemplateIntegritySign(String cardTemplateIntegritySign) {
        this.mCardTemplateIntegritySign = cardTemplateIntegritySign;
    }

    @JSONField(name = "minPlatformVer")
    public void setMinPlatformVer(int minPlatformVer) {
        this.mMinPlatformVer = minPlatformVer;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "needAuthInfo")
    public void setNeedAuthInfo(String needAuthInfo) {
        this.mNeedAuthInfo = needAuthInfo;
    }

    @JSONField(name = "parameters")
    public void setParameters(String parameters) {
        this.mParameters = parameters;
    }

    @JSONField(name = "templateId")
    public void setTemplateId(String templateId) {
        this.mTemplateId = templateId;
    }

    @JSONField(name = "url")
    public void setUrl(String url) {
        this.mUrl = url;
    }

    @JSONField(name = "version")
    public void setVersion(String version) {
        this.mVersion = version;
    }

    /**
     * Writes the fields in an order that differs from declaration and wraps each value in single
     * quotes. A card with version "2" starts as Card{mVersion='2', and a null field prints as
     * 'null'.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Card{");
        sb.append("mVersion='");
        sb.append(this.mVersion);
        sb.append('\'');
        // The card id is quoted in the same way as the other string fields.
        sb.append(", mCardId='");
        sb.append(this.mCardId);
        sb.append('\'');
        sb.append(", mTemplateId='");
        sb.append(this.mTemplateId);
        sb.append('\'');
        sb.append(", mName='");
        sb.append(this.mName);
        sb.append('\'');
        sb.append(", mUrl='");
        sb.append(this.mUrl);
        sb.append('\'');
        sb.append(", mParameters='");
        sb.append(this.mParameters);
        sb.append('\'');
        sb.append(", mCardTemplateIntegritySign='");
        sb.append(this.mCardTemplateIntegritySign);
        sb.append('\'');
        // The int is quoted too, so a platform version of 5 appears as mMinPlatformVer='5' and
        // looks like a string in logs.
        sb.append(", mMinPlatformVer='");
        sb.append(this.mMinPlatformVer);
        sb.append('\'');
        sb.append(", mAppPkgName='");
        sb.append(this.mAppPkgName);
        sb.append('\'');
        sb.append(", mNeedAuthInfo='");
        sb.append(this.mNeedAuthInfo);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
