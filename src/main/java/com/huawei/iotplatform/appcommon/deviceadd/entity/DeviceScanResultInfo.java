/*
 * Carries what a device scan yields: a device id, a session id, a product id and a serial number,
 * each bound to its JSON key by annotations on the field and its accessors. All four are plain
 * strings with no defaults, so any key missing from the input leaves its value null.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceScanResultInfo {

    /**
     * 扫描设备得到的设备ID
     */
    @JSONField(name = "deviceId")
    public String mDeviceId;

    /**
     * 扫描设备得到的sessionId
     */
    @JSONField(name = "sessionId")
    public String mSessionId;

    /**
     * 设备产品ID
     */
    @JSONField(name = "prodId")
    public String mProductId;

    /**
     * 设备sn
     */
    @JSONField(name = "sn")
    public String mDeviceSn;

    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Stores the device id, and its annotation binds it to the deviceId key, so this is the setter
     * that fills mDeviceId.
     */
    @JSONField(name = "deviceId")
    public void setStationMac(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "sessionId")
    public String getSessionId() {
        return mSessionId;
    }

    @JSONField(name = "sessionId")
    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    @JSONField(name = "sn")
    public String getDeviceSn() {
        return mDeviceSn;
    }

    @JSONField(name = "sn")
    public void setDeviceSn(String deviceSn) {
        this.mDeviceSn = deviceSn;
    }
}
