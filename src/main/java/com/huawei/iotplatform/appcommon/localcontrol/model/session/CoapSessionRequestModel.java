/*
 * Holds the values a session request is built from: type, mode support, sequence, sn1, salt, uuid
 * and device IP. The session builders read them to form the JSON body and the uuid option.
 */
package com.huawei.iotplatform.appcommon.localcontrol.model.session;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

public class CoapSessionRequestModel extends BaseEntityModel {
    public static final int DEFAULT_MODE_SUPPORT = 3;

    public static final int DEFAULT_TYPE = 1;

    public static final long serialVersionUID = 8809056063570514076L;

    public String mDeviceIp = "";

    /**
     * Boxed, so an unset value stays null and its key is dropped from the JSON body.
     */
    public Integer mModeSupport;

    public Integer mSequence;

    /**
     * Read and written through getSlat and setSlat; it starts as the empty string, and only the
     * Hichain builder sends it, on process count 2.
     */
    public String mSalt = "";

    public String mSn1;

    public Integer mType;

    public String mUuid;

    public String getDeviceIp() {
        return this.mDeviceIp;
    }

    public Integer getModeSupport() {
        return this.mModeSupport;
    }

    public Integer getSequence() {
        return this.mSequence;
    }

    public String getSlat() {
        return this.mSalt;
    }

    public String getSn1() {
        return this.mSn1;
    }

    public Integer getType() {
        return this.mType;
    }

    public String getUuid() {
        return this.mUuid;
    }

    public void setDeviceIp(String deviceIp) {
        this.mDeviceIp = deviceIp;
    }

    public void setModeSupport(Integer modeSupport) {
        this.mModeSupport = modeSupport;
    }

    public void setSequence(Integer sequence) {
        this.mSequence = sequence;
    }

    public void setSlat(String slat) {
        this.mSalt = slat;
    }

    public void setSn1(String sn1) {
        this.mSn1 = sn1;
    }

    public void setType(Integer type) {
        this.mType = type;
    }

    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }

    @Override
    public String toString() {
        return SharedHelpers.newBuilderPair("CoapSessionRequestModel{", "errorCode=").append(this.errorCode).append(", type=").append(this.mType).append(", modeSupport=").append(this.mModeSupport).append("}").toString();
    }
}
