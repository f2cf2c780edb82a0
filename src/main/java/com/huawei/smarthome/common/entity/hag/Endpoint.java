/*
 * Forms the endpoint part of HagRequestInfo, pairing a Device with a locale string under the keys
 * device and locale.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * hag终端信息
 *
 */
public class Endpoint {
    @JSONField(name = "device")
    public Device mDevice;

    /**
     * Stored as given, with no check of its format.
     */
    @JSONField(name = "locale")
    public String mLocale;

    @JSONField(name = "device")
    public Device getDevice() {
        return mDevice;
    }

    @JSONField(name = "locale")
    public String getLocale() {
        return mLocale;
    }

    @JSONField(name = "device")
    public void setDevice(Device device) {
        this.mDevice = device;
    }

    @JSONField(name = "locale")
    public void setLocale(String locale) {
        this.mLocale = locale;
    }
}
