/*
 * Holds the device id returned after a one-key device registration, bound to the JSON key devId on
 * the field and on both accessors. It is null until it is set or parsed.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * DeviceOneKeyRegisterCallbackEntity
 * 一键添加设备注册返回信息 实体类
 */
public class DeviceOneKeyRegisterCallbackEntity {

    /**
     * 设备ID
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }
}
