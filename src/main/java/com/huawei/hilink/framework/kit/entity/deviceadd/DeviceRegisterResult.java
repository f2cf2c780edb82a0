/*
 * Maps two JSON keys, devId and reservedInfo, to public string fields. The key devId differs from
 * the Java name mDeviceId, and either field stays null when its key is absent.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceRegisterResult {
    @JSONField(name = "devId")
    public String mDeviceId;
    @JSONField(name = "reservedInfo")
    public String mReservedInfo;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "reservedInfo")
    public String getReservedInfo() {
        return this.mReservedInfo;
    }

    @JSONField(name = "reservedInfo")
    public void setReservedInfo(String reservedInfo) {
        this.mReservedInfo = reservedInfo;
    }
}
