package com.huawei.smarthome.common.entity.entity.model.cloud;

import cafebabe.LogMasker;

public class GetRulesDataEntity {
    public String mExecutor;

    public int mRuleType;

    public String mName;

    public String mRuleId;

    /**
     * Get executor
     *
     * @return executor
     */
    public String getExecutor() {
        return mExecutor;
    }

    /**
     * Get name
     *
     * @return name
     */
    public String getName() {
        return mName;
    }

    /**
     * Get rule id
     *
     * @return rule id
     */
    public String getRuleId() {
        return mRuleId;
    }

    /**
     * Get rule type
     *
     * @return rule type
     */
    public int getRuleType() {
        return mRuleType;
    }

    /**
     * Set executor
     *
     * @param executor updated executor
     */
    public void setExecutor(String executor) {
        this.mExecutor = executor;
    }

    /**
     * Set name
     *
     * @param name updated name
     */
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Set rule id
     *
     * @param ruleId updated rule id
     */
    public void setRuleId(String ruleId) {
        this.mRuleId = ruleId;
    }

    /**
     * Set rule type
     *
     * @param ruleType updated rule type
     */
    public void setRuleType(int ruleType) {
        this.mRuleType = ruleType;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetRulesDataEntity{");
        sb.append("executor='").append(mExecutor).append('\'');
        sb.append(", ruleType='").append(mRuleType).append('\'');
        sb.append(", name='").append(mName).append('\'');
        // Only the rule id goes through LogMasker.mask. Executor and name are printed as stored.
        sb.append(", ruleId'").append(LogMasker.mask(mRuleId)).append('}');
        return sb.toString();
    }
}
