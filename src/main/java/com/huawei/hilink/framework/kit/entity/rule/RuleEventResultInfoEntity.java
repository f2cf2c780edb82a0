package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Receive the resultInfo entity class.
 */
public class RuleEventResultInfoEntity {
    /**
     * Unlike the other entities here, this class does not implement Serializable and has no
     * serialVersionUID.
     */
    @JSONField(name = "reason")
    public String mReason; // Failure cause

    /**
     * Status is a free string; no set of values is checked here.
     */
    @JSONField(name = "status")
    public String mStatus; // Execution status

    /**
     * Obtain the failure cause.
     *
     * @return Failure Cause
     */
    @JSONField(name = "reason")
    public String getReason() {
        return mReason;
    }

    /**
     * Obtain the execution status.
     *
     * @return Execution Status
     */
    @JSONField(name = "status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name = "reason")
    public void setReason(String reason) {
        this.mReason = reason;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RuleEventResultInfoEntity{");
        builder.append("mStatus='").append(mStatus).append('\'');
        builder.append(", mReason='").append(mReason).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
