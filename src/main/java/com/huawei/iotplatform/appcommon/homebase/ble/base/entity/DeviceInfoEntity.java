/*
 * Holds a device's identity and version details as plain strings and maps them to and from JSON
 * with fastjson under short keys such as "sn", "fwv" or "prodId". Each field carries the same
 * @JSONField name as its getter and setter, so reading and writing use one key per value whichever
 * accessor the library picks. toString builds a log summary in which the serial number and MAC go
 * through CommonLibUtil.fuzzyData while the other fields appear as stored.
 */
package com.huawei.iotplatform.appcommon.homebase.ble.base.entity;

import cafebabe.StringUtils2;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

import java.io.Serializable;

/**
 * Implements Serializable with a fixed serialVersionUID, so renaming or retyping fields changes
 * the stream form that earlier serialized copies were written in.
 */
public class DeviceInfoEntity implements Serializable {
    public static final long serialVersionUID = 4839957009516051430L;
    /**
     * Every field defaults to null, and nothing here validates or normalizes values, so a key that
     * is missing from the JSON leaves its field null.
     */
    @JSONField(name = "bleMac")
    public String mBleMac;
    @JSONField(name = "devType")
    public String mDeviceType;
    @JSONField(name = "fwv")
    public String mFirmwareVersion;
    @JSONField(name = "hwv")
    public String mHardwareVersion;
    @JSONField(name = "hiv")
    public String mHiv;
    @JSONField(name = "mac")
    public String mMac;
    @JSONField(name = "manu")
    public String mManufacture;
    @JSONField(name = "model")
    public String mModel;
    @JSONField(name = "peerId")
    public String mPeerId;
    @JSONField(name = "prodId")
    public String mProductId;
    @JSONField(name = "protType")
    public String mProductType;
    @JSONField(name = "sn")
    public String mSn;
    @JSONField(name = "swv")
    public String mSoftwareVersion;
    @JSONField(name = "subProdId")
    public String mSubProductId;

    /**
     * Because the annotation names the key, the JSON key stays stable even where a method name
     * (getManu, getProtType) differs from its field name.
     */
    @JSONField(name = "bleMac")
    public String getBleMac() {
        return this.mBleMac;
    }

    @JSONField(name = "devType")
    public String getDeviceType() {
        return this.mDeviceType;
    }

    @JSONField(name = "fwv")
    public String getFirmwareVersion() {
        return this.mFirmwareVersion;
    }

    @JSONField(name = "hwv")
    public String getHardwareVersion() {
        return this.mHardwareVersion;
    }

    @JSONField(name = "hiv")
    public String getHiv() {
        return this.mHiv;
    }

    @JSONField(name = "mac")
    public String getMac() {
        return this.mMac;
    }

    @JSONField(name = "manu")
    public String getManu() {
        return this.mManufacture;
    }

    @JSONField(name = "model")
    public String getModel() {
        return this.mModel;
    }

    @JSONField(name = "peerId")
    public String getPeerId() {
        return this.mPeerId;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return this.mProductId;
    }

    @JSONField(name = "protType")
    public String getProtType() {
        return this.mProductType;
    }

    @JSONField(name = "sn")
    public String getSn() {
        return this.mSn;
    }

    @JSONField(name = "swv")
    public String getSoftwareVersion() {
        return this.mSoftwareVersion;
    }

    @JSONField(name = "subProdId")
    public String getSubProductId() {
        return this.mSubProductId;
    }

    @JSONField(name = "bleMac")
    public void setBleMac(String bleMac) {
        this.mBleMac = bleMac;
    }

    @JSONField(name = "devType")
    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    @JSONField(name = "fwv")
    public void setFirmwareVersion(String firmwareVersion) {
        this.mFirmwareVersion = firmwareVersion;
    }

    @JSONField(name = "hwv")
    public void setHardwareVersion(String hardwareVersion) {
        this.mHardwareVersion = hardwareVersion;
    }

    @JSONField(name = "hiv")
    public void setHiv(String hiv) {
        this.mHiv = hiv;
    }

    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
    }

    @JSONField(name = "manu")
    public void setManu(String manufacture) {
        this.mManufacture = manufacture;
    }

    @JSONField(name = "model")
    public void setModel(String model) {
        this.mModel = model;
    }

    @JSONField(name = "peerId")
    public void setPeerId(String peerId) {
        this.mPeerId = peerId;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    @JSONField(name = "protType")
    public void setProtType(String productType) {
        this.mProductType = productType;
    }

    @JSONField(name = "sn")
    public void setSn(String sn) {
        this.mSn = sn;
    }

    @JSONField(name = "swv")
    public void setSoftwareVersion(String softwareVersion) {
        this.mSoftwareVersion = softwareVersion;
    }

    @JSONField(name = "subProdId")
    public void setSubProductId(String subProductId) {
        this.mSubProductId = subProductId;
    }

    /**
     * Builds the summary by hand rather than through JSON, so some log labels differ from the JSON
     * keys: deviceType and productId instead of devType and prodId.
     */
    @Override
    public String toString() {
        // The buffer starts with the class label and the opening of the sn entry, so the next
        // append supplies the masked serial number.
        StringBuffer buffer = StringUtils2.newBufferFrom("DeviceInfoEntity{", "sn='");
        // Only sn and mac pass through fuzzyData; every other value is written unmasked, so a
        // newly added identifier that must stay out of logs needs the same treatment.
        buffer.append(CommonLibUtil.fuzzyData(this.mSn));
        buffer.append('\'');
        buffer.append(", manu='");
        // Each appendBufferCharString call writes one value followed by its closing quote and the
        // label that opens the next entry, which is why every line names the following field.
        StringUtils2.appendBufferCharString(buffer, this.mManufacture, '\'', ", deviceType='");
        StringUtils2.appendBufferCharString(buffer, this.mDeviceType, '\'', ", model='");
        StringUtils2.appendBufferCharString(buffer, this.mModel, '\'', ", mac='");
        buffer.append(CommonLibUtil.fuzzyData(this.mMac));
        buffer.append('\'');
        buffer.append(", hiv='");
        StringUtils2.appendBufferCharString(buffer, this.mHiv, '\'', ", fwv='");
        StringUtils2.appendBufferCharString(buffer, this.mFirmwareVersion, '\'', ", hwv='");
        StringUtils2.appendBufferCharString(buffer, this.mHardwareVersion, '\'', ", swv='");
        StringUtils2.appendBufferCharString(buffer, this.mSoftwareVersion, '\'', ", productId='");
        StringUtils2.appendBufferCharString(buffer, this.mProductId, '\'', ", subProdId='");
        StringUtils2.appendBufferCharString(buffer, this.mSubProductId, '\'', ", protType='");
        // protType is the last entry and has no following label, so it is closed directly with a
        // quote and the final brace.
        return buffer.append(this.mProductType).append('\'').append('}').toString();
    }
}
