/*
 * Adds an integer msgId, under the JSON key "msgId", to whatever it inherits from
 * NetworkConfigRequest. The accessors carry the same key, so "messageId" is not used.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class UltraShortDistanceNetworkConfigEntity extends NetworkConfigRequest {

    @JSONField(name = "msgId")
    public int mMsgId;

    @JSONField(name = "msgId")
    public int getMessageId() {
        return mMsgId;
    }

    @JSONField(name = "msgId")
    public void setMessageId(int msgId) {
        this.mMsgId = msgId;
    }
}
