/*
 * Holds the credentials returned when a BLE device is bound for smart voice. Fastjson maps the
 * JSON keys devId, psk and secret onto public fields, and the accessors read and write those
 * fields directly.
 */
package com.huawei.smarthome.common.entity.entity.model.voice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Ble设备智能语音绑定时返回的凭证：设备ID、psk和secret。
 */
public class BleDeviceRegisterCallbackEntity {

    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "psk")
    public String mPsk;

    /**
     * Filled from the JSON key secret rather than secretKey, and the accessors carry the same key
     * name.
     */
    @JSONField(name = "secret")
    public String mSecretKey;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @JSONField(name = "psk")
    public String getPsk() {
        return mPsk;
    }

    @JSONField(name = "psk")
    public void setPsk(String psk) {
        mPsk = psk;
    }

    @JSONField(name = "secret")
    public String getSecretKey() {
        return mSecretKey;
    }

    @JSONField(name = "secret")
    public void setSecretKey(String secretKey) {
        mSecretKey = secretKey;
    }

}
