/*
 * Holds the device id from a registration callback, mapped to and from the JSON key devId by
 * fastjson through both the field and its accessors.
 */
package com.huawei.smarthome.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备注册回调信息
 */
public class NfcDeviceRegisterCallbackEntity {
    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * 接口返回的设备id
     *
     * @return 设备id
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 设置接口返回的设备id
     *
     * @param deviceId 设备id
     */
    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }
}
