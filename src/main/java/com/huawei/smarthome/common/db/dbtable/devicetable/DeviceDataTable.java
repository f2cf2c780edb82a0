/*
 * Plain holder for one device record's device id, key and value, as written and read by
 * DeviceDataManager.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

/**
 * This class is designed to save all devices element data
 *
 */
public class DeviceDataTable {

    public String mDeviceId;
    public String mKey;
    public String mValue;

    public DeviceDataTable(String deviceId, String key, String value) {
        mDeviceId = deviceId;
        mKey = key;
        mValue = value;
    }

    /**
     * Leaves all three fields null; DeviceDataManager matches a null key with "is null" rather
     * than binding it.
     */
    public DeviceDataTable() {
        this(null, null, null);
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setValue(String value) {
        mValue = value;
    }
}
