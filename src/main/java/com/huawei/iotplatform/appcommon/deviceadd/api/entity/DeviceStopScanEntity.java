package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Settings of a stop-scan call: the session whose scan is stopped.
 */
public class DeviceStopScanEntity {
    @JSONField(name = "sessionId")
    public String mSessionId;

    @JSONField(name = "sessionId")
    public String getSessionId() {
        return mSessionId;
    }

    @JSONField(name = "sessionId")
    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }
}
