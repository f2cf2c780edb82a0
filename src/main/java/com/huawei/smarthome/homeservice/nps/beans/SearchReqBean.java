/*
 * Request body of the survey query endpoint, holding twelve fields that describe the device,
 * software, locale and survey. Several field names differ from their JSON keys: mLanguage is sent
 * as langCode, mVersion as cVer and mFirmWare as firmware. The getter and setter of a pair do not
 * always share a name, as with getVer and setVersion or getFirmWare and setmFirmWare. Each pair is
 * bound to one key by its matching JSONField annotation, so renaming a method without its
 * annotation would change or break the mapping. Fields that are never set remain null, and mTimes
 * remains 0.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *  问卷查询接口请求实体类
 *
 */
@Keep
public class SearchReqBean {

    /**
     * 产品编码
     */
    public String mSiteCode;

    /**
     * 设备类型
     */
    public String mDeviceType;

    /**
     * 设备IMEI码加密结果
     */
    public String mImeiEnc;

    /**
     * 设备唯一标识SN码
     */
    public String mSn;

    /**
     * 型号
     */
    public String mModel;

    /**
     * 渠道号
     */
    public String mChannelCode;

    /**
     * 语言
     */
    public String mLanguage;

    /**
     * 国家编码
     */
    public String mCountryCode;

    /**
     * 软件版本号
     */
    public String mVersion;

    /**
     * nps id
     */
    public String mNpsId;

    /**
     * 固件版本号
     */
    public String mFirmWare;

    /**
     * 请求次数
     */
    public int mTimes;

    @JSONField(name = "siteCode")
    public String getSiteCode() {
        return mSiteCode;
    }

    @JSONField(name = "deviceType")
    public String getDeviceType() {
        return mDeviceType;
    }

    @JSONField(name = "imeiEnc")
    public String getImeiEnc() {
        return mImeiEnc;
    }

    @JSONField(name = "sn")
    public String getSn() {
        return mSn;
    }

    @JSONField(name = "model")
    public String getModel() {
        return mModel;
    }

    @JSONField(name = "channelCode")
    public String getChannelCode() {
        return mChannelCode;
    }

    /**
     * Serialized as langCode, the same key IntervalReqBean uses for its language field.
     */
    @JSONField(name = "langCode")
    public String getLanguage() {
        return mLanguage;
    }

    @JSONField(name = "countryCode")
    public String getCountryCode() {
        return mCountryCode;
    }

    /**
     * The key cVer links this getter to setVersion, even though the method names differ.
     */
    @JSONField(name = "cVer")
    public String getVer() {
        return mVersion;
    }

    @JSONField(name = "npsId")
    public String getNpsId() {
        return mNpsId;
    }

    /**
     * Paired with setmFirmWare by the shared firmware key.
     */
    @JSONField(name = "firmware")
    public String getFirmWare() {
        return mFirmWare;
    }

    /**
     * Request count, sent as a number; it is 0 unless it is set.
     */
    @JSONField(name = "times")
    public int getTimes() {
        return mTimes;
    }

    @JSONField(name = "siteCode")
    public void setSiteCode(String mSiteCode) {
        this.mSiteCode = mSiteCode;
    }

    @JSONField(name = "deviceType")
    public void setDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    @JSONField(name = "imeiEnc")
    public void setImeiEnc(String mImeiEnc) {
        this.mImeiEnc = mImeiEnc;
    }

    @JSONField(name = "sn")
    public void setSn(String mSn) {
        this.mSn = mSn;
    }

    @JSONField(name = "model")
    public void setModel(String mModel) {
        this.mModel = mModel;
    }

    @JSONField(name = "channelCode")
    public void setChannelCode(String mChannelCode) {
        this.mChannelCode = mChannelCode;
    }

    @JSONField(name = "langCode")
    public void setLanguage(String mLanguage) {
        this.mLanguage = mLanguage;
    }

    @JSONField(name = "countryCode")
    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    @JSONField(name = "cVer")
    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }

    @JSONField(name = "npsId")
    public void setNpsId(String mNpsId) {
        this.mNpsId = mNpsId;
    }

    @JSONField(name = "firmware")
    public void setmFirmWare(String mFirmWare) {
        this.mFirmWare = mFirmWare;
    }

    @JSONField(name = "times")
    public void setTimes(int mTimes) {
        this.mTimes = mTimes;
    }
}
