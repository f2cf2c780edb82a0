/*
 * Holds a condition id and a value as start information, used by both FeedInfo and
 * FeedConditionEntity, with each string mapped to a JSON key by annotation. Its clone is a field
 * copy, which is enough because both fields are strings. Both owners call clone to keep their
 * start objects separate.
 */
package com.huawei.smarthome.common.entity.entity.model.feed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 卡片模板开始绑定属性
 */
public class StartInfoEntity implements Cloneable {
    /**
     * 调用conditionId，当operator为timeRange时该字段标识timeRange的结束时间信息
     */
    @JSONField(name = "conditionId")
    public String mConditionId;

    /**
     * 调用条件值
     */
    @JSONField(name = "value")
    public String mValue;

    @JSONField(name = "conditionId")
    public String getConditionId() {
        return mConditionId;
    }

    @JSONField(name = "value")
    public String getValue() {
        return mValue;
    }

    @JSONField(name = "conditionId")
    public void setConditionId(String conditionId) {
        mConditionId = conditionId;
    }

    @JSONField(name = "value")
    public void setValue(String value) {
        mValue = value;
    }

    /**
     * Prints the condition id and the value, each quoted. A null value shows as 'null'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StartInfoEntity{");
        sb.append("mConditionId='");
        sb.append(mConditionId);
        sb.append('\'');
        sb.append(", mValue='");
        sb.append(mValue);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public StartInfoEntity clone() throws CloneNotSupportedException {
        // Object.clone keeps the runtime class and copies both string references. Strings cannot
        // change, so the result is already independent of the original.
        Object object = super.clone();
        if (object instanceof StartInfoEntity) {
            return (StartInfoEntity) object;
        } else {
            return new StartInfoEntity();
        }
    }
}
