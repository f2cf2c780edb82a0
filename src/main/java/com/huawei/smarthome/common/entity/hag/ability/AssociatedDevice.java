/*
 * Pairs a product id with a device type under the JSON keys prodId and devType. The fastjson
 * annotations sit on both the fields and the accessors, so the key names are the same whichever of
 * them fastjson binds.
 */
package com.huawei.smarthome.common.entity.hag.ability;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Associated 解析相关设派
 *
 */
public class AssociatedDevice {
    @JSONField(name = "prodId")
    public String mProductId;

    @JSONField(name = "devType")
    public String mDeviceType;

    public AssociatedDevice(String mProductId, String mDeviceType) {
        this.mProductId = mProductId;
        this.mDeviceType = mDeviceType;
    }

    @JSONField(name = "devType")
    public String getDeviceType() {
        return mDeviceType;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "devType")
    public void setDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    @JSONField(name = "prodId")
    public void setProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    @Override
    public String toString() {
        // Both values are printed inside quotes, so a null one appears as null between the quotes.
        return "AssociatedDevice{" + "mProductId='" + mProductId + '\'' + ", mDeviceType='" + mDeviceType + '\'' + '}';
    }
}
