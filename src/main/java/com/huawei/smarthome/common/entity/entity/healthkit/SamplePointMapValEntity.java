/*
 * Wraps one boxed Double float value, which may be null, for a map entry.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

public class SamplePointMapValEntity {
    public Double mFloatValue;

    public Double getFloatValue() {
        return mFloatValue;
    }

    public void setFloatValue(Double floatValue) {
        this.mFloatValue = floatValue;
    }
}
