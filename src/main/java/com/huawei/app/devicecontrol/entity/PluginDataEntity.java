/*
 * Groups the metadata of one plugin: a version-match string, a grey rule, a status, a signature
 * digest and a version code, each with a plain getter and setter.
 */
package com.huawei.app.devicecontrol.entity;

public class PluginDataEntity {
    public String appVersionMatch;
    public String mPluginGreyRule;
    /**
     * Status and version code are boxed Integers, so null can mean the value was not supplied.
     * Unboxing a null one into an int throws NullPointerException.
     */
    public Integer pluginStatus;
    public String signDigest;
    public Integer versionCode;

    public String getAppVersionMatch() {
        return this.appVersionMatch;
    }

    /**
     * The accessor pair is named PluginGreyRule, while the field is mPluginGreyRule.
     */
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

    public void setAppVersionMatch(String appVersionMatch) {
        this.appVersionMatch = appVersionMatch;
    }

    public void setPluginGreyRule(String pluginGreyRule) {
        this.mPluginGreyRule = pluginGreyRule;
    }

    public void setPluginStatus(Integer pluginStatus) {
        this.pluginStatus = pluginStatus;
    }

    public void setSignDigest(String signDigest) {
        this.signDigest = signDigest;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }
}
