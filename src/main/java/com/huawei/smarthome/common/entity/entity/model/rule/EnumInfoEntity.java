/*
 * Pairs an enum name with its integer value, as listed under "enumInfo" in PropertyEntity.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 枚举信息数组
 */
public class EnumInfoEntity implements Serializable {
    /**
     * Java serialization compares this value, so changing it makes copies serialized earlier fail
     * to deserialize.
     */
    public static final long serialVersionUID = 1038958945958433618L;

    @JSONField(name = "enumName")
    public String mEnumName;

    /**
     * A primitive int, so a missing "value" key reads as 0, the same as an explicit 0.
     */
    @JSONField(name = "value")
    public int mValue;

    @JSONField(name = "enumName")
    public String getEnumName() {
        return mEnumName;
    }

    @JSONField(name = "value")
    public int getValue() {
        return mValue;
    }

    @JSONField(name = "enumName")
    public void setEnumName(String enumName) {
        mEnumName = enumName;
    }

    @JSONField(name = "value")
    public void setValue(int value) {
        mValue = value;
    }

    @NonNull
    @Override
    public String toString() {
        return "EnumInfoEntity{" + "mEnumName='" + mEnumName + '\'' + ", mValue=" + mValue + '}';
    }
}
