/*
 * Describes a data collector by id, name and type strings, and groups the AppInfo, DeviceInfo and
 * CollectorDataType objects that go with it. All six members are public fields with plain getters
 * and setters. The object graph is built by setting each part separately, and no field is checked,
 * defaulted or derived from another, so any of them may be null.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

public class DataCollectorEntity {
    public AppInfo mAppInfo;
    public CollectorDataType mCollectorDataType;
    public String mCollectorId;
    public String mCollectorName;
    public String mCollectorType;
    public DeviceInfo mDeviceInfo;

    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.mAppInfo = appInfo;
    }

    public CollectorDataType getCollectorDataType() {
        return mCollectorDataType;
    }

    public void setCollectorDataType(CollectorDataType collectorDataType) {
        this.mCollectorDataType = collectorDataType;
    }

    public String getCollectorId() {
        return mCollectorId;
    }

    public void setCollectorId(String collectorId) {
        this.mCollectorId = collectorId;
    }

    public String getCollectorName() {
        return mCollectorName;
    }

    public void setCollectorName(String collectorName) {
        this.mCollectorName = collectorName;
    }

    public String getCollectorType() {
        return mCollectorType;
    }

    public void setCollectorType(String collectorType) {
        this.mCollectorType = collectorType;
    }

    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }
}
