package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Rule action result entity
 */
public class ActionPushResultEntity extends BaseActionResultEntity {
    /**
     * Fixed UID keeps Java-serialized instances readable; changing it breaks reading earlier
     * serialized copies.
     */
    public static final long serialVersionUID = 7908159572827133434L;

    /**
     * Push information in rule
     */
    @JSONField(name = "pushInfo")
    public PushInfo mPushInfo;

    /**
     * Rule event result information
     */
    @JSONField(name = "result")
    public RuleEventResultInfoEntity mResult;

    /**
     * Get push information
     *
     * @return PushInfo
     */
    @JSONField(name = "pushInfo")
    public PushInfo getPushInfo() {
        return mPushInfo;
    }

    /**
     * Get rule result information
     *
     * @return RuleEventResultInfoEntity
     */
    @JSONField(name = "result")
    public RuleEventResultInfoEntity getResult() {
        return mResult;
    }

    /**
     * Set push information
     *
     * @param pushInfo <class>PushInfo</class>
     */
    @JSONField(name = "pushInfo")
    public void setPushInfo(PushInfo pushInfo) {
        this.mPushInfo = pushInfo;
    }

    /**
     * Set rule result information
     *
     * @param result <class>RuleEventResultInfoEntity</class>
     */
    @JSONField(name = "result")
    public void setResult(RuleEventResultInfoEntity result) {
        this.mResult = result;
    }

    /**
     * Shows executeTime from the base class, but not the type, id or transparent info.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionPushResultEntity{")
                .append(", executeTime='")
                .append(getExecuteTime())
                .append('\'')
                .append(", pushInfo='")
                .append(mPushInfo)
                .append('\'')
                .append(", result='")
                .append(mResult)
                .append('\'')
                .append('}');
        return builder.toString();
    }
}
