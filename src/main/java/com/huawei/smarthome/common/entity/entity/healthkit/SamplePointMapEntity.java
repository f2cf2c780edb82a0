/*
 * Holds one key with its SamplePointMapValEntity value.
 * SamplePointValueEntity.transferSamplePointMap turns a list of these into a JSON object mapping
 * each key to its float value.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

public class SamplePointMapEntity {
    public String mKey;
    public SamplePointMapValEntity mValue;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public SamplePointMapValEntity getValue() {
        return mValue;
    }

    public void setValue(SamplePointMapValEntity value) {
        this.mValue = value;
    }
}
