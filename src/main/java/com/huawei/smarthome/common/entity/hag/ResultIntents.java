/*
 * Groups a list of Abilities objects with two strings under the JSON keys intentSN and intentUi.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ResultIntents {

    @JSONField(name = "abilities")
    public List<Abilities> mAbilities;

    /**
     * The JSON key is intentSN with upper-case SN, while the field and its accessors spell it Sn.
     */
    @JSONField(name = "intentSN")
    public String mIntentSn;

    @JSONField(name = "intentUi")
    public String mIntentUi;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object. It is null until set.
     */
    @JSONField(name = "abilities")
    public List<Abilities> getAbilities() {
        return mAbilities;
    }

    @JSONField(name = "intentSN")
    public String getIntentSn() {
        return mIntentSn;
    }

    @JSONField(name = "intentUi")
    public String getIntentUi() {
        return mIntentUi;
    }

    @JSONField(name = "abilities")
    public void setAbilities(List<Abilities> abilities) {
        this.mAbilities = abilities;
    }

    @JSONField(name = "intentSN")
    public void setIntentSn(String intentSn) {
        this.mIntentSn = intentSn;
    }

    @JSONField(name = "intentUi")
    public void setIntentUi(String intentUi) {
        this.mIntentUi = intentUi;
    }
}
