/*
 * fastjson-bound message a client reports, carrying version, openKitVersion, flag and action. The
 * first three default to -1 so ClientInfoEntity.update can tell which of them the JSON actually
 * supplied.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 客户端上报消息类
 *
 */
public class ClientRequest {
    @JSONField(name = "version")
    public int mVersion = -1;

    @JSONField(name = "openKitVersion")
    public int mOpenKitVersion = -1;

    @JSONField(name = "flag")
    public int mFlag = -1;

    /**
     * action defaults to 0 rather than -1, and ClientInfoEntity.update does not read it.
     */
    @JSONField(name = "action")
    public int mAction = 0x00;

    @JSONField(name = "action")
    public int getAction() {
        return mAction;
    }

    @JSONField(name = "action")
    public void setAction(int action) {
        mAction = action;
    }

    @JSONField(name = "version")
    public int getVersion() {
        return mVersion;
    }

    @JSONField(name = "version")
    public void setVersion(int version) {
        mVersion = version;
    }

    @JSONField(name = "openKitVersion")
    public int getOpenKitVersion() {
        return mOpenKitVersion;
    }

    @JSONField(name = "openKitVersion")
    public void setOpenKitVersion(int openKitVersion) {
        mOpenKitVersion = openKitVersion;
    }

    @JSONField(name = "flag")
    public int getFlag() {
        return mFlag;
    }

    @JSONField(name = "flag")
    public void setFlag(int flag) {
        mFlag = flag;
    }
}
