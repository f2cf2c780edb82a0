/*
 * Holds three version strings under the JSON keys currentVersion, minVersion and supportVersions.
 * They stay strings, so nothing here compares or orders them.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Nego数据版本实体
 */
public class NegoPayloadVersion {
    @JSONField(name ="currentVersion")
    public String mCurrentVersion;

    @JSONField(name ="minVersion")
    public String mMinVersion;

    @JSONField(name ="supportVersions")
    public String mSupportVersions;

    /**
     * Arguments come as min, supported, current, which differs from the field order, and all three
     * are strings, so a swap still compiles.
     */
    public NegoPayloadVersion(String mMinVersion, String mSupportVersions, String mCurrentVersion) {
        this.mMinVersion = mMinVersion;
        this.mSupportVersions = mSupportVersions;
        this.mCurrentVersion = mCurrentVersion;
    }

    @JSONField(name ="currentVersion")
    public String getCurrentVersion() {
        return mCurrentVersion;
    }

    @JSONField(name ="minVersion")
    public String getMinVersion() {
        return mMinVersion;
    }

    @JSONField(name ="supportVersions")
    public String getSupportVersions() {
        return mSupportVersions;
    }

    public NegoPayloadVersion() {
    }
}
