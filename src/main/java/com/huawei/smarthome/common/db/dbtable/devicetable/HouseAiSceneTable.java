/*
 * Holds one AI scene setting, both as parsed from JSON through the fastjson names appId, pkgName,
 * data and uiURL and as a row of HouseAiSceneManager's table. The switch status has two sources:
 * when data text is present its enable value is returned, otherwise mSwitchStatus, so with data
 * {"enable":1} and mSwitchStatus 0 the status read is 1.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.text.TextUtils;

import cafebabe.JsonUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Ai智能配置 信息表列
 *
 */
public class HouseAiSceneTable {
    @JSONField(name = "appId")
    public String mAppId;
    @JSONField(name = "pkgName")
    public String mPluginPackageName;
    /**
     * Has no JSON name here; HouseAiSceneManager sets it from the device id argument before
     * storing.
     */
    public String mDeviceId;
    @JSONField(name = "data")
    public String mData;

    /**
     * 开关状态
     */
    public int mSwitchStatus = 0;

    /**
     * JSON key uiURL maps to this field, which the manager stores in the url column.
     */
    @JSONField(name = "uiURL")
    public String mUrl;

    @JSONField(name = "appId")
    public String getAppId() {
        return mAppId;
    }

    @JSONField(name = "pkgName")
    public String getPluginPackageName() {
        return mPluginPackageName;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 获取开关状态
     *
     * @return 开关状态
     */
    public int getSwitchStatus() {
        // 有data时从其中的enable字段读取
        if (TextUtils.isEmpty(mData)) {
            return mSwitchStatus;
        }
        // The data text is parsed on every call, so repeated reads re-parse the same JSON.
        return JsonUtils.getInt(mData, "enable");
    }

    @JSONField(name = "uiURL")
    public String getUrl() {
        return mUrl;
    }

    @JSONField(name = "data")
    public String getData() {
        return mData;
    }

    @JSONField(name = "appId")
    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    @JSONField(name = "pkgName")
    public void setPluginPackageName(String pluginPackageName) {
        this.mPluginPackageName = pluginPackageName;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * Changes only mSwitchStatus; while data text is present, getSwitchStatus keeps returning the
     * enable value from that text.
     */
    public void setSwitchStatus(int switchStatus) {
        this.mSwitchStatus = switchStatus;
    }

    @JSONField(name = "uiURL")
    public void setUrl(String url) {
        this.mUrl = url;
    }

    @JSONField(name = "data")
    public void setData(String data) {
        this.mData = data;
    }
}
