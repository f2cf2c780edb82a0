/*
 * Holds a discovery switch value, a product id and a serial number read from the "enable",
 * "productid" and "sn" keys. Only the serial number has a getter and setter, and toString passes
 * it through LogMasker.maskSensitive.
 */
package com.huawei.smarthome.common.entity.servicetype;

import cafebabe.SharedHelpers;
import cafebabe.LogMasker;

import org.json.JSONObject;

public class DiscoveryEntity extends BaseServiceTypeEntity {

    /**
     * 产品enable
     */
    public static final String ENABLE = "enable";
    /**
     * 产品id
     */
    public static final String PRODUCT_ID = "productid";
    /**
     * sn
     */
    public static final String SN = "sn";
    public static final long serialVersionUID = 657104377910078087L;
    /**
     * 发现开关值
     */
    public int mEnable;
    /**
     * 产品id
     */
    public String mProductId;
    /**
     * 产品sn
     */
    public String mSn;

    /**
     * getSn
     *
     * @return String
     */
    public String getSn() {
        return mSn;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        if (data != null) {
            // Unlike the String enable of the camera entities, this key is read as an int.
            mEnable = data.optInt(ENABLE, mEnable);
            mProductId = data.optString(PRODUCT_ID, mProductId);
            mSn = data.optString(SN, mSn);
        }
        return this;
    }

    /**
     * setSn
     *
     * @param sn sn
     */
    public void setSn(String sn) {
        mSn = sn;
    }

    @Override
    public String toString() {
        // The product id is appended unchanged, unlike the masked serial number, and mEnable
        // prints as its int value.
        return SharedHelpers.newBuilderFromPair("DiscoveryEntity{", "enable=").append(mEnable).append(",productId=")
            .append(mProductId).append(",sn=").append(LogMasker.maskSensitive(mSn))
            .append('}')
            .toString();
    }
}
