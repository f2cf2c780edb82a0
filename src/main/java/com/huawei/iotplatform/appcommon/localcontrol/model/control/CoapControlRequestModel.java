/*
 * Holds the fields of one local control request as a plain mutable bean: every field is public and
 * each getter or setter only reads or writes one field, with no checks, defaults or conversions.
 * Callers fill it through the setters or directly through the fields and read it back later, so no
 * call order is needed, and an unset field stays null or 0.
 */
package com.huawei.iotplatform.appcommon.localcontrol.model.control;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.util.Map;

public class CoapControlRequestModel extends BaseEntityModel {
    /**
     * If the class is serializable through BaseEntityModel, changing this value makes instances
     * serialized before the change fail to deserialize.
     */
    public static final long serialVersionUID = -3954477858104415226L;
    public String mAuthCode;

    public int mAppSequenceNum;

    public String mDeviceId;

    public String mPhoneAccountId;

    public String mServiceId;

    /**
     * Values may be of any type; because of the wildcard, callers can read entries through this
     * reference but cannot put new values into the map through it.
     */
    public Map<String, ?> mPayloadMap;

    public String mSessionId;

    public int mVersion;

    public int mDeviceSequenceNum;

    public int mCommandType;

    public String mData;

    public String mRequestId;

    public String mPlugin;

    public String mSn1;

    public String mSn2;

    public String getSessionId() {
        return this.mSessionId;
    }

    public String getServiceId() {
        return this.mServiceId;
    }

    public int getVersion() {
        return this.mVersion;
    }

    public String getAuthCode() {
        return this.mAuthCode;
    }

    public Map<String, ?> getPayloadMap() {
        return this.mPayloadMap;
    }

    public int getAppSequenceNum() {
        return this.mAppSequenceNum;
    }

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public String getPhoneAccountId() {
        return this.mPhoneAccountId;
    }

    public int getDeviceSequenceNum() {
        return this.mDeviceSequenceNum;
    }

    public int getCommandType() {
        return this.mCommandType;
    }

    public String getData() {
        return this.mData;
    }

    /**
     * The request id is exposed as getReqId and setReqId while the field is mRequestId, so a
     * search for one name misses the other.
     */
    public String getReqId() {
        return this.mRequestId;
    }

    public String getPlugin() {
        return this.mPlugin;
    }

    public String getSn1() {
        return this.mSn1;
    }

    public String getSn2() {
        return this.mSn2;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    public void setVersion(int version) {
        this.mVersion = version;
    }

    public void setAuthCode(String authCode) {
        this.mAuthCode = authCode;
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes to that map show through
     * getPayloadMap.
     */
    public void setPayloadMap(Map<String, ?> payloadMap) {
        this.mPayloadMap = payloadMap;
    }

    public void setAppSequenceNum(int appSequenceNum) {
        this.mAppSequenceNum = appSequenceNum;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setPhoneAccountId(String phoneAccountId) {
        this.mPhoneAccountId = phoneAccountId;
    }

    public void setDeviceSequenceNum(int deviceSequenceNum) {
        this.mDeviceSequenceNum = deviceSequenceNum;
    }

    public void setCommandType(int commandType) {
        this.mCommandType = commandType;
    }

    public void setData(String data) {
        this.mData = data;
    }

    public void setReqId(String reqId) {
        this.mRequestId = reqId;
    }

    public void setPlugin(String plugin) {
        this.mPlugin = plugin;
    }

    public void setSn1(String sn1) {
        this.mSn1 = sn1;
    }

    public void setSn2(String sn2) {
        this.mSn2 = sn2;
    }
}
