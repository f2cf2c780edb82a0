/*
 * Binds one app-link entry from JSON through fastjson: app name and package, link type and URL,
 * icon, brief text and three version constraints. Each value is mapped by the key in its
 * @JSONField. The same key is placed on the field, its getter and its setter, so all three must be
 * renamed together or fastjson may see two different keys for one value. Apart from the integer
 * platform version, every value is a string, and nothing here validates or parses them.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class ApplinkInteractionItem {
    @JSONField(name = "appLinkType")
    public String mAppLinkType;
    @JSONField(name = "appName")
    public String mAppName;
    @JSONField(name = "appPackage")
    public String mAppPackage;
    @JSONField(name = "brief")
    public String mBrief;
    @JSONField(name = "icon")
    public String mIcon;
    @JSONField(name = "linkUrl")
    public String mLinkUrl;
    /**
     * The minimum Android API level is kept as a string. A caller that compares it with an int
     * must parse it and handle a null or non-numeric value first.
     */
    @JSONField(name = "minAndroidAPILevel")
    public String mMinAndroidApiLevel;
    /**
     * A primitive int, so when the key is absent it stays at the Java default of 0 rather than
     * null. That 0 cannot be told apart from an explicit 0 in the JSON.
     */
    @JSONField(name = "minPlatformVersion")
    public int mMinPlatformVersion;
    @JSONField(name = "miniVersion")
    public String mMiniVersion;

    @JSONField(name = "appLinkType")
    public String getAppLinkType() {
        return this.mAppLinkType;
    }

    @JSONField(name = "appName")
    public String getAppName() {
        return this.mAppName;
    }

    @JSONField(name = "appPackage")
    public String getAppPackage() {
        return this.mAppPackage;
    }

    @JSONField(name = "brief")
    public String getBrief() {
        return this.mBrief;
    }

    @JSONField(name = "icon")
    public String getIcon() {
        return this.mIcon;
    }

    @JSONField(name = "linkUrl")
    public String getLinkUrl() {
        return this.mLinkUrl;
    }

    @JSONField(name = "minAndroidAPILevel")
    public String getMinAndroidApiLevel() {
        return this.mMinAndroidApiLevel;
    }

    @JSONField(name = "minPlatformVersion")
    public int getMinPlatformVersion() {
        return this.mMinPlatformVersion;
    }

    @JSONField(name = "miniVersion")
    public String getMiniVersion() {
        return this.mMiniVersion;
    }

    @JSONField(name = "appLinkType")
    public void setAppLinkType(String appLinkType) {
        this.mAppLinkType = appLinkType;
    }

    @JSONField(name = "appName")
    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    @JSONField(name = "appPackage")
    public void setAppPackage(String appPackage) {
        this.mAppPackage = appPackage;
    }

    @JSONField(name = "brief")
    public void setBrief(String brief) {
        this.mBrief = brief;
    }

    @JSONField(name = "icon")
    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    @JSONField(name = "linkUrl")
    public void setLinkUrl(String linkUrl) {
        this.mLinkUrl = linkUrl;
    }

    @JSONField(name = "minAndroidAPILevel")
    public void setMinAndroidApiLevel(String minAndroidApiLevel) {
        this.mMinAndroidApiLevel = minAndroidApiLevel;
    }

    @JSONField(name = "minPlatformVersion")
    public void setMinPlatformVersion(int minPlatformVersion) {
        this.mMinPlatformVersion = minPlatformVersion;
    }

    @JSONField(name = "miniVersion")
    public void setMiniVersion(String miniVersion) {
        this.mMiniVersion = miniVersion;
    }

    /**
     * Lists fields in its own order, not declaration order, and wraps every value in single
     * quotes, the int included. A platform version of 10 prints as mMinPlatformVersion='10', and a
     * null string prints as the text null.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ApplinkInteractionItem{");
        sb.append("mAppLinkType='");
        sb.append(this.mAppLinkType);
        sb.append('\'');
        sb.append(", mAppName='");
        sb.append(this.mAppName);
        sb.append('\'');
        sb.append(", mAppPackage='");
        sb.append(this.mAppPackage);
        sb.append('\'');
        sb.append(", mMiniVersion='");
        sb.append(this.mMiniVersion);
        sb.append('\'');
        sb.append(", mMinPlatformVersion='");
        sb.append(this.mMinPlatformVersion);
        sb.append('\'');
        sb.append(", mMinAndroidApiLevel='");
        sb.append(this.mMinAndroidApiLevel);
        sb.append('\'');
        sb.append(", mLinkUrl='");
        sb.append(this.mLinkUrl);
        sb.append('\'');
        sb.append(", mIcon='");
        sb.append(this.mIcon);
        sb.append('\'');
        sb.append(", mBrief='");
        sb.append(this.mBrief);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
