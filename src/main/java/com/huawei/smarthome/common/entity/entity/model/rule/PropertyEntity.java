/*
 * Describes one property of a device as fastjson binds it: its type and characteristic, an edit
 * mode, a current value, and the limits and choices that go with it. Integer ranges come from
 * "intmin", "intmax" and "step", scaling from "ratio" and "uiRatio", enumerated choices from a
 * list of EnumInfoEntity, and extra inputs from a list of ParameterEntity. DeviceCmdEntity holds a
 * list of these, so one parse of a command fills the property, its enum choices and its parameters
 * together.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 属性数组
 */
public class PropertyEntity {
    @JSONField(name = "type")
    public String mType;

    @JSONField(name = "characteristic")
    public String mCharacteristic;

    @JSONField(name = "editMode")
    public int mEditMode;

    /**
     * Typed as Object, so it keeps whatever JSON type arrived, e.g. a number, a string or a nested
     * object. The type must be checked before use, and toString prints it through its own
     * toString.
     */
    @JSONField(name = "value")
    public Object mValue;

    /**
     * Null when the payload has no "enumInfo" key; an empty list means the key was present with an
     * empty array.
     */
    @JSONField(name = "enumInfo")
    public List<EnumInfoEntity> mEnumInfo;

    /**
     * The range bounds are stored as received, with no ordering between mIntMin and mIntMax kept
     * by this class; when both keys are absent they default to 0, giving the range 0..0.
     */
    @JSONField(name = "intmax")
    public int mIntMax;

    @JSONField(name = "intmin")
    public int mIntMin;

    /**
     * Stored as received, so a 0 from a missing "step" key reaches callers unchanged.
     */
    @JSONField(name = "step")
    public int mStep;

    /**
     * "ratio" and "uiRatio" are kept as two separate floats that both default to 0.0f when absent,
     * and this class applies neither of them.
     */
    @JSONField(name = "ratio")
    public float mRatio;

    @JSONField(name = "unit")
    public String mUnit;

    @JSONField(name = "parameters")
    public List<ParameterEntity> mParameters;

    @JSONField(name = "charExpress")
    public String mCharExpress;

    @JSONField(name = "uiRatio")
    public float mUiRatio;

    @JSONField(name = "charExpress")
    public String getCharExpress() {
        return mCharExpress;
    }

    @JSONField(name = "characteristic")
    public String getCharacteristic() {
        return mCharacteristic;
    }

    @JSONField(name = "editMode")
    public int getEditMode() {
        return mEditMode;
    }

    @JSONField(name = "enumInfo")
    public List<EnumInfoEntity> getEnumInfo() {
        return mEnumInfo;
    }

    @JSONField(name = "intmax")
    public int getIntMax() {
        return mIntMax;
    }

    @JSONField(name = "intmin")
    public int getIntMin() {
        return mIntMin;
    }

    @JSONField(name = "parameters")
    public List<ParameterEntity> getParameters() {
        return mParameters;
    }

    @JSONField(name = "ratio")
    public float getRatio() {
        return mRatio;
    }

    @JSONField(name = "step")
    public int getStep() {
        return mStep;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "uiRatio")
    public float getUiRatio() {
        return mUiRatio;
    }

    @JSONField(name = "unit")
    public String getUnit() {
        return mUnit;
    }

    @JSONField(name = "value")
    public Object getValue() {
        return mValue;
    }

    @JSONField(name = "charExpress")
    public void setCharExpress(String charExpress) {
        mCharExpress = charExpress;
    }

    @JSONField(name = "characteristic")
    public void setCharacteristic(String characteristic) {
        mCharacteristic = characteristic;
    }

    @JSONField(name = "editMode")
    public void setEditMode(int editMode) {
        mEditMode = editMode;
    }

    @JSONField(name = "enumInfo")
    public void setEnumInfo(List<EnumInfoEntity> enumInfo) {
        mEnumInfo = enumInfo;
    }

    @JSONField(name = "intmax")
    public void setIntMax(int intMax) {
        mIntMax = intMax;
    }

    @JSONField(name = "intmin")
    public void setIntMin(int intMin) {
        mIntMin = intMin;
    }

    @JSONField(name = "parameters")
    public void setParameters(List<ParameterEntity> parameters) {
        mParameters = parameters;
    }

    @JSONField(name = "ratio")
    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    @JSONField(name = "step")
    public void setStep(int step) {
        mStep = step;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        mType = type;
    }

    @JSONField(name = "uiRatio")
    public void setUiRatio(float uiRatio) {
        mUiRatio = uiRatio;
    }

    @JSONField(name = "unit")
    public void setUnit(String unit) {
        mUnit = unit;
    }

    @JSONField(name = "value")
    public void setValue(Object value) {
        mValue = value;
    }

    @NonNull
    @Override
    public String toString() {
        return "PropertyEntity{" + "mType='" + mType + '\'' + ", mCharacteristic='" + mCharacteristic + '\''
            + ", mValue='" + mValue + '\'' + ", mEnumInfo=" + mEnumInfo + ", mIntMax=" + mIntMax + ", mIntMin="
            + mIntMin + ", mStep=" + mStep + ", mRatio=" + mRatio + ", mUnit=" + mUnit + ", mParameters="
            + mParameters + ", mCharExpress=" + mCharExpress + ", mUiRatio=" + mUiRatio + '}';
    }
}
