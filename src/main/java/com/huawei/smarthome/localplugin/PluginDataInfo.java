/*
 * Maps the elements of a plugin's pluginData JSON array, with keys for version match, signature
 * digest, version code and status, each bound through both the field and its accessors.
 */
package com.huawei.smarthome.localplugin;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 插件数据信息类
 *
 */
public class PluginDataInfo implements Serializable {

    public static final long serialVersionUID = -3749642248912623819L;

    @JSONField(name = "appVersionMatch")
    public String mAppVersionMatch;

    @JSONField(name = "signDigest")
    public String mSignDigest;

    /**
     * LocalPluginUtil reads only this value, and only from the first array element. A missing
     * versionCode key leaves the int at 0, which is not the -1 failure code, so it passes the
     * check in inertToTable.
     */
    @JSONField(name = "versionCode")
    public int mVersionCode;

    @JSONField(name = "pluginStatus")
    public int mPluginStatus;

    @JSONField(name = "appVersionMatch")
    public String getAppVersionMatch() {
        return mAppVersionMatch;
    }

    @JSONField(name = "signDigest")
    public String getSignDigest() {
        return mSignDigest;
    }

    @JSONField(name = "versionCode")
    public int getVersionCode() {
        return mVersionCode;
    }

    @JSONField(name = "pluginStatus")
    public int getPluginStatus() {
        return mPluginStatus;
    }

    @JSONField(name = "appVersionMatch")
    public void setAppVersionMatch(String appVersionMatch) {
        mAppVersionMatch = appVersionMatch;
    }

    @JSONField(name = "signDigest")
    public void setSignDigest(String signDigest) {
        mSignDigest = signDigest;
    }

    @JSONField(name = "versionCode")
    public void setVersionCode(int versionCode) {
        mVersionCode = versionCode;
    }

    @JSONField(name = "pluginStatus")
    public void setPluginStatus(int pluginStatus) {
        mPluginStatus = pluginStatus;
    }
}
