/*
 * Holds a no-one-detected rule condition whose only own data is a description, mapped to the JSON
 * key "description" on the field, getter and setter alike, next to the type and id from
 * BaseConditionEntity.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * No-one-detected conditional entity
 */
public class ConditionNoDetectedEntity extends BaseConditionEntity {
    public static final long serialVersionUID = -866199599948339550L;
    @JSONField(name = "description")
    public String mDescription; // Description information

    /**
     * Obtain description information.
     *
     * @return String description information
     */
    @JSONField(name = "description")
    public String getDescription() {
        return mDescription;
    }

    @JSONField(name = "description")
    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    /**
     * Prints the inherited type and id before the description, in the same single-line style as
     * the other condition entities.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ConditionNoDetectedEntity{");
        sb.append("type='").append(getType()).append('\'');
        sb.append(", id='").append(getId()).append('\'');
        sb.append(", mDescription='").append(mDescription).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
