/*
 * Models a cloud response that carries an authorization code. Every value is kept as a String, and
 * the JSON keys authCode, authCodeId, devId and timeout are bound to public fields and to matching
 * accessors. toString builds a one-line summary that routes three of the values through
 * CommonLibUtil.fuzzyHalfData.
 */
package com.huawei.iotplatform.appcommon.localcontrol.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

public class AuthCodeResponseMode {
    @JSONField(name = "authCode")
    public String mAuthCode;
    @JSONField(name = "authCodeId")
    public String mAuthCodeId;
    /**
     * The JSON key is devId while the field and its accessors use the longer name DeviceId.
     */
    @JSONField(name = "devId")
    public String mDeviceId;
    /**
     * Kept as raw text. Nothing here parses it or fixes its unit.
     */
    @JSONField(name = "timeout")
    public String mTimeout;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "authCode")
    public String getAuthCode() {
        return this.mAuthCode;
    }

    @JSONField(name = "authCode")
    public void setAuthCode(String authCode) {
        this.mAuthCode = authCode;
    }

    @JSONField(name = "authCodeId")
    public String getAuthCodeId() {
        return this.mAuthCodeId;
    }

    @JSONField(name = "authCodeId")
    public void setAuthCodeId(String authCodeId) {
        this.mAuthCodeId = authCodeId;
    }

    @JSONField(name = "timeout")
    public String getTimeout() {
        return this.mTimeout;
    }

    @JSONField(name = "timeout")
    public void setTimeout(String timeout) {
        this.mTimeout = timeout;
    }

    @Override
    public String toString() {
        // Device id, code and code id go through fuzzyHalfData. Timeout is appended unchanged, so
        // a null timeout prints as "null".
        return "deviceId:" + CommonLibUtil.fuzzyHalfData(this.mDeviceId) + ", authCode:" + CommonLibUtil.fuzzyHalfData(this.mAuthCode) + ", authCodeId:" + CommonLibUtil.fuzzyHalfData(this.mAuthCodeId) + ", timeout:" + this.mTimeout;
    }
}
