package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * ActionRuleResultEntity Class
 */
public class ActionRuleResultEntity extends BaseActionResultEntity {
    /**
     * Fixed UID keeps Java-serialized instances readable; changing it breaks reading earlier
     * serialized copies.
     */
    public static final long serialVersionUID = -3516565739154838613L;

    /**
     * cmd
     */
    @JSONField(name = "cmd")
    public String mCmd;

    /**
     * rule result info entity
     */
    @JSONField(name = "result")
    public RuleEventResultInfoEntity mResult;

    /**
     * id of rule
     */
    @JSONField(name = "ruleId")
    public String mRuleId;

    /**
     * get cmd value
     *
     * @return cmd
     */
    @JSONField(name = "cmd")
    public String getCmd() {
        return mCmd;
    }

    /**
     * get rule event result info
     *
     * @return rule event result info
     */
    @JSONField(name = "result")
    public RuleEventResultInfoEntity getResult() {
        return mResult;
    }

    /**
     * get rule id
     *
     * @return rule id
     */
    @JSONField(name = "ruleId")
    public String getRuleId() {
        return mRuleId;
    }

    /**
     * set cmd value
     *
     * @param cmd cmd value
     */
    @JSONField(name = "cmd")
    public void setCmd(String cmd) {
        this.mCmd = cmd;
    }

    /**
     * set rule result info value
     *
     * @param ruleEventResultInfoEntity value
     */
    @JSONField(name = "result")
    public void setResult(RuleEventResultInfoEntity ruleEventResultInfoEntity) {
        this.mResult = ruleEventResultInfoEntity;
    }

    /**
     * set rule id value
     *
     * @param ruleId id of rule
     */
    @JSONField(name = "ruleId")
    public void setRuleId(String ruleId) {
        this.mRuleId = ruleId;
    }

    /**
     * Unlike the other result entities, this one also prints the inherited type and id;
     * transparent info is still left out.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ActionRuleResultEntity{");
        builder.append("type='");
        builder.append(getType());
        builder.append('\'');
        builder.append(", id='");
        builder.append(getId());
        builder.append('\'');
        builder.append(", executeTime='");
        builder.append(getExecuteTime());
        builder.append('\'');
        builder.append(", mCmd='");
        builder.append(mCmd);
        builder.append('\'');
        builder.append(", mRuleId='");
        builder.append(mRuleId);
        builder.append('\'');
        builder.append(", mResult=");
        builder.append(mResult);
        builder.append('}');
        return builder.toString();
    }
}
