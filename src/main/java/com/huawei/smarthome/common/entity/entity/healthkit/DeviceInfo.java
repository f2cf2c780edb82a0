/*
 * Describes a device by type, manufacturer, model number, unique id and version, all strings with
 * plain accessors. No value is checked, so any may be null. DataCollectorEntity refers to one of
 * these alongside its AppInfo.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

public class DeviceInfo {
    public String mDevType;
    public String mManufacturer;
    public String mModelNum;
    public String mUniqueId;
    public String mVersion;

    public String getDevType() {
        return mDevType;
    }

    public void setDevType(String devType) {
        this.mDevType = devType;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.mManufacturer = manufacturer;
    }

    public String getModelNum() {
        return mModelNum;
    }

    public void setModelNum(String modelNum) {
        this.mModelNum = modelNum;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.mUniqueId = uniqueId;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }
}
