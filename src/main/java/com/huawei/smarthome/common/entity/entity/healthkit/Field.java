/*
 * Names one data field and its format string; CollectorDataType and HealthKitConfigEntity each
 * hold lists of these.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

public class Field {
    public String mFormat;
    public String mName;

    public String getFormat() {
        return mFormat;
    }

    public void setFormat(String format) {
        this.mFormat = format;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }
}
