/*
 * Names the connection to close by its connect type and session ID, which are written to JSON
 * under connectType and sessionId.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceDisconnectEntity {

    /**
     * Holds a plain int code; nothing here ties it to the values declared in DeviceConnectEntity.
     */
    @JSONField(name = "connectType")
    public int mConnectType;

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

    @JSONField(name = "sessionId")
    public String getSessionId() {
        return mSessionId;
    }

    @JSONField(name = "sessionId")
    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }
}
