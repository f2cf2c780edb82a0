/*
 * Describes how an interaction point opens a native Android app: the app name and package, the
 * lowest Android API level and app version it needs, and the link URL. fastjson binds each field
 * to the JSON key named in its @JSONField, on the field and on both accessors. The two limits are
 * primitive longs, so a missing key leaves them at 0 rather than null, while the three strings
 * stay null.
 */
package com.huawei.smarthome.hag.bean;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 原生APP交互点实体
 *
 */
public class NativeAppLinkInteraction {
    @JSONField(name = "appName")
    public String mAppName;

    @JSONField(name = "appPackage")
    public String mAppPackage;

    /**
     * Holds the JSON minAndroidAPILevel value as a long; it is 0 when the key is absent.
     */
    @JSONField(name = "minAndroidAPILevel")
    public long mMinAndroidApiLevel;

    /**
     * Holds the JSON minVersion value as a long; it is also 0 when the key is absent.
     */
    @JSONField(name = "minVersion")
    public long mMinVersion;

    @JSONField(name = "url")
    public String mUrl;

    @JSONField(name = "appName")
    public String getAppName() {
        return mAppName;
    }

    @JSONField(name = "appPackage")
    public String getAppPackage() {
        return mAppPackage;
    }

    @JSONField(name = "minAndroidAPILevel")
    public long getMinAndroidApiLevel() {
        return mMinAndroidApiLevel;
    }

    @JSONField(name = "minVersion")
    public long getMinVersion() {
        return mMinVersion;
    }

    @JSONField(name = "url")
    public String getUrl() {
        return mUrl;
    }

    @JSONField(name = "appName")
    public void setAppName(String appName) {
        mAppName = appName;
    }

    @JSONField(name = "appPackage")
    public void setAppPackage(String appPackage) {
        mAppPackage = appPackage;
    }

    @JSONField(name = "minAndroidAPILevel")
    public void setMinAndroidApiLevel(long minAndroidApiLevel) {
        mMinAndroidApiLevel = minAndroidApiLevel;
    }

    @JSONField(name = "minVersion")
    public void setMinVersion(long minVersion) {
        mMinVersion = minVersion;
    }

    @JSONField(name = "url")
    public void setUrl(String url) {
        mUrl = url;
    }

    @NonNull
    @Override
    public String toString() {
        // The numeric limits are quoted like the strings, so an unset version prints as
        // mMinVersion='0'.
        final StringBuilder buffer = new StringBuilder("NativeAppLinkInteraction{");
        buffer.append("mUrl='").append(mUrl).append('\'');
        buffer.append(", mAppName='").append(mAppName).append('\'');
        buffer.append(", mAppPackage='").append(mAppPackage).append('\'');
        buffer.append(", mMinVersion='").append(mMinVersion).append('\'');
        buffer.append(", mMinAndroidApiLevel='").append(mMinAndroidApiLevel).append('\'');
        buffer.append('}');
        return buffer.toString();
    }
}
