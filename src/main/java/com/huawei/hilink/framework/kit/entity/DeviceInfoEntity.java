/*
 * Carries a device's identifying and version strings as a Serializable fastjson bean. The JSON
 * keys are short forms set by JSONField on both the field and its accessors, while the Java names
 * are longer. Renaming a field or method therefore leaves the wire format unchanged, but editing a
 * JSONField name changes it. toString gives a log view in which sn and mac go through
 * FuzzyData.fuzzy while the other values are appended as they are. No state is shared and no call
 * order is needed; every value is a String that stays null until set or parsed.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

import java.io.Serializable;

public class DeviceInfoEntity implements Serializable {
    /**
     * Java serialization checks this value when it reads back a stored instance, so changing it
     * makes previously serialized objects fail to load.
     */
    public static final long serialVersionUID = 4839957009516051430L;

    @JSONField(name = "sn")
    public String mSn;

    @JSONField(name = "manu")
    public String mManufacture;

    @JSONField(name = "devType")
    public String mDeviceType;

    @JSONField(name = "model")
    public String mModel;

    @JSONField(name = "mac")
    public String mMac;

    @JSONField(name = "hiv")
    public String mHiv;

    /**
     * peerId and bleMac have accessors and JSON keys but are left out of toString, so they never
     * appear in its output.
     */
    @JSONField(name = "peerId")
    public String mPeerId;

    @JSONField(name = "fwv")
    public String mFirmwareVersion;

    @JSONField(name = "hwv")
    public String mHardwareVersion;

    @JSONField(name = "swv")
    public String mSoftwareVersion;

    @JSONField(name = "prodId")
    public String mProductId;

    @JSONField(name = "subProdId")
    public String mSubProductId;

    @JSONField(name = "bleMac")
    public String mBleMac;

    /**
     * The key protType is stored in mProductType and exposed through getProtType and setProtType;
     * it is distinct from mProductId, which uses the key prodId.
     */
    @JSONField(name = "protType")
    public String mProductType;

    /**
     * Builds the text field by field. A null value prints as null because StringBuffer.append
     * renders null references that way, and FuzzyData.fuzzy is called for sn and mac even when
     * they are null.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("DeviceInfoEntity{");
        sb.append("sn='").append(FuzzyData.fuzzy(this.mSn)).append('\'');
        sb.append(", manu='").append(this.mManufacture).append('\'');
        sb.append(", deviceType='").append(this.mDeviceType).append('\'');
        sb.append(", model='").append(this.mModel).append('\'');
        sb.append(", mac='").append(FuzzyData.fuzzy(this.mMac)).append('\'');
        sb.append(", hiv='").append(this.mHiv).append('\'');
        sb.append(", fwv='").append(this.mFirmwareVersion).append('\'');
        sb.append(", hwv='").append(this.mHardwareVersion).append('\'');
        sb.append(", swv='").append(this.mSoftwareVersion).append('\'');
        sb.append(", productId='").append(this.mProductId).append('\'');
        sb.append(", subProductId='").append(this.mSubProductId).append('\'');
        sb.append(", protType='").append(this.mProductType).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @JSONField(name = "sn")
    public String getSn() {
        return mSn;
    }

    /**
     * The accessor is named after the JSON key manu while the field is mManufacture; both carry
     * the same annotation, so fastjson binds them to one property.
     */
    @JSONField(name = "manu")
    public String getManu() {
        return mManufacture;
    }

    @JSONField(name = "devType")
    public String getDeviceType() {
        return mDeviceType;
    }

    @JSONField(name = "model")
    public String getModel() {
        return mModel;
    }

    @JSONField(name = "mac")
    public String getMac() {
        return mMac;
    }

    @JSONField(name = "hiv")
    public String getHiv() {
        return mHiv;
    }

    @JSONField(name = "peerId")
    public String getPeerId() {
        return mPeerId;
    }

    @JSONField(name = "fwv")
    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    @JSONField(name = "hwv")
    public String getHardwareVersion() {
        return mHardwareVersion;
    }

    @JSONField(name = "swv")
    public String getSoftwareVersion() {
        return mSoftwareVersion;
    }

    @JSONField(name = "subProdId")
    public String getSubProductId() {
        return mSubProductId;
    }

    @JSONField(name = "bleMac")
    public String getBleMac() {
        return mBleMac;
    }

    @JSONField(name = "protType")
    public String getProtType() {
        return mProductType;
    }

    @JSONField(name = "sn")
    public void setSn(String sn) {
        this.mSn = sn;
    }

    @JSONField(name = "manu")
    public void setManu(String manu) {
        this.mManufacture = manu;
    }

    @JSONField(name = "devType")
    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    @JSONField(name = "model")
    public void setModel(String model) {
        this.mModel = model;
    }

    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
    }

    @JSONField(name = "hiv")
    public void setHiv(String hiv) {
        this.mHiv = hiv;
    }

    @JSONField(name = "peerId")
    public void setPeerId(String peerId) {
        this.mPeerId = peerId;
    }

    @JSONField(name = "fwv")
    public void setFirmwareVersion(String firmwareVersion) {
        this.mFirmwareVersion = firmwareVersion;
    }

    @JSONField(name = "hwv")
    public void setHardwareVersion(String hardwareVersion) {
        this.mHardwareVersion = hardwareVersion;
    }

    @JSONField(name = "swv")
    public void setSoftwareVersion(String softwareVersion) {
        this.mSoftwareVersion = softwareVersion;
    }

    @JSONField(name = "subProdId")
    public void setSubProductId(String subProdId) {
        this.mSubProductId = subProdId;
    }

    @JSONField(name = "bleMac")
    public void setBleMac(String bleMac) {
        this.mBleMac = bleMac;
    }

    @JSONField(name = "protType")
    public void setProtType(String protType) {
        this.mProductType = protType;
    }

    /**
     * The prodId setter and getter sit apart from the other accessors but bind to the same key as
     * the mProductId field, so moving them changes nothing.
     */
    @JSONField(name = "prodId")
    public void setProductId(String prodId) {
        this.mProductId = prodId;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }
}
