package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * ActionRuleEntity Class
 */
public class ActionRuleEntity extends BaseActionEntity {
    /**
     * Fixed UID keeps Java-serialized instances readable; changing it breaks reading earlier
     * serialized copies.
     */
    public static final long serialVersionUID = -6142468241533207586L;

    /**
     * cmd
     */
    @JSONField(name = "cmd")
    public String mCommand;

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
    public String getCommand() {
        return mCommand;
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
     * @param command cmd value
     */
    @JSONField(name = "cmd")
    public void setCommand(String command) {
        this.mCommand = command;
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
     * Prints only the rule id and command; the inherited type, id and transInfo are left out.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ActionRuleEntity{");
        builder.append(", mRuleId='");
        builder.append(mRuleId);
        builder.append('\'');
        builder.append(", mCommand='");
        builder.append(mCommand);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
