/*
 * Maps one sub-device message to the JSON keys cmd, devId and status. All three values are kept as
 * raw strings, and nothing here parses or checks the status value. The annotations on fields and
 * accessors carry the same names and must stay in step.
 */
package com.huawei.smarthome.homeservice.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HlcSubDeviceInfoBean {
    @JSONField(name = "cmd")
    public String mCmd;
    @JSONField(name = "devId")
    public String mDeviceId;
    @JSONField(name = "status")
    public String mStatus;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "status")
    public String getStatus() {
        return this.mStatus;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @JSONField(name = "cmd")
    public String getCmd() {
        return this.mCmd;
    }

    @JSONField(name = "cmd")
    public void setCmd(String cmd) {
        this.mCmd = cmd;
    }
}
