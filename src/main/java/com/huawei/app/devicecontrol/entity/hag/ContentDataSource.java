/*
 * Binds one content data source from JSON through fastjson. It uses the same ability id, language,
 * logo URL and name keys as ContentAbility, plus a cpBrand string. Every key appears in @JSONField
 * on the field, the getter and the setter, and the three copies must match. Values are stored as
 * given, with no default other than null.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class ContentDataSource {
    @JSONField(name = "abilityId")
    public String mAbilityId;
    /**
     * cpBrand is the only key not shared with ContentAbility, so code that copies between the two
     * types has no place for it there.
     */
    @JSONField(name = "cpBrand")
    public String mCpBrand;
    @JSONField(name = "language")
    public String mLanguage;
    @JSONField(name = "logoUrl")
    public String mLogoUrl;
    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "abilityId")
    public String getAbilityId() {
        return this.mAbilityId;
    }

    @JSONField(name = "cpBrand")
    public String getCpBrand() {
        return this.mCpBrand;
    }

    @JSONField(name = "language")
    public String getLanguage() {
        return this.mLanguage;
    }

    @JSONField(name = "logoUrl")
    public String getLogoUrl() {
        return this.mLogoUrl;
    }

    @JSONField(name = "name")
    public String getName() {
        return this.mName;
    }

    @JSONField(name = "abilityId")
    public void setAbilityId(String abilityId) {
        this.mAbilityId = abilityId;
    }

    @JSONField(name = "cpBrand")
    public void setCpBrand(String cpBrand) {
        this.mCpBrand = cpBrand;
    }

    @JSONField(name = "language")
    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    @JSONField(name = "logoUrl")
    public void setLogoUrl(String logoUrl) {
        this.mLogoUrl = logoUrl;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Puts cpBrand first, then name, language, ability id and logo URL, each in single quotes. A
     * null value prints as 'null'.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContentDataSource{");
        sb.append("mCpBrand='");
        sb.append(this.mCpBrand);
        sb.append('\'');
        sb.append(", mName='");
        sb.append(this.mName);
        sb.append('\'');
        sb.append(", mLanguage='");
        sb.append(this.mLanguage);
        sb.append('\'');
        sb.append(", mAbilityId='");
        sb.append(this.mAbilityId);
        sb.append('\'');
        sb.append(", mLogoUrl='");
        sb.append(this.mLogoUrl);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
