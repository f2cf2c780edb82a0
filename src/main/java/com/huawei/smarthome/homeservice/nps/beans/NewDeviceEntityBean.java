/*
 * Holds a single device registration time, bound to the JSON key registryTime as a plain string
 * with no date parsing.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 新设备添加的时间
 *
 */
@Keep
public class NewDeviceEntityBean {
    /**
     * 设备注册时间
     */
    public String mRegistryTime;

    @JSONField(name = "registryTime")
    public String getRegistryTime() {
        return mRegistryTime;
    }

    @JSONField(name = "registryTime")
    public void setRegistryTime(String mRegistryTime) {
        this.mRegistryTime = mRegistryTime;
    }
}
