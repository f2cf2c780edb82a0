package com.huawei.app.devicecontrol.entity;

/**
 * Status and version code are boxed Integers, so an absent value stays null. Callers must check
 * for null before unboxing or they get a NullPointerException.
 */
public class PluginDataEntity {
    public String appVersionMatch;
    public String mPluginGreyRule;
    public Integer pluginStatus;
    public String signDigest;
    public Integer versionCode;

    public String getAppVersionMatch() {
        return this.appVersionMatch;
    }

    public String getPluginGreyRule() {
        return this.mPluginGreyRule;
    }

    public Integer getPluginStatus() {
        return this.pluginStatus;
    }

    public String getSignDigest() {
        return this.signDigest;
    }

    public Integer getVersionCode() {
        return this.versionCode;
    }

    public void setAppVersionMatch(String str) {
        this.appVersionMatch = str;
    }

    public void setPluginGreyRule(String str) {
        this.mPluginGreyRule = str;
    }

    public void setPluginStatus(Integer num) {
        this.pluginStatus = num;
    }

    public void setSignDigest(String str) {
        this.signDigest = str;
    }

    public void setVersionCode(Integer num) {
        this.versionCode = num;
    }
}
