/*
 * Holds one condition as four strings under the type, path, operator and value keys, bound by
 * fastjson through the annotated field and accessors. Every value, value included, stays a string.
 * Nothing here parses, compares or checks them, so any evaluation happens in the code that reads
 * these objects.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ConditionInfo implements Serializable {
    /**
     * Fixed so stored serialized forms keep reading back; changing it breaks deserialization of
     * older data.
     */
    public static final long serialVersionUID = -302241395829787240L;

    @JSONField(name = "operator")
    public String mOperator;

    @JSONField(name = "path")
    public String mPath;

    @JSONField(name = "type")
    public String mType;

    @JSONField(name = "value")
    public String mValue;

    @JSONField(name = "operator")
    public String getOperator() {
        return this.mOperator;
    }

    @JSONField(name = "path")
    public String getPath() {
        return this.mPath;
    }

    @JSONField(name = "type")
    public String getType() {
        return this.mType;
    }

    @JSONField(name = "value")
    public String getValue() {
        return this.mValue;
    }

    @JSONField(name = "operator")
    public void setOperator(String operator) {
        this.mOperator = operator;
    }

    @JSONField(name = "path")
    public void setPath(String path) {
        this.mPath = path;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    @JSONField(name = "value")
    public void setValue(String value) {
        this.mValue = value;
    }

    @Override
    public String toString() {
        // Each field is wrapped in quotes, so a null prints as 'null' and looks the same as the
        // literal string null.
        StringBuilder sb = new StringBuilder("ConditionInfo{");
        sb.append("type='");
        sb.append(this.mType);
        sb.append('\'');
        sb.append(", path='");
        sb.append(this.mPath);
        sb.append('\'');
        sb.append(", operator='");
        sb.append(this.mOperator);
        sb.append('\'');
        sb.append(", value='");
        sb.append(this.mValue);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
