/*
 * Maps a JSON object with a command string and an integer msgId onto public fields. The JSONField
 * names on the fields and on each accessor fix the keys, so getMessageId still reads and writes
 * "msgId" rather than a name derived from the method.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class UltraShortDistanceCommandEntity {

    @JSONField(name = "command")
    public String mCommand;

    @JSONField(name = "msgId")
    public int mMsgId;

    @JSONField(name = "command")
    public String getCommand() {
        return mCommand;
    }

    @JSONField(name = "msgId")
    public int getMessageId() {
        return mMsgId;
    }

    @JSONField(name = "command")
    public void setCommand(String command) {
        this.mCommand = command;
    }

    @JSONField(name = "msgId")
    public void setMessageId(int msgId) {
        this.mMsgId = msgId;
    }
}
