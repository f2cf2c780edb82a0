/*
 * Deep-link target for opening an ability in an installed app, carried under the "deepLink" key of
 * AbilityLinkBean. It holds minimum version numbers, the app's name and package, a URL and an
 * extra link parameter. Each value is bound to the JSON key named on both its field and its
 * accessors.
 */
package com.huawei.smarthome.hag.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AbilityDeepLinkBean {
    /**
     * Stored as int, so a key missing from the JSON leaves 0.
     */
    @JSONField(name = "minVersion")
    public int mMinVersion;
    /**
     * Also an int defaulting to 0 when the key is absent.
     */
    @JSONField(name = "minAndroidApiLevel")
    public int mMinAndroidApiLevel;
    @JSONField(name = "appName")
    public String mAppName;
    @JSONField(name = "appPackage")
    public String mAppPackage;
    @JSONField(name = "url")
    public String mUrl;
    /**
     * Kept as a separate raw string next to the URL and passed on unparsed.
     */
    @JSONField(name = "linkParam")
    public String mLinkParam;

    @JSONField(name = "minVersion")
    public void setMinVersion(int minVersion) {
        this.mMinVersion = minVersion;
    }

    @JSONField(name = "minVersion")
    public int getMinVersion() {
        return mMinVersion;
    }

    @JSONField(name = "minAndroidApiLevel")
    public void setMinAndroidApiLevel(int minAndroidApiLevel) {
        this.mMinAndroidApiLevel = minAndroidApiLevel;
    }

    @JSONField(name = "minAndroidApiLevel")
    public int getMinAndroidApiLevel() {
        return mMinAndroidApiLevel;
    }

    @JSONField(name = "appName")
    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    @JSONField(name = "appName")
    public String getAppName() {
        return mAppName;
    }

    @JSONField(name = "appPackage")
    public void setAppPackage(String appPackage) {
        this.mAppPackage = appPackage;
    }

    @JSONField(name = "appPackage")
    public String getAppPackage() {
        return mAppPackage;
    }

    @JSONField(name = "url")
    public void setUrl(String url) {
        this.mUrl = url;
    }

    @JSONField(name = "url")
    public String getUrl() {
        return mUrl;
    }

    @JSONField(name = "linkParam")
    public void setLinkParam(String linkParam) {
        this.mLinkParam = linkParam;
    }

    @JSONField(name = "linkParam")
    public String getLinkParam() {
        return mLinkParam;
    }
}
