/*
 * Pairs a product id with a version string; both are public and set as given, with no JSON
 * annotations, equality or comparison.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

/**
 * 设备的产品Id和当前版本
 */
public class DeviceVersionEntity {
    public String mProductId;
    public String mVersion;

    public String getProductId() {
        return mProductId;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
