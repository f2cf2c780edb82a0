/*
 * Maps the JSON keys version and errorInfo: an int version, which stays 0 if never set, and a list
 * of VersionErrorInfo entries, which stays null if never set.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 版本实体
 */
public class FamilyCareVersion {
    @JSONField(name ="version")
    public int mVersion;

    @JSONField(name ="errorInfo")
    public List<VersionErrorInfo> mErrorInfo;

    @JSONField(name ="errorInfo")
    public List<VersionErrorInfo> getErrorInfo() {
        return mErrorInfo;
    }

    @JSONField(name ="version")
    public int getVersion() {
        return mVersion;
    }

    @JSONField(name ="errorInfo")
    public void setErrorInfo(List<VersionErrorInfo> errorInfo) {
        mErrorInfo = errorInfo;
    }

    @JSONField(name ="version")
    public void setVersion(int version) {
        mVersion = version;
    }
}
