/*
 * A JSON bean with a challenge, a device id and a signature under "challenge", "devId" and
 * "signature", all stored as plain strings.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class BleZombieDeviceFlagEntity {
    @JSONField(name = "challenge")
    public String mChallenge;

    /**
     * The only key beyond BleAdvRevokeInfoEntity, which has the same "challenge" and "signature"
     * keys but no device id.
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "signature")
    public String mSignature;

    @JSONField(name = "challenge")
    public String getChallenge() {
        return mChallenge;
    }

    @JSONField(name = "challenge")
    public void setChallenge(String challenge) {
        this.mChallenge = challenge;
    }

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "signature")
    public String getSignature() {
        return mSignature;
    }

    @JSONField(name = "signature")
    public void setSignature(String signature) {
        this.mSignature = signature;
    }
}
