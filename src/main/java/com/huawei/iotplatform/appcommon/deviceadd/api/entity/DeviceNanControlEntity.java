/*
 * Carries one control message over an established connection: the connect type, service and
 * session IDs, a data type code and two string payloads. fastjson maps each field through its
 * annotated accessors, and every setter only stores the value it is given.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceNanControlEntity {

    @JSONField(name = "connectType")
    public int mConnectType;

    /**
     * The service ID names the service that the control data is for; it is stored without any
     * check.
     */
    @JSONField(name = "serviceId")
    public String mServiceId;

    @JSONField(name = "sessionId")
    public String mSessionId;

    /**
     * An int type code for the NAN data, starting at 0. No allowed range is set here.
     */
    @JSONField(name = "nanDataType")
    public int mNanDataType;

    /**
     * The control payload is held as an opaque string. Any encoding is left to whoever builds or
     * reads it.
     */
    @JSONField(name = "hiLinkControlData")
    public String mHiLinkControlData;

    /**
     * Vendor data travels with the control data as a separate string key.
     */
    @JSONField(name = "vendorData")
    public String mVendorData;

    @JSONField(name = "connectType")
    public int getConnectType() {
        return mConnectType;
    }

    @JSONField(name = "connectType")
    public void setConnectType(int connectType) {
        this.mConnectType = connectType;
    }

    @JSONField(name = "serviceId")
    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "serviceId")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    @JSONField(name = "sessionId")
    public String getSessionId() {
        return mSessionId;
    }

    @JSONField(name = "sessionId")
    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    @JSONField(name = "nanDataType")
    public int getNanDataType() {
        return mNanDataType;
    }

    /**
     * The parameter name does not matter to JSON; the annotation fixes the key as nanDataType.
     */
    @JSONField(name = "nanDataType")
    public void setNanDataType(int data_type) {
        this.mNanDataType = data_type;
    }

    @JSONField(name = "hiLinkControlData")
    public String getHiLinkControlData() {
        return mHiLinkControlData;
    }

    @JSONField(name = "hiLinkControlData")
    public void setHiLinkControlData(String hilinkData) {
        this.mHiLinkControlData = hilinkData;
    }

    @JSONField(name = "vendorData")
    public String getVendorData() {
        return mVendorData;
    }

    @JSONField(name = "vendorData")
    public void setVendorData(String vendorData) {
        this.mVendorData = vendorData;
    }
}
