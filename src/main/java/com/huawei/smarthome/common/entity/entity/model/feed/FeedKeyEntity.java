/*
 * Pairs a card key with a condition id, binding the key to an entry in FeedInfo's condition list.
 * Both values map to JSON keys by annotation, and FeedInfo.clone copies each list element through
 * clone.
 */
package com.huawei.smarthome.common.entity.entity.model.feed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 卡片模板key属性
 */
public class FeedKeyEntity implements Cloneable {
    /**
     * 卡片模板条件集合中的条件标识
     */
    @JSONField(name = "conditionId")
    public String mConditionId;

    /**
     * 模板映射卡片的key
     */
    @JSONField(name = "key")
    public String mFeedKey;

    @JSONField(name = "conditionId")
    public String getConditionId() {
        return mConditionId;
    }

    @JSONField(name = "key")
    public String getFeedKey() {
        return mFeedKey;
    }

    @JSONField(name = "conditionId")
    public void setConditionId(String conditionId) {
        mConditionId = conditionId;
    }

    @JSONField(name = "key")
    public void setFeedKey(String feedKey) {
        mFeedKey = feedKey;
    }

    /**
     * Prints mFeedKey before mConditionId, the reverse of declaration order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeedKeyEntity{");
        sb.append("mFeedKey='");
        sb.append(mFeedKey);
        sb.append('\'');
        sb.append(", mConditionId='");
        sb.append(mConditionId);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public FeedKeyEntity clone() throws CloneNotSupportedException {
        // Both fields are strings, which cannot change, so the field copy from Object.clone shares
        // nothing that can be altered with the original.
        Object object = super.clone();
        if (object instanceof FeedKeyEntity) {
            return (FeedKeyEntity) object;
        } else {
            return new FeedKeyEntity();
        }
    }
}
