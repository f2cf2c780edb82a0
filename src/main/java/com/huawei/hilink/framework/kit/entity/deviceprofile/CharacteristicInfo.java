/*
 * Describes one characteristic of a device profile. It covers the name and data type, numeric
 * bounds and step, maximum string length, method, report flag, description, unit and enum values.
 * It also holds a list of child characteristics of the same class, so characteristics can form a
 * tree. The class is Serializable with a fixed serialVersionUID, and every JSON key is mapped on
 * both the public field and its accessors.
 */
package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 特征信息节点
 */
public class CharacteristicInfo implements Serializable {
    /**
     * Because mProperties holds CharacteristicInfo objects, serializing a parent also serializes
     * its whole subtree under this same id.
     */
    public static final long serialVersionUID = 7322765828337185178L;

    /**
     * 特征名
     */
    @JSONField(name = "characteristicName")
    public String mCharacteristicName;

    /**
     * 特征数据类型
     */
    @JSONField(name = "characteristicType")
    public String mCharacteristicType;

    /**
     * 最小值
     */
    @JSONField(name = "min")
    public int mMin;

    /**
     * 最大值
     */
    @JSONField(name = "max")
    public int mMax;

    /**
     * 步长
     */
    @JSONField(name = "step")
    public int mStep;

    /**
     * 字符串类型的最大长度
     */
    @JSONField(name = "maxLength")
    public int mMaxLength;

    /**
     * 方法
     */
    @JSONField(name = "method")
    public String mMethod;

    /**
     * 是否支持订阅
     */
    @JSONField(name = "report")
    public int mReport;

    /**
     * 描述
     */
    @JSONField(name = "descCh")
    public String mDescription;

    /**
     * 单位
     */
    @JSONField(name = "unit")
    public String mUnit;

    /**
     * 该父特征所包含的子特征列表
     */
    @JSONField(name = "properties")
    public List<CharacteristicInfo> mProperties;

    /**
     * 枚举
     */
    @JSONField(name = "enumList")
    public List<EnumInfo> mEnumList;

    /**
     * The key characteristicName matches the bean name, so the annotation here only restates it.
     */
    @JSONField(name = "characteristicName")
    public String getCharacteristicName() {
        return mCharacteristicName;
    }

    @JSONField(name = "characteristicName")
    public void setCharacteristicName(String characteristicName) {
        mCharacteristicName = characteristicName;
    }

    @JSONField(name = "characteristicType")
    public String getCharacteristicType() {
        return mCharacteristicType;
    }

    @JSONField(name = "characteristicType")
    public void setCharacteristicType(String characteristicType) {
        mCharacteristicType = characteristicType;
    }

    /**
     * min, max, step and maxLength are primitive ints, so an absent key reads as 0. A caller
     * cannot tell a missing bound from a real bound of 0, unlike the Integer range fields in
     * Attribute.
     */
    @JSONField(name = "min")
    public int getMin() {
        return mMin;
    }

    @JSONField(name = "min")
    public void setMin(int min) {
        mMin = min;
    }

    @JSONField(name = "max")
    public int getMax() {
        return mMax;
    }

    @JSONField(name = "max")
    public void setMax(int max) {
        mMax = max;
    }

    @JSONField(name = "step")
    public int getStep() {
        return mStep;
    }

    @JSONField(name = "step")
    public void setStep(int step) {
        mStep = step;
    }

    /**
     * maxLength is read from the profile as given; nothing here applies it to string values.
     */
    @JSONField(name = "maxLength")
    public int getMaxLength() {
        return mMaxLength;
    }

    @JSONField(name = "maxLength")
    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
    }

    @JSONField(name = "method")
    public String getMethod() {
        return mMethod;
    }

    @JSONField(name = "method")
    public void setMethod(String method) {
        mMethod = method;
    }

    /**
     * report is an int read from the key "report", not a boolean; whatever numbers the profile
     * uses pass through unchanged.
     */
    @JSONField(name = "report")
    public int getReport() {
        return mReport;
    }

    @JSONField(name = "report")
    public void setReport(int report) {
        mReport = report;
    }

    /**
     * The Java name description maps to the key "descCh"; bean naming alone would give
     * description, so the annotation is what binds it.
     */
    @JSONField(name = "descCh")
    public String getDescription() {
        return mDescription;
    }

    @JSONField(name = "descCh")
    public void setDescription(String description) {
        mDescription = description;
    }

    @JSONField(name = "unit")
    public String getUnit() {
        return mUnit;
    }

    @JSONField(name = "unit")
    public void setUnit(String unit) {
        mUnit = unit;
    }

    /**
     * Each child is itself a CharacteristicInfo with its own properties list, so nesting can
     * repeat level after level; null means the key was absent.
     */
    @JSONField(name = "properties")
    public List<CharacteristicInfo> getProperties() {
        return mProperties;
    }

    @JSONField(name = "properties")
    public void setProperties(List<CharacteristicInfo> properties) {
        mProperties = properties;
    }

    /**
     * Enum values are kept as EnumInfo objects; null when the key is absent, an empty list for an
     * empty JSON array.
     */
    @JSONField(name = "enumList")
    public List<EnumInfo> getEnumList() {
        return mEnumList;
    }

    @JSONField(name = "enumList")
    public void setEnumList(List<EnumInfo> enumList) {
        mEnumList = enumList;
    }

    /**
     * Nested properties are printed via List.toString, which calls this same method on each child.
     * The output therefore grows with the whole subtree and recurses once per nesting level.
     */
    @Override
    public String toString() {
        return "CharacteristicInfo{"
            + "characteristicName='" + mCharacteristicName + '\''
            + ", characteristicType='" + mCharacteristicType + '\''
            + ", min=" + mMin
            + ", max=" + mMax
            + ", step=" + mStep
            + ", maxLength=" + mMaxLength
            + ", method='" + mMethod
            + ", report=" + mReport + '\''
            + ", descCh=" + mDescription + '\''
            + ", uint='" + mUnit + '\''
            + ", properties=" + mProperties
            + ", enumList=" + mEnumList
            + '}';
    }
}
