/*
 * Holds three ints, action, flag and version, mapped to JSON keys of the same names through
 * matching annotations on each field and accessor. Any key missing from the payload leaves its
 * field at 0.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 消息通道下发的客户端版本信息和能力集
 */
public class ClientInfoEntity {
    @JSONField(name = "action")
    public int mAction;

    @JSONField(name = "flag")
    public int mFlag;

    @JSONField(name = "version")
    public int mVersion;

    @JSONField(name = "action")
    public int getAction() {
        return mAction;
    }

    @JSONField(name = "flag")
    public int getFlag() {
        return mFlag;
    }

    @JSONField(name = "version")
    public int getVersion() {
        return mVersion;
    }

    @JSONField(name = "action")
    public void setAction(int mAction) {
        this.mAction = mAction;
    }

    @JSONField(name = "flag")
    public void setFlag(int mFlag) {
        this.mFlag = mFlag;
    }

    @JSONField(name = "version")
    public void setVersion(int mVersion) {
        this.mVersion = mVersion;
    }
}
