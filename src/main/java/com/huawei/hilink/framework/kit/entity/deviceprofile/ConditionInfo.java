/*
 * Holds one condition as four strings (type, path, operator and value) under JSON keys of the same
 * names; the class is Serializable with a fixed serialVersionUID.
 */
package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * condition info entity.
 */
public class ConditionInfo implements Serializable {
    public static final long serialVersionUID = -302241395829787240L;

    @JSONField(name = "type")
    public String mType;

    @JSONField(name = "path")
    public String mPath;

    /**
     * The operator and value are kept as raw strings and nothing here compares or checks them; a
     * numeric JSON value is stored in its string form.
     */
    @JSONField(name = "operator")
    public String mOperator;

    @JSONField(name = "value")
    public String mValue;

    @JSONField(name = "operator")
    public String getOperator() {
        return mOperator;
    }

    @JSONField(name = "operator")
    public void setOperator(String operator) {
        this.mOperator = operator;
    }

    /**
     * The path is an opaque string; no lookup or validation happens in this class.
     */
    @JSONField(name = "path")
    public String getPath() {
        return mPath;
    }

    @JSONField(name = "path")
    public void setPath(String path) {
        this.mPath = path;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    @JSONField(name = "value")
    public String getValue() {
        return mValue;
    }

    @JSONField(name = "value")
    public void setValue(String value) {
        this.mValue = value;
    }

    /**
     * Each field is quoted in the output, so a null field prints as 'null' between quotes.
     */
    @Override
    public String toString() {
        return "ConditionInfo{"
            + "type='" + mType + '\''
            + ", path='" + mPath + '\''
            + ", operator='" + mOperator + '\''
            + ", value='" + mValue + '\''
            + '}';
    }
}
