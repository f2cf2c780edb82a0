/*
 * Describes one parameter of a device property, bound by fastjson from the keys "paraName",
 * "paraTpl", "paraUIType", "paraLength", "paraValue" and "checkState". PropertyEntity holds a list
 * of these under "parameters". The Java names differ from the JSON keys, so a field can be renamed
 * only if its JSONField name is kept, and the field, getter and setter must keep the same key.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 参数数组实体类
 */
public class ParameterEntity {
    @JSONField(name = "paraName")
    public String mParameterName;

    @JSONField(name = "paraTpl")
    public String mParameterTemplate;

    /**
     * The primitive int fields (UI type, length, check state) read as 0 when their key is absent,
     * so a 0 cannot be told apart from a missing value.
     */
    @JSONField(name = "paraUIType")
    public int mParameterUiType;

    @JSONField(name = "paraLength")
    public int mParameterLength;

    /**
     * Typed String whatever mParameterUiType says, so any numeric meaning is parsed by the caller.
     */
    @JSONField(name = "paraValue")
    public String mParameterValue;

    @JSONField(name = "checkState")
    public int mCheckState;

    @JSONField(name = "checkState")
    public int getCheckState() {
        return mCheckState;
    }

    @JSONField(name = "paraLength")
    public int getParameterLength() {
        return mParameterLength;
    }

    @JSONField(name = "paraName")
    public String getParameterName() {
        return mParameterName;
    }

    @JSONField(name = "paraTpl")
    public String getParameterTemplate() {
        return mParameterTemplate;
    }

    @JSONField(name = "paraUIType")
    public int getParameterUiType() {
        return mParameterUiType;
    }

    @JSONField(name = "paraValue")
    public String getParameterValue() {
        return mParameterValue;
    }

    @JSONField(name = "checkState")
    public void setCheckState(int checkState) {
        mCheckState = checkState;
    }

    @JSONField(name = "paraLength")
    public void setParameterLength(int parameterLength) {
        mParameterLength = parameterLength;
    }

    @JSONField(name = "paraName")
    public void setParameterName(String parameterName) {
        mParameterName = parameterName;
    }

    @JSONField(name = "paraTpl")
    public void setParameterTemplate(String parameterTemplate) {
        mParameterTemplate = parameterTemplate;
    }

    @JSONField(name = "paraUIType")
    public void setParameterUiType(int parameterUiType) {
        mParameterUiType = parameterUiType;
    }

    @JSONField(name = "paraValue")
    public void setParameterValue(String parameterValue) {
        mParameterValue = parameterValue;
    }

    @NonNull
    @Override
    public String toString() {
        // Only mParameterName is quoted in this output; the other strings print bare, and a null
        // prints as null.
        return "ParameterEntity{" + "mParameterName='" + mParameterName + '\'' + ", mParameterTemplate="
            + mParameterTemplate + ", mParameterUiType=" + mParameterUiType + ", mParameterLength=" + mParameterLength
            + ", mParameterValue=" + mParameterValue + ", mCheckState=" + mCheckState + '}';
    }
}
