/*
 * Holds a wallpaper version number and name, which fastjson reads from or writes to JSON under the
 * keys versionCode and versionName.
 */
package com.huawei.smarthome.common.entity.entity.model.room;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 壁纸版本信息
 *
 */
public class WallpaperVersionEntity {
    /**
     * versionCode
     */
    @JSONField(name = "versionCode")
    public int mVersionCode;

    /**
     * versionName
     */
    @JSONField(name = "versionName")
    public String mVersionName;

    /**
     * The getter and setter repeat the field's key, so access through the property or through the
     * field uses the same JSON name.
     */
    @JSONField(name = "versionCode")
    public int getVersionCode() {
        return mVersionCode;
    }

    @JSONField(name = "versionCode")
    public void setVersionCode(int versionCode) {
        mVersionCode = versionCode;
    }

    @JSONField(name = "versionName")
    public String getVersionName() {
        return mVersionName;
    }

    @JSONField(name = "versionName")
    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }
}
