/*
 * Quick-app target for an ability, carried under AbilityLinkBean's "quickApp" key. It holds two
 * minimum version numbers, the package's name and package identifier, and a URL. Each value is
 * bound to the JSON key named on its field and on both accessors.
 */
package com.huawei.smarthome.hag.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AbilityQuickAppBean {
    /**
     * An int, so an absent key leaves 0.
     */
    @JSONField(name = "minVersion")
    public int mMinVersion;
    /**
     * Separate from mMinVersion and likewise 0 when missing.
     */
    @JSONField(name = "minPlatformVersion")
    public int mMinPlatformVersion;
    /**
     * Read by getRpkName and written by setRpkName under the key "rpkName".
     */
    @JSONField(name = "rpkName")
    public String mRpkName;
    @JSONField(name = "rpkPackage")
    public String mRpkPackage;
    /**
     * Stored separately from the package fields.
     */
    @JSONField(name = "url")
    public String mUrl;

    @JSONField(name = "minVersion")
    public void setMinVersion(int minVersion) {
        this.mMinVersion = minVersion;
    }

    @JSONField(name = "minVersion")
    public int getMinVersion() {
        return mMinVersion;
    }

    @JSONField(name = "minPlatformVersion")
    public void setMinPlatformVersion(int minPlatformVersion) {
        this.mMinPlatformVersion = minPlatformVersion;
    }

    @JSONField(name = "minPlatformVersion")
    public int getMinPlatformVersion() {
        return mMinPlatformVersion;
    }

    @JSONField(name = "rpkName")
    public void setRpkName(String rpkName) {
        this.mRpkName = rpkName;
    }

    @JSONField(name = "rpkName")
    public String getRpkName() {
        return mRpkName;
    }

    @JSONField(name = "rpkPackage")
    public void setRpkPackage(String rpkPackage) {
        this.mRpkPackage = rpkPackage;
    }

    @JSONField(name = "rpkPackage")
    public String getRpkPackage() {
        return mRpkPackage;
    }

    @JSONField(name = "url")
    public void setUrl(String url) {
        this.mUrl = url;
    }

    @JSONField(name = "url")
    public String getUrl() {
        return mUrl;
    }
}
