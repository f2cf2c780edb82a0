/*
 * Holds a one-time timer condition: a trigger date-time string and a result strategy whose
 * documented values are the two constants declared here. Unlike the other condition entities
 * shown, it defines equals and hashCode, and both use only these two fields. Fastjson maps each
 * field, getter and setter to the same JSON key.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One-time timer conditional entity class
 */
public class ConditionOnceTimerEntity extends BaseConditionEntity {
    /**
     * Result strategy 0; the setter accepts any int, so values other than 0 and 1 are not
     * rejected.
     */
    public static final int STRATEGY_INACTIVE = 0; // Inactive policy

    public static final int STRATEGY_DELETE = 1; // Remove Policy

    public static final long serialVersionUID = -3266283595721405086L;
    @JSONField(name = "triggerDateTime")
    public String mTriggerDateTime;

    @JSONField(name = "resultStrategy")
    public int mResultStrategy; // Execution policy: 0: deactivate; 1: delete

    /**
     * Ignores the inherited type and id, so two timers with different ids but the same time and
     * strategy are equal; TextUtils.equals treats two null times as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConditionOnceTimerEntity)) {
            return false;
        }
        ConditionOnceTimerEntity entity = (ConditionOnceTimerEntity) obj;
        return (TextUtils.equals(mTriggerDateTime, entity.getTriggerDateTime()))
            && (mResultStrategy == entity.getResultStrategy());
    }

    /**
     * Obtain the rule execution policy.
     *
     * @return int, execution policy
     */
    @JSONField(name = "resultStrategy")
    public int getResultStrategy() {
        return mResultStrategy;
    }

    /**
     * Obtain the time to trigger rule execution.
     *
     * @return String, rule triggering execution time
     */
    @JSONField(name = "triggerDateTime")
    public String getTriggerDateTime() {
        return mTriggerDateTime;
    }

    /**
     * Adds the time's hash to the strategy, so equal objects always hash alike; for example, a
     * null time with strategy 1 gives 0 + 1 = 1.
     */
    @Override
    public int hashCode() {
        return (mTriggerDateTime != null ? mTriggerDateTime.hashCode() : 0) + mResultStrategy;
    }

    @JSONField(name = "resultStrategy")
    public void setResultStrategy(int mResultStrategy) {
        this.mResultStrategy = mResultStrategy;
    }

    @JSONField(name = "triggerDateTime")
    public void setTriggerDateTime(String mTriggerDateTime) {
        this.mTriggerDateTime = mTriggerDateTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ConditionOnceTimerEntity{");
        sb.append("type='").append(getType()).append('\'');
        sb.append(", id='").append(getId()).append('\'');
        sb.append(", mTriggerDateTime='").append(mTriggerDateTime).append('\'');
        sb.append(", mResultStrategy='").append(mResultStrategy).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
