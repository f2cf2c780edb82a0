/*
 * Holds the device id, psk and secret reported when a device registers. The JSON keys "devId" and
 * "secret" differ from the field names mDeviceId and mSecretKey, so only the annotations tie them
 * together.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 上报设备注册成功事件类
 */
public class BleDeviceRegisterCallbackEntity {
    /**
     * The key "devId" is repeated on the field, getter and setter, so a rename must change all
     * three or parsing and output will disagree.
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "psk")
    public String mPsk;

    @JSONField(name = "secret")
    public String mSecretKey;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "psk")
    public String getPsk() {
        return mPsk;
    }

    @JSONField(name = "secret")
    public String getSecretKey() {
        return mSecretKey;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    @JSONField(name = "psk")
    public void setPsk(String psk) {
        this.mPsk = psk;
    }

    @JSONField(name = "secret")
    public void setSecretKey(String secretKey) {
        this.mSecretKey = secretKey;
    }
}
