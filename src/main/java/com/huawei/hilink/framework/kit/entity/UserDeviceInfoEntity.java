/*
 * Holds a user's device record for fastjson, with public fields mapped to JSON keys by JSONField
 * and plain accessors around them.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class UserDeviceInfoEntity {

    /**
     * The JSON key is deviceID with a capital D, matching the annotations on getDeviceId and
     * setDeviceId. The other three fields use keys that match their accessor names.
     */
    @JSONField(name = "deviceID")
    public String mDeviceId;

    @JSONField(name = "deviceType")
    public String mDeviceType;

    @JSONField(name = "deviceAliasName")
    public String mDeviceAliasName;

    @JSONField(name = "terminalType")
    public String mTerminalType;

    @JSONField(name = "deviceID")
    public String getDeviceId() {
        return this.mDeviceId;
    }

    public String getDeviceAliasName() {
        return this.mDeviceAliasName;
    }

    public String getDeviceType() {
        return this.mDeviceType;
    }

    public String getTerminalType() {
        return this.mTerminalType;
    }

    public void setDeviceAliasName(String deviceAliasName) {
        this.mDeviceAliasName = deviceAliasName;
    }

    @JSONField(name = "deviceID")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    public void setTerminalType(String terminalType) {
        this.mTerminalType = terminalType;
    }
}
