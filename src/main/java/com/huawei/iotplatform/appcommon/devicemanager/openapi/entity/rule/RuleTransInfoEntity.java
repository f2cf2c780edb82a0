/*
 * Wraps the single addShortCutToMyhome flag that a rule nests under transInfo; it is bound with
 * fastjson and is Java-serializable.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RuleTransInfoEntity implements Serializable {
    public static final long serialVersionUID = 5874894758638438524L;

    @JSONField(name = "addShortCutToMyhome")
    public Boolean mIsAddShortCutToMyhome;

    /**
     * The key is pinned here and on the setter because the accessor names end in MyHome; the
     * Boolean stays null when the key is absent.
     */
    @JSONField(name = "addShortCutToMyhome")
    public Boolean getAddShortCutToMyHome() {
        return this.mIsAddShortCutToMyhome;
    }

    @JSONField(name = "addShortCutToMyhome")
    public void setAddShortCutToMyHome(Boolean isAddShortCutToMyhome) {
        this.mIsAddShortCutToMyhome = isAddShortCutToMyhome;
    }
}
