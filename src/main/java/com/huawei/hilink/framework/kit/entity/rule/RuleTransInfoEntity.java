/*
 * Wraps a single nullable shortcut flag under the JSON key addShortCutToMyhome; RuleInfoEntity
 * nests this object and reads its value before its own copy of the flag.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RuleTransInfoEntity implements Serializable {
    public static final long serialVersionUID = 5874894758638438524L;

    /**
     * addShortCutToMyHome
     */
    @JSONField(name = "addShortCutToMyhome")
    public Boolean mIsAddShortCutToMyhome;

    @JSONField(name = "addShortCutToMyhome")
    public Boolean getAddShortCutToMyHome() {
        return mIsAddShortCutToMyhome;
    }

    @JSONField(name = "addShortCutToMyhome")
    public void setAddShortCutToMyHome(Boolean addShortCutToMyHome) {
        mIsAddShortCutToMyhome = addShortCutToMyHome;
    }
}
