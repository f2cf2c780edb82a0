/*
 * Holds a device QR code and its site ID, which fastjson maps to the JSON keys qRCode and
 * qrSiteID. Their capitalisation differs from the Java names, and the annotations on the fields
 * and accessors carry those exact keys, so renaming a member leaves the JSON unchanged.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * DeviceHmsQrCodeEntity
 *
 */
public class DeviceHmsQrCodeEntity {
    /**
     * 设备二维码
     */
    @JSONField(name = "qRCode")
    public String mQrCode;

    /**
     * 二维码站点ID
     */
    @JSONField(name = "qrSiteID")
    public String mQrSiteId;

    /**
     * 获取设备二维码
     *
     * @return 设备二维码
     */
    @JSONField(name = "qRCode")
    public String getQrCode() {
        return mQrCode;
    }

    /**
     * 获取二维码站点ID
     *
     * @return 二维码站点ID
     */
    @JSONField(name = "qrSiteID")
    public String getQrSiteId() {
        return mQrSiteId;
    }

    /**
     * 设置设备二维码
     *
     * @param qrCode 设备二维码
     */
    @JSONField(name = "qRCode")
    public void setQrCode(String qrCode) {
        // Stored without parsing or validation; the code text is kept exactly as supplied.
        mQrCode = qrCode;
    }

    /**
     * 设置二维码站点ID
     *
     * @param qrSiteId 二维码站点ID
     */
    @JSONField(name = "qrSiteID")
    public void setQrSiteId(String qrSiteId) {
        mQrSiteId = qrSiteId;
    }
}
