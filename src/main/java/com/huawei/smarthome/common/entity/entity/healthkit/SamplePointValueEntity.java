/*
 * Holds one named field's value from a sample point in one of five slots: float, integer, long,
 * string, or a list of key-value map entries. getFinalValue reads the slots in a fixed order and
 * returns the first non-null one, turning a map list into a JSONObject through
 * transferSamplePointMap. hasValue checks the same slots in the same order.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import androidx.annotation.Nullable;

import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class SamplePointValueEntity {
    public String mFieldName;
    public Double mFloatValue;
    public Integer mIntegerValue;
    public Long mLongValue;
    public List<SamplePointMapEntity> mMapValue;
    public String mStringValue;

    /**
     * Get Key Value Data
     *
     * @param value list of key-value entries
     * @return JSON object mapping each key to its float value
     */
    public static JSONObject transferSamplePointMap(List<SamplePointMapEntity> value) {
        // Created up front so that both the early return and the loop hand back this same object,
        // never null.
        JSONObject result = new JSONObject();
        if (StringUtils2.isListEmpty(value)) {
            return result;
        }
        for (SamplePointMapEntity item : value) {
            // Entries lacking an item, key or value object are skipped. A value object whose float
            // is null still puts null under its key, and a repeated key keeps the later entry; for
            // example [a to 1.5, b with no value, c with null float, a to 2.0] gives a to 2.0 and
            // c to null.
            if (item == null || item.getKey() == null || item.getValue() == null) {
                continue;
            }
            result.put(item.getKey(), item.getValue().getFloatValue());
        }
        return result;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String fieldName) {
        this.mFieldName = fieldName;
    }

    public Double getFloatValue() {
        return mFloatValue;
    }

    public void setFloatValue(Double floatValue) {
        this.mFloatValue = floatValue;
    }

    public Integer getIntegerValue() {
        return mIntegerValue;
    }

    public void setIntegerValue(Integer integerValue) {
        this.mIntegerValue = integerValue;
    }

    public Long getLongValue() {
        return mLongValue;
    }

    public void setLongValue(Long longValue) {
        this.mLongValue = longValue;
    }

    public List<SamplePointMapEntity> getMapValue() {
        return mMapValue;
    }

    public void setMapValue(List<SamplePointMapEntity> mapValue) {
        this.mMapValue = mapValue;
    }

    public String getStringValue() {
        return mStringValue;
    }

    public void setStringValue(String stringValue) {
        this.mStringValue = stringValue;
    }

    /**
     * get the final value from the object
     *
     * @return final object
     */
    @Nullable
    public Object getFinalValue() {
        // Float wins over integer, long, string and map; for example, float 2.0 with integer 3
        // also set returns 2.0.
        if (mFloatValue != null) {
            return mFloatValue;
        }
        if (mIntegerValue != null) {
            return mIntegerValue;
        }
        if (mLongValue != null) {
            return mLongValue;
        }
        if (mStringValue != null) {
            return mStringValue;
        }
        // A map list whose result is empty, such as an empty list or one whose entries all lack a
        // key or value, falls through to null.
        if (mMapValue != null) {
            JSONObject jsonObject = transferSamplePointMap(mMapValue);
            if (jsonObject != null && !jsonObject.isEmpty()) {
                return jsonObject;
            }
        }
        return null;
    }

    /**
     * is have Value
     *
     * @return have value(true), no value(false)
     */
    public boolean hasValue() {
        if (mFloatValue != null) {
            return true;
        }
        if (mIntegerValue != null) {
            return true;
        }
        if (mLongValue != null) {
            return true;
        }
        if (mStringValue != null) {
            return true;
        }
        // True for any non-null map list, even an empty one for which getFinalValue returns null.
        if (mMapValue != null) {
            return true;
        }
        return false;
    }
}
