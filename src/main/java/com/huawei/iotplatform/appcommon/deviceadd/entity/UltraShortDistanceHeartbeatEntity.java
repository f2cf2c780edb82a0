/*
 * Binds a JSON object with a heartbeat string and an integer msgId. The JSONField names keep the
 * keys fixed even though the field is mMessageId and the accessors say MessageId.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class UltraShortDistanceHeartbeatEntity {

    @JSONField(name = "heartbeat")
    public String mHeartbeat;

    @JSONField(name = "msgId")
    public int mMessageId;

    @JSONField(name = "heartbeat")
    public String getHeartbeat() {
        return mHeartbeat;
    }

    /**
     * The blank line does not detach this annotation; it still applies to getMessageId.
     */
    @JSONField(name = "msgId")

    public int getMessageId() {
        return mMessageId;
    }

    @JSONField(name = "heartbeat")
    public void setHeartbeat(String heartbeat) {
        this.mHeartbeat = heartbeat;
    }

    @JSONField(name = "msgId")
    public void setMessageId(int msgId) {
        this.mMessageId = msgId;
    }
}
