/*
 * Carries a type and a sub ID through plain getters and setters. Unlike the sibling entities, it
 * has no @JSONField mappings, and toString prints both values unmasked.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

/**
 * 消息已读实体类
 */
public class MessageReadEntity {
    public String mType;

    public String mSubId;

    public String getSubId() {
        return mSubId;
    }

    public String getType() {
        return mType;
    }

    public void setSubId(String subId) {
        this.mSubId = subId;
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public String toString() {
        return "MessageReadEntity{" + "type='" + mType + '\'' + ", subId='" + mSubId + '\'' + '}';
    }
}
