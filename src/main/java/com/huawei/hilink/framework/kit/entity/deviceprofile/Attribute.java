/*
 * Describes one attribute of a device capability profile: its name, type, enable flag, numeric
 * range (defaultVal, min, max, step), unit and an optional list of EnumInfo values. The class is
 * Serializable with a fixed serialVersionUID. Every JSON key is mapped through @JSONField on both
 * the public field and its accessors.
 */
package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 设备能力彪属性类
 */
public class Attribute implements Serializable {
    /**
     * Java serialization compares this id when reading; changing it makes previously serialized
     * instances fail to deserialize.
     */
    public static final long serialVersionUID = 6768133555752703802L;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "type")
    public String mType;

    /**
     * enable is a primitive int, so a profile without this key yields 0, whereas the range fields
     * below are boxed.
     */
    @JSONField(name = "enable")
    public int mEnable;

    /**
     * defaultVal, min, max and step are Integer. A missing key leaves the field null, so a caller
     * can tell "not given" from an explicit 0. Unboxing a null one into an int throws
     * NullPointerException.
     */
    @JSONField(name = "defaultVal")
    public Integer mDefaultValue;

    @JSONField(name = "min")
    public Integer mMin;

    @JSONField(name = "max")
    public Integer mMax;

    @JSONField(name = "step")
    public Integer mStep;

    @JSONField(name = "unit")
    public String mUnit;

    /**
     * The list stays null when the key is absent, while an empty JSON array gives an empty list.
     */
    @JSONField(name = "enumList")
    public List<EnumInfo> mEnumList;

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        mType = type;
    }

    @JSONField(name = "enable")
    public int getEnable() {
        return mEnable;
    }

    @JSONField(name = "enable")
    public void setEnable(int enable) {
        mEnable = enable;
    }

    @JSONField(name = "defaultVal")
    public Integer getDefaultValue() {
        return mDefaultValue;
    }

    @JSONField(name = "defaultVal")
    public void setDefaultValue(Integer defaultValue) {
        mDefaultValue = defaultValue;
    }

    @JSONField(name = "min")
    public Integer getMin() {
        return mMin;
    }

    @JSONField(name = "min")
    public void setMin(Integer min) {
        mMin = min;
    }

    @JSONField(name = "max")
    public Integer getMax() {
        return mMax;
    }

    @JSONField(name = "max")
    public void setMax(Integer max) {
        mMax = max;
    }

    @JSONField(name = "step")
    public Integer getStep() {
        return mStep;
    }

    @JSONField(name = "step")
    public void setStep(Integer step) {
        mStep = step;
    }

    @JSONField(name = "unit")
    public String getUnit() {
        return mUnit;
    }

    @JSONField(name = "unit")
    public void setUnit(String unit) {
        mUnit = unit;
    }

    @JSONField(name = "enumList")
    public List<EnumInfo> getEnumList() {
        return mEnumList;
    }

    @JSONField(name = "enumList")
    public void setEnumList(List<EnumInfo> enumList) {
        mEnumList = enumList;
    }

    /**
     * Appends every field, including the nested list, whose own toString prints each EnumInfo
     * entry; null values show as "null".
     */
    @Override
    public String toString() {
        return "Attribute{"
            + "mName='" + mName + '\''
            + ", mType='" + mType + '\''
            + ", mEnable=" + mEnable
            + ", mDefaultValue=" + mDefaultValue
            + ", mMin=" + mMin
            + ", mMax=" + mMax
            + ", mStep=" + mStep
            + ", mUnit='" + mUnit + '\''
            + ", mEnumList=" + mEnumList
            + '}';
    }
}
