/*
 * Holds the values for a local-network control request. These are an auth code, request ID, device
 * ID, session ID, two sn values, a phone account ID, app and device sequence numbers, a payload
 * map and a service ID. Unlike most models here it has no @JSONField names. Its accessors only
 * store and return what callers give.
 */
package com.huawei.smarthome.coap.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.Map;

/**
 * 局域网本地控制请求体
 */
public class CoapLocalControlEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -3954477858104415226L;

    /**
     * None of the String fields has an initial value, so each reads null until it is set.
     */
    public String mAuthCode;

    public String mReqId;

    public String mDeviceId;

    public String mSessId;

    public String mSn1;

    public String mSn2;

    public String mPhoneAccountId;

    /**
     * Both sequence numbers are ints that start at 0. No member here changes them, so a caller
     * that needs a new number per message has to set it.
     */
    public int mAppSeqNo;

    public int mDeviceSeqNo;

    /**
     * With a wildcard value type, entries can be read through this reference, but nothing except
     * null can be put in. setPayloadMap keeps the caller's map itself, so later changes to that
     * map show through.
     */
    public Map<String, ?> mPayloadMap;

    public String mServiceId;

    public String getAuthCode() {
        return mAuthCode;
    }

    public void setAuthCode(String authCode) {
        mAuthCode = authCode;
    }

    public String getReqId() {
        return mReqId;
    }

    public void setReqId(String reqId) {
        mReqId = reqId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getSessId() {
        return mSessId;
    }

    public void setSessId(String sessId) {
        mSessId = sessId;
    }

    public String getSn1() {
        return mSn1;
    }

    public void setSn1(String sn1) {
        mSn1 = sn1;
    }

    public String getSn2() {
        return mSn2;
    }

    public void setSn2(String sn2) {
        mSn2 = sn2;
    }

    public String getPhoneAccountId() {
        return mPhoneAccountId;
    }

    public void setPhoneAccountId(String phoneAccountId) {
        mPhoneAccountId = phoneAccountId;
    }

    public int getAppSeqNo() {
        return mAppSeqNo;
    }

    public void setAppSeqNo(int appSeqNo) {
        mAppSeqNo = appSeqNo;
    }

    public int getDeviceSeqNo() {
        return mDeviceSeqNo;
    }

    public void setDeviceSeqNo(int deviceSeqNo) {
        mDeviceSeqNo = deviceSeqNo;
    }

    public Map<String, ?> getPayloadMap() {
        return mPayloadMap;
    }

    public void setPayloadMap(Map<String, ?> payloadMap) {
        mPayloadMap = payloadMap;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }
}
