package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Rule event object entity class
 */
public class RuleEventObject implements Serializable {
    public static final long serialVersionUID = -3355703522311480066L;
    /**
     * Both lists stay null when their keys are absent from the JSON, so check them before
     * iterating.
     */
    @JSONField(name = "actionResults")
    public List<BaseActionResultEntity> mActionResults; // Action field result.

    @JSONField(name = "logic")
    public String mLogic; // Rule Expression

    @JSONField(name = "name")
    public String mName; // Rule name

    @JSONField(name = "reasons")
    public List<String> mReasons; // Triggering reasons

    @JSONField(name = "ruleId")
    public String mRuleId; // Rule ID

    /**
     * Action field execution result
     *
     * @return Action field execution result
     */
    @JSONField(name = "actionResults")
    public List<BaseActionResultEntity> getActionResults() {
        // Returns the stored list itself, so changes the caller makes also change this object.
        return mActionResults;
    }

    /**
     * logical expression
     *
     * @return logical expression
     */
    @JSONField(name = "logic")
    public String getLogic() {
        return mLogic;
    }

    /**
     * Rule name
     *
     * @return Rule name
     */
    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    /**
     * Trigger Reason
     *
     * @return Trigger Reason
     */
    @JSONField(name = "reasons")
    public List<String> getReasons() {
        return mReasons;
    }

    /**
     * Rule ID
     *
     * @return Rule ID
     */
    @JSONField(name = "ruleId")
    public String getRuleId() {
        return mRuleId;
    }

    /**
     * Set the Action field execution result.
     *
     * @param actionResults Action field execution result
     */
    @JSONField(name = "actionResults")
    public void setActionResults(List<BaseActionResultEntity> actionResults) {
        // Stores the given list reference without copying it.
        this.mActionResults = actionResults;
    }

    /**
     * Set the logical expression.
     *
     * @param logic logical expression
     */
    @JSONField(name = "logic")
    public void setLogic(String logic) {
        this.mLogic = logic;
    }

    /**
     * Set the rule name.
     *
     * @param name Rule name
     */
    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Set the cause.
     *
     * @param reasons cause
     */
    @JSONField(name = "reasons")
    public void setReasons(List<String> reasons) {
        this.mReasons = reasons;
    }

    /**
     * Set the rule ID.
     *
     * @param ruleId rule ID
     */
    @JSONField(name = "ruleId")
    public void setRuleId(String ruleId) {
        this.mRuleId = ruleId;
    }

    @Override
    public String toString() {
        // The printed prefix is RuleEventObjectDTO, not the class name.
        StringBuilder builder = new StringBuilder("RuleEventObjectDTO{");
        builder.append("mName='").append(mName).append('\'');
        builder.append(", mRuleId='").append(mRuleId).append('\'');
        builder.append(", mLogic='").append(mLogic).append('\'');
        builder.append(", mReasons=").append(mReasons);
        builder.append(", mActionResults=").append(mActionResults);
        builder.append('}');
        return builder.toString();
    }
}
