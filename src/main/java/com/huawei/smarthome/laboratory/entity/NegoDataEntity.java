/*
 * Nego message as fastjson maps it, with the keys cmd, keyVersion, puuid, sessionId and
 * securityData, where the last holds a NegoSecurityData object. It can be built whole through the
 * five-argument constructor, or built empty through the no-argument one and filled by setters.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Nego数据实体
 */
public class NegoDataEntity {
    @JSONField(name ="cmd")
    public String mCmd;

    @JSONField(name ="keyVersion")
    public int mKeyVersion;

    @JSONField(name ="puuid")
    public String mPuuid;

    @JSONField(name ="sessionId")
    public String mSessionId;

    @JSONField(name ="securityData")
    public NegoSecurityData mSecurityData;

    /**
     * Arguments come in the order keyVersion, cmd, puuid, sessionId, securityData, unlike the
     * field order, and the three strings can be swapped without a compile error.
     */
    public NegoDataEntity(int keyVersion, String cmd, String puuid, String sessionId, NegoSecurityData securityData) {
        this.mKeyVersion = keyVersion;
        this.mCmd = cmd;
        this.mPuuid = puuid;
        this.mSessionId = sessionId;
        this.mSecurityData = securityData;
    }

    @JSONField(name ="cmd")
    public String getCmd() {
        return mCmd;
    }

    @JSONField(name ="keyVersion")
    public int getKeyVersion() {
        return mKeyVersion;
    }

    @JSONField(name ="puuid")
    public String getPuuid() {
        return mPuuid;
    }

    @JSONField(name ="securityData")
    public NegoSecurityData getSecurityData() {
        return mSecurityData;
    }

    @JSONField(name ="sessionId")
    public String getSessionId() {
        return mSessionId;
    }

    @JSONField(name ="cmd")
    public void setCmd(String cmd) {
        mCmd = cmd;
    }

    @JSONField(name ="keyVersion")
    public void setKeyVersion(int keyVersion) {
        mKeyVersion = keyVersion;
    }

    @JSONField(name ="puuid")
    public void setPuuid(String puuid) {
        mPuuid = puuid;
    }

    @JSONField(name ="securityData")
    public void setSecurityData(NegoSecurityData securityData) {
        mSecurityData = securityData;
    }

    @JSONField(name ="sessionId")
    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    /**
     * Leaves every field null or 0, for use with the setters.
     */
    public NegoDataEntity() {
    }
}
