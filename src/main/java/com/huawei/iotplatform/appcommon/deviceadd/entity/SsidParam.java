package com.huawei.iotplatform.appcommon.deviceadd.entity;

/**
 * SsidParam entity类
 *
 */
public class SsidParam {
    /**
     * 厂商名字段
     */
    public String mVendorName;

    /**
     * 产品Id字段
     */
    public String mProductId;

    /**
     * 子产品Id字段
     */
    public String mSubProdId;

    /**
     * 版本号字段
     */
    public String mVersion;

    /**
     * 设备名字字段
     */
    public String mDeviceName;

    /**
     * 设备序列号字段
     */
    public String mDeviceSn;

    /**
     * 设备mac地址字段
     */
    public String mDeviceMac;

    /**
     * 获取设备MAC字段
     *
     * @return 设备MAC字段
     */
    public String getDeviceMac() {
        // Unlike the other entities, this class fixes no JSON key names. A JSON library would use
        // the bean names derived from the getters, such as deviceMac.
        return mDeviceMac;
    }

    /**
     * 获取设备名字字段
     *
     * @return 设备名字字段
     */
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 获取设备序列号字段
     *
     * @return 设备序列号
     */
    public String getDeviceSn() {
        return mDeviceSn;
    }

    /**
     * 获取产品Id字段
     *
     * @return 产品Id字段
     */
    public String getProductId() {
        return mProductId;
    }

    /**
     * 获取子产品Id字段
     *
     * @return 子产品Id字段
     */
    public String getSubProdId() {
        return mSubProdId;
    }

    /**
     * 获取厂商名字段
     *
     * @return 厂商名字段
     */
    public String getVendorName() {
        return mVendorName;
    }

    /**
     * 获取版本号字段
     *
     * @return 版本号字段
     */
    public String getVersion() {
        return mVersion;
    }

    /**
     * 设置设备MAC字段
     *
     * @param deviceMac 设备MAC字段
     */
    public void setDeviceMac(String deviceMac) {
        this.mDeviceMac = deviceMac;
    }

    /**
     * 设置设备名字字段
     *
     * @param deviceName 设备名字字段
     */
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    /**
     * 设置设备序列号字段
     *
     * @param deviceSn 设备序列号字段
     */
    public void setDeviceSn(String deviceSn) {
        this.mDeviceSn = deviceSn;
    }

    /**
     * 设置产品Id字段
     *
     * @param productId 产品Id字段
     */
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    /**
     * 设置子产品Id字段
     *
     * @param subProdId 子产品Id字段
     */
    public void setSubProdId(String subProdId) {
        this.mSubProdId = subProdId;
    }

    /**
     * 设置厂商名字段
     *
     * @param vendorName 厂商名字段
     */
    public void setVendorName(String vendorName) {
        this.mVendorName = vendorName;
    }

    /**
     * 设置版本号字段
     *
     * @param version 版本号字段
     */
    public void setVersion(String version) {
        this.mVersion = version;
    }

    /**
     * 重写toString方法
     *
     * @return 返回对象的字符串表示
     */
    @Override
    public String toString() {
        // Fields print in a different order from their declaration. A null value prints inside the
        // quotes, for example mDeviceSn='null'. Every field, including the serial number and MAC,
        // appears in full.
        return "SsidParam{"
                + "mVendorName='" + mVendorName + '\''
                + ", mDeviceName='" + mDeviceName + '\''
                + ", mVersion='" + mVersion + '\''
                + ", mProductId='" + mProductId + '\''
                + ", mSubProdId='" + mSubProdId + '\''
                + ", mDeviceSn='" + mDeviceSn + '\''
                + ", mDeviceMac='" + mDeviceMac + '\''
                + '}';
    }
}
