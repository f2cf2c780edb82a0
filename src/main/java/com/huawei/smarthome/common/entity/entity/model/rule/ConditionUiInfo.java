/*
 * Describes one condition option for the rule editor: its type, name, path, operator and value,
 * either a list of enum values or an integer range with step and scaling ratios, a unit, a
 * conflict type, a strategy, a duration and default choices. Every field maps to a fixed fastjson
 * key that is repeated on its getter and setter. Apart from toString, the accessors only store and
 * return values. No range, step or ratio is checked or applied here.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.rule.StrategyEntity;

import java.util.List;

/**
 * ConditionUiInfo JSON字段
 *
 */
public class ConditionUiInfo {
    /**
     * 冲突类型
     */
    @JSONField(name = "conflictType")
    public String mConflictType;

    /**
     * 默认选项列表
     */
    @JSONField(name = "defaultConditionInfo")
    public List<DefaultConditionInfo> mDefaultConditionInfo;

    /**
     * 持续时间
     */
    @JSONField(name = "duration")
    public int mDuration;

    /**
     * 枚举值列表
     */
    @JSONField(name = "enumInfo")
    public List<EnumInfoEntity> mEnumInfo;

    /**
     * 上限值（整数类型）
     */
    @JSONField(name = "intmax")
    public int mIntMax;

    /**
     * 下限值（整数类型）
     */
    @JSONField(name = "intmin")
    public int mIntMin;

    /**
     * 条件项名称
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * 操作符
     */
    @JSONField(name = "operator")
    public String mOperator;

    /**
     * 条件项路径
     */
    @JSONField(name = "path")
    public String mPath;

    /**
     * 缩放比例
     */
    @JSONField(name = "ratio")
    public float mRatio;

    /**
     * 单步
     */
    @JSONField(name = "step")
    public int mStep;

    /**
     * 策略
     */
    @JSONField(name = "strategy")
    public StrategyEntity mStrategy;

    /**
     * 条件项类型
     */
    @JSONField(name = "type")
    public String mType;

    /**
     * UI缩放比例
     */
    @JSONField(name = "uiRatio")
    public float mUiRatio;

    /**
     * 单位
     */
    @JSONField(name = "unit")
    public String mUnit;

    /**
     * 值
     */
    @JSONField(name = "value")
    public String mValue;

    /**
     * conflictType is text here, while ActionUiInfo stores conflict as an int.
     */
    @JSONField(name = "conflictType")
    public String getConflictType() {
        return mConflictType;
    }

    @JSONField(name = "conflictType")
    public void setConflictType(String conflictType) {
        mConflictType = conflictType;
    }

    /**
     * The list getters and setters hand over the same reference, so editing a returned list edits
     * this object.
     */
    @JSONField(name = "defaultConditionInfo")
    public List<DefaultConditionInfo> getDefaultConditionInfo() {
        return mDefaultConditionInfo;
    }

    @JSONField(name = "defaultConditionInfo")
    public void setDefaultConditionInfo(List<DefaultConditionInfo> defaultConditionInfo) {
        mDefaultConditionInfo = defaultConditionInfo;
    }

    @JSONField(name = "duration")
    public int getDuration() {
        return mDuration;
    }

    @JSONField(name = "duration")
    public void setDuration(int duration) {
        mDuration = duration;
    }

    @JSONField(name = "enumInfo")
    public List<EnumInfoEntity> getEnumInfo() {
        return mEnumInfo;
    }

    @JSONField(name = "enumInfo")
    public void setEnumInfo(List<EnumInfoEntity> enumInfo) {
        mEnumInfo = enumInfo;
    }

    /**
     * The JSON keys intmax and intmin are all lowercase while the Java names are camelCase, and
     * the annotations keep that mapping. Nothing requires mIntMin to be at or below mIntMax, and
     * absent keys leave both at 0.
     */
    @JSONField(name = "intmax")
    public int getIntMax() {
        return mIntMax;
    }

    @JSONField(name = "intmax")
    public void setIntMax(int intMax) {
        mIntMax = intMax;
    }

    @JSONField(name = "intmin")
    public int getIntMin() {
        return mIntMin;
    }

    @JSONField(name = "intmin")
    public void setIntMin(int intMin) {
        mIntMin = intMin;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "operator")
    public String getOperator() {
        return mOperator;
    }

    @JSONField(name = "operator")
    public void setOperator(String operator) {
        mOperator = operator;
    }

    /**
     * path is kept as a plain string; it is not looked up or split here.
     */
    @JSONField(name = "path")
    public String getPath() {
        return mPath;
    }

    @JSONField(name = "path")
    public void setPath(String path) {
        mPath = path;
    }

    /**
     * ratio is a float. When the key is absent in JSON it stays 0.0, and this class never
     * multiplies by it.
     */
    @JSONField(name = "ratio")
    public float getRatio() {
        return mRatio;
    }

    @JSONField(name = "ratio")
    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    /**
     * step is an int and stays 0 when the key is absent; nothing here divides by it.
     */
    @JSONField(name = "step")
    public int getStep() {
        return mStep;
    }

    @JSONField(name = "step")
    public void setStep(int step) {
        mStep = step;
    }

    @JSONField(name = "strategy")
    public StrategyEntity getStrategy() {
        return mStrategy;
    }

    @JSONField(name = "strategy")
    public void setStrategy(StrategyEntity strategy) {
        mStrategy = strategy;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        mType = type;
    }

    /**
     * uiRatio is a second float kept separately from ratio; neither is derived from the other
     * here.
     */
    @JSONField(name = "uiRatio")
    public float getUiRatio() {
        return mUiRatio;
    }

    @JSONField(name = "uiRatio")
    public void setUiRatio(float uiRatio) {
        mUiRatio = uiRatio;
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
     * value is text even when the range fields are numeric, and it is not parsed here.
     */
    @JSONField(name = "value")
    public String getValue() {
        return mValue;
    }

    @JSONField(name = "value")
    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        // The prefix reads ConditionUIInfo, and the fields print in a fixed order, with string
        // fields in single quotes except mUnit. Lists print through List.toString, which calls
        // each element's toString. Floats use Java's float formatting, so a ratio of 0.5f shows as
        // mRatio=0.5 and an unset one as mRatio=0.0.
        StringBuilder builder = new StringBuilder("ConditionUIInfo{");
        builder.append("mType='").append(mType).append('\'');
        builder.append(", mName='").append(mName).append('\'');
        builder.append(", mPath='").append(mPath).append('\'');
        builder.append(", mOperator='").append(mOperator).append('\'');
        builder.append(", mValue='").append(mValue).append('\'');
        builder.append(", mEnumInfo=").append(mEnumInfo);
        builder.append(", mIntMax=").append(mIntMax);
        builder.append(", mIntMin=").append(mIntMin);
        builder.append(", mStep=").append(mStep);
        builder.append(", mRatio=").append(mRatio);
        builder.append(", mConflictType='").append(mConflictType).append('\'');
        builder.append(", mStrategy=").append(mStrategy);
        builder.append(", mDuration=").append(mDuration);
        // mUnit has no quotes, so a null unit prints as mUnit=null and "cm" prints as mUnit=cm.
        builder.append(", mUnit=").append(mUnit);
        builder.append(", mDefaultConditionInfo=").append(mDefaultConditionInfo);
        // mUiRatio is printed last, after the defaults list, not next to mRatio.
        builder.append(", mUiRatio=").append(mUiRatio);
        builder.append('}');
        return builder.toString();
    }
}
