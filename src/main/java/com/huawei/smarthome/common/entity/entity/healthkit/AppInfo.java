/*
 * Holds one app package name as a public field with a plain getter and setter.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

public class AppInfo {
    public String mAppPackageName;

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.mAppPackageName = appPackageName;
    }
}
