/*
 * Maps the JSON keys epk, errorCode, salt and version, where version is a nested
 * NegoPayloadVersion. The salt is stored in mSlat and set through setSlat, but its JSON key and
 * its getter both use salt.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Nego数据Payload实体
 */
public class NegoDataPayload {
    @JSONField(name ="epk")
    public String mEpk;

    @JSONField(name ="errorCode")
    public int mErrorCode;

    @JSONField(name ="salt")
    public String mSlat;

    @JSONField(name ="version")
    public NegoPayloadVersion mVersion;

    /**
     * Takes version, epk and salt, and errorCode is not set here, so it stays 0.
     */
    public NegoDataPayload(NegoPayloadVersion version, String epk, String slat) {
        mVersion = version;
        mEpk = epk;
        mSlat = slat;
    }

    @JSONField(name ="epk")
    public String getEpk() {
        return mEpk;
    }

    @JSONField(name ="errorCode")
    public int getErrorCode() {
        return mErrorCode;
    }

    @JSONField(name ="salt")
    public String getSalt() {
        return mSlat;
    }

    @JSONField(name ="version")
    public NegoPayloadVersion getVersion() {
        return mVersion;
    }

    @JSONField(name ="epk")
    public void setEpk(String epk) {
        mEpk = epk;
    }

    @JSONField(name ="errorCode")
    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    @JSONField(name ="salt")
    public void setSlat(String slat) {
        mSlat = slat;
    }

    @JSONField(name ="version")
    public void setVersion(NegoPayloadVersion version) {
        mVersion = version;
    }

    /**
     * Creates an empty instance with null fields and errorCode 0, to be filled through the
     * setters.
     */
    public NegoDataPayload() {
    }
}
