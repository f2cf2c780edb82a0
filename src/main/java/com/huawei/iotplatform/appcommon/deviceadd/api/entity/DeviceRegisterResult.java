/*
 * Receives the outcome of a device registration through fastjson: the JSON key "devId" fills
 * mDeviceId and "reservedInfo" fills mReservedInfo. Each value can be reached as a public field or
 * through its annotated getter and setter. Keys missing from the input leave the matching field
 * null.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceRegisterResult {
    @JSONField(name = "devId")
    public String mDeviceId;
    @JSONField(name = "reservedInfo")
    public String mReservedInfo;

    /**
     * getDeviceId
     *
     * @return String
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * getReservedInfo
     *
     * @return String
     */
    @JSONField(name = "reservedInfo")
    public String getReservedInfo() {
        return mReservedInfo;
    }

    /**
     * setDeviceId
     *
     * @param deviceId String
     */
    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * setReservedInfo
     *
     * @param reservedInfo String
     */
    @JSONField(name = "reservedInfo")
    public void setReservedInfo(String reservedInfo) {
        mReservedInfo = reservedInfo;
    }
}
