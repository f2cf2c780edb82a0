/*
 * Carries a single device type string under the JSON key deviceType, and it stays null until set.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 错误详情
 */
public class ErrorDetail {
    @JSONField(name ="deviceType")
    public String mDeviceType;

    @JSONField(name ="deviceType")
    public String getDeviceType() {
        return mDeviceType;
    }

    @JSONField(name ="deviceType")
    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }
}
