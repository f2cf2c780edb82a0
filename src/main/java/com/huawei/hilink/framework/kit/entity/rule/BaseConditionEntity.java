package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Basic condition entity class
 */
public class BaseConditionEntity implements Serializable {
    /**
     * Fixed UID keeps Java-serialized instances readable; changing it breaks reading earlier
     * serialized copies.
     */
    public static final long serialVersionUID = 7173146172171205611L;

    /**
     * Condition type
     */
    @JSONField(name = "type")
    public String mType;

    /**
     * Condition id
     */
    @JSONField(name = "id")
    public String mId;

    /**
     * Push information on certain conditions
     */
    @JSONField(name = "pushMsg")
    public String mPushMessage;

    /**
     * Get condition type value
     *
     * @return condition type value
     */
    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    /**
     * Get condition id value
     *
     * @return condition id value
     */
    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    /**
     * Get push information
     *
     * @return push information
     */
    @JSONField(name = "pushMsg")
    public String getPushMessage() {
        return mPushMessage;
    }

    /**
     * Set condition type
     *
     * @param mType condition type
     */
    @JSONField(name = "type")
    public void setType(String mType) {
        this.mType = mType;
    }

    /**
     * Set condition id
     *
     * @param id condition id
     */
    @JSONField(name = "id")
    public void setId(String id) {
        this.mId = id;
    }

    /**
     * Set push information
     *
     * @param pushMessage push information
     */
    @JSONField(name = "pushMsg")
    public void setPushMessage(String pushMessage) {
        this.mPushMessage = pushMessage;
    }

    /**
     * The prefix reads "BaseActionEntity" even though this is a condition, so do not use the
     * prefix to tell the types apart in logs.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("BaseActionEntity{");
        builder.append("type='");
        builder.append(mType);
        builder.append('\'');
        builder.append(", id='");
        builder.append(mId);
        builder.append('\'');
        builder.append(", pushMsg='");
        builder.append(mPushMessage);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
