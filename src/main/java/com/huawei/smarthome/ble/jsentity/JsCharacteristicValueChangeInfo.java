/*
 * Holds one characteristic change event: device id, service id, characteristic id and the value as
 * a string. JsCharacteristicValueChangeBuilder writes only the characteristic id and data, so the
 * device and service ids keep whatever was set on the entity before.
 */
package com.huawei.smarthome.ble.jsentity;

/**
 * js callback Characteristic Value Change Info
 *
 */
public class JsCharacteristicValueChangeInfo {
    public String mDeviceId;

    public String mServiceId;

    public String mCharacteristicId;

    public String mData;

    public String getCharacteristicId() {
        return mCharacteristicId;
    }

    public String getData() {
        return mData;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setCharacteristicId(String characteristicId) {
        this.mCharacteristicId = characteristicId;
    }

    public void setData(String data) {
        this.mData = data;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }
}
