/*
 * Carries a local speaker's mac, productId, reserved and sn values as a fastjson-mapped object.
 * Each field shares one JSON key with its getter and setter, so the JSON uses the short names even
 * though the fields carry an m prefix.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 本地音箱Entity类
 *
 */
public class LocalSpeakerEntity {
    /**
     * mac字段
     */
    @JSONField(name = "mac")
    public String mMac;

    /**
     * productId字段
     */
    @JSONField(name = "productId")
    public String mProductId;

    /**
     * reserved字段
     */
    @JSONField(name = "reserved")
    public String mReserved;

    /**
     * sn字段
     */
    @JSONField(name = "sn")
    public String mSn;

    /**
     * 获取mac字段
     *
     * @return mac字段
     */
    @JSONField(name = "mac")
    public String getMac() {
        // Returns the "mac" value exactly as set or parsed; no format check or normalisation is
        // done here.
        return mMac;
    }

    /**
     * 获取productId字段
     *
     * @return productId字段
     */
    @JSONField(name = "productId")
    public String getProductId() {
        return mProductId;
    }

    /**
     * 获取reserved字段
     *
     * @return reserved字段
     */
    @JSONField(name = "reserved")
    public String getReserved() {
        // A plain String like the other fields, and null when the key was absent.
        return mReserved;
    }

    /**
     * 获取sn字段
     *
     * @return sn字段
     */
    @JSONField(name = "sn")
    public String getSn() {
        return mSn;
    }

    /**
     * 设置mac字段
     *
     * @param mac mac字段
     */
    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
    }

    /**
     * 设置productId字段
     *
     * @param productId productId字段
     */
    @JSONField(name = "productId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    /**
     * 设置reserved字段
     *
     * @param reserved reserved字段
     */
    @JSONField(name = "reserved")
    public void setReserved(String reserved) {
        this.mReserved = reserved;
    }

    /**
     * 设置sn字段
     *
     * @param sn sn字段
     */
    @JSONField(name = "sn")
    public void setSn(String sn) {
        // Stored as passed; nothing here checks that the serial matches the mac or product id.
        this.mSn = sn;
    }
}
