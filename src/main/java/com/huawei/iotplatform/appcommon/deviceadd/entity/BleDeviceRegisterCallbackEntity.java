/*
 * A JSON bean for a registration reply that holds a device id, a psk and a secret under the keys
 * "devId", "psk" and "secret", all stored as plain strings without copying or masking.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class BleDeviceRegisterCallbackEntity {
    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "psk")
    public String mPsk;

    /**
     * The JSON key is "secret" while the field and accessors use the name secretKey.
     */
    @JSONField(name = "secret")
    public String mSecretKey;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "psk")
    public String getPsk() {
        return mPsk;
    }

    @JSONField(name = "psk")
    public void setPsk(String psk) {
        this.mPsk = psk;
    }

    @JSONField(name = "secret")
    public String getSecretKey() {
        return mSecretKey;
    }

    @JSONField(name = "secret")
    public void setSecretKey(String secretKey) {
        this.mSecretKey = secretKey;
    }
}
