/*
 * Request data for connecting to a device. It holds the connection type, a PIN or password, vendor
 * and bond flags, the target device and a session ID, and fastjson maps each to JSON. The three
 * CONNECTION_TYPE constants name the values meant for connectType.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceConnectEntity {

    /**
     * The constant values are 0 for NAN, 1 for soft AP and 2 for BLE; other entities store
     * connectType as a plain int, so they must use these same numbers.
     */
    public static final int CONNECTION_TYPE_NAN = 0;

    public static final int CONNECTION_TYPE_SOFT_AP = 1;

    public static final int CONNECTION_TYPE_BLE = 2;

    /**
     * Starts at 0, which equals CONNECTION_TYPE_NAN, so an unset type means NAN. The setter does
     * not reject values outside 0 to 2.
     */
    @JSONField(name = "connectType")
    public int mConnectType;

    @JSONField(name = "devicePin")
    public String mDevicePin;

    @JSONField(name = "password")
    public String mPassword;

    @JSONField(name = "isNeedVendor")
    public boolean mIsNeedVendor;

    /**
     * Starts as false, unlike DeviceBindEntity, where isNeedBond starts as true.
     */
    @JSONField(name = "isNeedBond")
    public boolean mIsNeedBond;

    @JSONField(name = "targetDevice")
    public String mTargetDevice;

    @JSONField(name = "sessionId")
    public String mSessionId;

    @JSONField(name = "connectType")
    public int getConnectType() {
        return mConnectType;
    }

    @JSONField(name = "connectType")
    public void setConnectType(int connectType) {
        this.mConnectType = connectType;
    }

    @JSONField(name = "devicePin")
    public String getDevicePin() {
        return mDevicePin;
    }

    @JSONField(name = "devicePin")
    public void setDevicePin(String devicePin) {
        this.mDevicePin = devicePin;
    }

    @JSONField(name = "password")
    public String getPassword() {
        return mPassword;
    }

    @JSONField(name = "password")
    public void setPassword(String password) {
        this.mPassword = password;
    }

    /**
     * The bond and session accessors have no annotations, so only the field annotations set the
     * isNeedBond and sessionId keys for them.
     */
    public boolean getIsNeedBond() {
        return mIsNeedBond;
    }

    public void setIsNeedBond(boolean isNeedBond) {
        this.mIsNeedBond = isNeedBond;
    }

    @JSONField(name = "isNeedVendor")
    public boolean isNeedVendor() {
        return mIsNeedVendor;
    }

    @JSONField(name = "isNeedVendor")
    public void setIsNeedVendor(boolean needVendor) {
        this.mIsNeedVendor = needVendor;
    }

    @JSONField(name = "targetDevice")
    public String getTargetDevice() {
        return mTargetDevice;
    }

    @JSONField(name = "targetDevice")
    public void setTargetDevice(String targetDevice) {
        this.mTargetDevice = targetDevice;
    }

    public String getSessionId() {
        return mSessionId;
    }

    /**
     * The parameter shadows the field, so the this. prefix is needed to store the value in the
     * field.
     */
    public void setSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }
}
