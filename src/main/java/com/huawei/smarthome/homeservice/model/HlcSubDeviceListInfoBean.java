/*
 * Pairs a command string with a devInfo JSON object, which is kept as a map from string keys to
 * values of unknown type.
 */
package com.huawei.smarthome.homeservice.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class HlcSubDeviceListInfoBean {
    @JSONField(name = "cmd")
    public String mCmd;
    /**
     * Values are wildcard-typed, so each one must be checked or cast by the caller. A missing
     * devInfo key leaves this null.
     */
    @JSONField(name = "devInfo")
    public Map<String, ?> mDeviceInfo;

    @JSONField(name = "devInfo")
    public Map<String, ?> getDeviceInfo() {
        return this.mDeviceInfo;
    }

    @JSONField(name = "devInfo")
    public void setDeviceInfo(Map<String, ?> deviceInfo) {
        this.mDeviceInfo = deviceInfo;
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
