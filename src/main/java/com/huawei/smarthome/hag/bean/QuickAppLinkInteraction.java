/*
 * Describes a quick-app link for an interaction point: the URL plus the minimum platform and app
 * versions. fastjson binds each field to its JSON key through @JSONField on the field and both
 * accessors. Both versions are primitive longs, so a missing key yields 0, and only the URL can be
 * null.
 */
package com.huawei.smarthome.hag.bean;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 快应用交互点实体
 *
 */
public class QuickAppLinkInteraction {
    @JSONField(name = "minPlatformVersion")
    public long mMinPlatformVersion;

    @JSONField(name = "minVersion")
    public long mMinVersion;

    @JSONField(name = "url")
    public String mUrl;

    @JSONField(name = "minPlatformVersion")
    public long getMinPlatformVersion() {
        return mMinPlatformVersion;
    }

    @JSONField(name = "minVersion")
    public long getMinVersion() {
        return mMinVersion;
    }

    @JSONField(name = "url")
    public String getUrl() {
        return mUrl;
    }

    @JSONField(name = "minPlatformVersion")
    public void setMinPlatformVersion(long minPlatformVersion) {
        mMinPlatformVersion = minPlatformVersion;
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
        final StringBuilder buffer = new StringBuilder("QuickAppLinkInteraction{");
        // The numbers are quoted like the URL, for example mMinVersion='0' when the key was
        // absent.
        buffer.append("mUrl='").append(mUrl).append('\'');
        buffer.append(", mMinPlatformVersion='").append(mMinPlatformVersion).append('\'');
        buffer.append(", mMinVersion='").append(mMinVersion).append('\'');
        buffer.append('}');
        return buffer.toString();
    }
}
