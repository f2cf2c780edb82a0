/*
 * Records one rule event: the rule's name, id and logic, a list of reason strings, and a list of
 * BaseActionResultEntity items. Fastjson binds each field to the key named in its annotation, and
 * toString renders all five fields in that order.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class RuleEventEntity implements Serializable {

    public static final long serialVersionUID = -3355703522311480066L;

    /**
     * Null when the payload lacks actionResults. The setter stores the list reference as given, so
     * the caller and this object share the same list.
     */
    @JSONField(name = "actionResults")
    public List<BaseActionResultEntity> mActionResults;

    @JSONField(name = "logic")
    public String mLogic;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "reasons")
    public List<String> mReasons;

    @JSONField(name = "ruleId")
    public String mRuleId;

    public List<BaseActionResultEntity> getActionResults() {
        return this.mActionResults;
    }

    public String getLogic() {
        return this.mLogic;
    }

    public String getName() {
        return this.mName;
    }

    public List<String> getReasons() {
        return this.mReasons;
    }

    public String getRuleId() {
        return this.mRuleId;
    }

    public void setActionResults(List<BaseActionResultEntity> actionResults) {
        this.mActionResults = actionResults;
    }

    public void setLogic(String logic) {
        this.mLogic = logic;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setReasons(List<String> reasons) {
        this.mReasons = reasons;
    }

    public void setRuleId(String ruleId) {
        this.mRuleId = ruleId;
    }

    /**
     * Appends name, ruleId and logic through SharedHelpers with quote characters, and reasons via
     * StringBuilder.append, which uses the list's toString. It then passes actionResults with the
     * closing brace to appendAndClose.
     */
    @Override
    public String toString() {
        StringBuilder append = SharedHelpers.createBuilder("RuleEventEntity{", "name='");
        SharedHelpers.append(append, this.mName, '\'', ", ruleId='");
        SharedHelpers.append(append, this.mRuleId, '\'', ", logic='");
        SharedHelpers.append(append, this.mLogic, '\'', ", reasons=");
        append.append(this.mReasons);
        append.append(", actionResults=");
        return SharedHelpers.appendAndClose(append, this.mActionResults, '}');
    }
}
