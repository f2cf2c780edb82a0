/*
 * Binds one content ability from JSON through fastjson as four strings: an ability id, a language,
 * a logo URL and a name. Each key is set in @JSONField on the field and again on its getter and
 * setter, so a renamed key has to change in all three spots.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class ContentAbility {
    @JSONField(name = "abilityId")
    public String mAbilityId;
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
     * Lists name, language, ability id and logo URL in that order, each in single quotes. An empty
     * name prints as mName='' and a null one as mName='null'.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContentAbility{");
        sb.append("mName='");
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
