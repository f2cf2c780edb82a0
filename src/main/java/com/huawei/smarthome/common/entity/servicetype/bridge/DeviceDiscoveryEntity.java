/*
 * Describes one sub-device found or added through a bridge: its serial number, product id and add
 * status code. parseJsonData copies the "sn", "productId" and "errCode" keys into public fields
 * and returns this same instance. The list entity builds one new instance of this class for each
 * element of its device array. toString masks the serial number before printing.
 */
package com.huawei.smarthome.common.entity.servicetype.bridge;

import cafebabe.SecurityHelper;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 网桥添加设备实体类
 *
 */
public class DeviceDiscoveryEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 5229575048287758644L;

    /**
     * 子设备sn
     */
    public String mSn;

    /**
     * 子设备产品id
     */
    public String mProductId;

    /**
     * 子设备添加状态
     */
    public int mErrorCode;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // Each key falls back to the field's current value. A partial JSON object therefore
            // updates only the keys it carries. For example, {"errCode":3} sets mErrorCode to 3
            // and leaves mSn and mProductId as they were.
            mSn = jsonData.optString("sn", mSn);
            mProductId = jsonData.optString("productId", mProductId);
            mErrorCode = jsonData.optInt("errCode", mErrorCode);
        }
        return this;
    }

    /**
     * getSn
     *
     * @return mSn
     */
    public String getSn() {
        return this.mSn;
    }

    /**
     * setSn
     *
     * @param sn sn
     */
    public void setSn(String sn) {
        this.mSn = sn;
    }

    /**
     * getProductId
     *
     * @return mProductId
     */
    public String getProductId() {
        return this.mProductId;
    }

    /**
     * setProductId
     *
     * @param productId productId
     */
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    /**
     * getErrorCode
     *
     * @return mErrorCode
     */
    public int getErrorCode() {
        return this.mErrorCode;
    }

    /**
     * setErrorCode
     *
     * @param errorCode errorCode
     */
    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    @Override
    public String toString() {
        // Only the serial number passes through SecurityHelper.maskSensitive. The product id and
        // error code are printed as they are, under the label "DeviceAddEntity".
        return "DeviceAddEntity{" +
                ",sn=" + SecurityHelper.maskSensitive(this.mSn) +
                ",productId=" + this.mProductId +
                ",errCode=" + this.mErrorCode +
                '}';
    }
}
