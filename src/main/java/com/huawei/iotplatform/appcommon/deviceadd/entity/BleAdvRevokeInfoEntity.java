/*
 * A JSON bean with a challenge string and a signature under the keys "challenge" and "signature";
 * both are stored as given, with no checks or encoding here.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class BleAdvRevokeInfoEntity {
    @JSONField(name = "challenge")
    public String mChallenge;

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

    @JSONField(name = "signature")
    public String getSignature() {
        return mSignature;
    }

    @JSONField(name = "signature")
    public void setSignature(String signature) {
        this.mSignature = signature;
    }
}
