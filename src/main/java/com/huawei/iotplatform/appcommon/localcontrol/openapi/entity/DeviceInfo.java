/*
 * Serializable value object for a device's type and product id. fastjson maps it to the JSON keys
 * "devType" and "prodId", and HiLinkDevice holds one of these under "devInfo".
 */
package com.huawei.iotplatform.appcommon.localcontrol.openapi.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 设备信息
 *
 */
public class DeviceInfo implements Serializable {
    /**
     * Fixed so that Java serialization still accepts stored or sent instances after the class
     * changes.
     */
    public static final long serialVersionUID = 5375751531283923557L;
    /**
     * 设备类型
     */
    @JSONField(name = "devType")
    public String mDeviceType;

    /**
     * 产品信息
     */
    @JSONField(name = "prodId")
    public String mProductId;

    /**
     * 获取设备类型
     *
     * @return 设备类型
     */
    @JSONField(name = "devType")
    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * 获取产品ID
     *
     * @return 产品ID
     */
    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    /**
     * 设置设备类型
     *
     * @param deviceType 设备类型
     */
    @JSONField(name = "devType")
    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    /**
     * 设置产品ID
     *
     * @param productId 产品ID
     */
    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        mProductId = productId;
    }
}
