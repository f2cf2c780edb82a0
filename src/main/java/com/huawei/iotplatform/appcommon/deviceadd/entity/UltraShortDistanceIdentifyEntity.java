/*
 * Binds a JSON object with the keys identify, msgId and timeout to public fields. JSONField names
 * on the fields and the accessors fix the keys regardless of the Java names, and values are stored
 * without checks.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class UltraShortDistanceIdentifyEntity {
    @JSONField(name = "identify")
    public String mIdentify;

    @JSONField(name = "msgId")
    public int mMessageId;

    /**
     * The timeout arrives as a plain int, and no unit or range is enforced here.
     */
    @JSONField(name = "timeout")
    public int mTimeout;

    @JSONField(name = "identify")
    public String getIdentify() {
        return mIdentify;
    }

    @JSONField(name = "msgId")
    public int getMessageId() {
        return mMessageId;
    }

    @JSONField(name = "timeout")
    public int getTimeout() {
        return mTimeout;
    }

    @JSONField(name = "identify")
    public void setIdentify(String identify) {
        this.mIdentify = identify;
    }

    @JSONField(name = "msgId")
    public void setMessageId(int msgId) {
        this.mMessageId = msgId;
    }

    @JSONField(name = "timeout")
    public void setTimeout(int timeout) {
        this.mTimeout = timeout;
    }
}
