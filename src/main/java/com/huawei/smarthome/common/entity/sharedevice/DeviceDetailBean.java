/*
 * Carries a device's identity and version strings for fastjson, with each public field and its
 * getter and setter all tagged with the same JSON key. Because the name is repeated on the field
 * and on both accessors, the key stays the same whichever of them fastjson binds through, so any
 * rename must change all three together. The object is nested under the "devInfo" key of
 * ShareDeviceDetailInfo, and toString builds a one-line text dump of the values for logging or
 * debugging.
 */
package com.huawei.smarthome.common.entity.sharedevice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分享设备详情实体类
 *
 */
public class DeviceDetailBean {
    /**
     * The JSON keys drop the m prefix of the field names; for example, the key "sn" fills mSn, and
     * "prodId" fills mProdId.
     */
    @JSONField(name = "sn")
    public String mSn;
    @JSONField(name = "mac")
    public String mMac;
    @JSONField(name = "prodId")
    public String mProdId;
    @JSONField(name = "deviceName")
    public String mDeviceName;
    @JSONField(name = "model")
    public String mModel;
    @JSONField(name = "devType")
    public String mDevType;
    @JSONField(name = "manu")
    public String mManu;
    @JSONField(name = "hiv")
    public String mHiv;
    @JSONField(name = "fwv")
    public String mFwv;
    @JSONField(name = "hwv")
    public String mHwv;
    @JSONField(name = "swv")
    public String mSwv;
    /**
     * The only numeric field: when the key is absent it keeps the int default 0, whereas the
     * string fields stay null.
     */
    @JSONField(name = "protType")
    public int mProtType;

    /**
     * The annotation on each getter names the same key as its field, so serialization through
     * accessors writes "sn" and not a name derived from the method.
     */
    @JSONField(name = "sn")
    public String getSn() {
        return mSn;
    }

    @JSONField(name = "mac")
    public String getMac() {
        return mMac;
    }

    @JSONField(name = "prodId")
    public String getProdId() {
        return mProdId;
    }

    @JSONField(name = "deviceName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "model")
    public String getModel() {
        return mModel;
    }

    @JSONField(name = "devType")
    public String getDevType() {
        return mDevType;
    }

    @JSONField(name = "manu")
    public String getManu() {
        return mManu;
    }

    @JSONField(name = "hiv")
    public String getHiv() {
        return mHiv;
    }

    @JSONField(name = "fwv")
    public String getFwv() {
        return mFwv;
    }

    @JSONField(name = "hwv")
    public String getHwv() {
        return mHwv;
    }

    @JSONField(name = "swv")
    public String getSwv() {
        return mSwv;
    }

    @JSONField(name = "protType")
    public int getProtType() {
        return mProtType;
    }

    /**
     * Setters carry the same key names as the getters, so a parse through setters reads the same
     * JSON that serialization through getters writes.
     */
    @JSONField(name = "sn")
    public void setSn(String sn) {
        this.mSn = sn;
    }

    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
    }

    @JSONField(name = "prodId")
    public void setProdId(String prodId) {
        this.mProdId = prodId;
    }

    @JSONField(name = "deviceName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @JSONField(name = "model")
    public void setModel(String model) {
        this.mModel = model;
    }

    @JSONField(name = "devType")
    public void setDevType(String devType) {
        this.mDevType = devType;
    }

    @JSONField(name = "manu")
    public void setManu(String manu) {
        this.mManu = manu;
    }

    @JSONField(name = "hiv")
    public void setHiv(String hiv) {
        this.mHiv = hiv;
    }

    @JSONField(name = "fwv")
    public void setFwv(String fwv) {
        this.mFwv = fwv;
    }

    @JSONField(name = "hwv")
    public void setHwv(String hwv) {
        this.mHwv = hwv;
    }

    @JSONField(name = "swv")
    public void setSwv(String swv) {
        this.mSwv = swv;
    }

    @JSONField(name = "protType")
    public void setProtType(int protType) {
        this.mProtType = protType;
    }

    /**
     * Concatenates the values behind readable labels; a null string field prints as the text null,
     * and protType is wrapped in quotes like the strings even though it is an int.
     */
    @Override
    public String toString() {
        return "DeviceDetailBean{" +
            "sn='" + mSn + '\'' +
            ", mac='" + mMac + '\'' +
            ", prodId='" + mProdId + '\'' +
            ", deviceName='" + mDeviceName + '\'' +
            ", model='" + mModel + '\'' +
            ", devType='" + mDevType + '\'' +
            ", manu='" + mManu + '\'' +
            ", hiv='" + mHiv + '\'' +
            ", fwv='" + mFwv + '\'' +
            ", hwv='" + mHwv + '\'' +
            ", swv='" + mSwv + '\'' +
            ", protType='" + mProtType + '\'' +
            ", fwv='" + mFwv + '\'' +
            '}';
    }
}
