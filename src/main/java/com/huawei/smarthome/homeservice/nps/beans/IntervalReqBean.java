/*
 * Request body for the interval statistics endpoint, holding six string fields. Each field is
 * written under the key named in its getter's JSONField annotation, for example mSn as sn and
 * mLangCode as langCode. A field that is never set stays null. @Keep preserves the accessors that
 * reflection-based binding reads.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *  统计接口请求实体类
 *
 */
@Keep
public class IntervalReqBean {
    // 产品编码
    public String mSiteCode;

    // 渠道号
    public String mChannelCode;

    // 设备类型
    public String mDeviceType;

    // 设备唯一编号
    public String mSn;

    // 语言
    public String mLangCode;

    // 问卷ID
    public String mNpsId;

    @JSONField(name = "siteCode")
    public String getSiteCode() {
        return mSiteCode;
    }

    @JSONField(name = "channelCode")
    public String getChannelCode() {
        return mChannelCode;
    }

    @JSONField(name = "deviceType")
    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * The device serial goes out under the short key sn.
     */
    @JSONField(name = "sn")
    public String getSn() {
        return mSn;
    }

    @JSONField(name = "langCode")
    public String getLangCode() {
        return mLangCode;
    }

    @JSONField(name = "npsId")
    public String getNpsId() {
        return mNpsId;
    }

    @JSONField(name = "siteCode")
    public void setSiteCode(String mSiteCode) {
        this.mSiteCode = mSiteCode;
    }

    @JSONField(name = "channelCode")
    public void setChannelCode(String mChannelCode) {
        this.mChannelCode = mChannelCode;
    }

    @JSONField(name = "deviceType")
    public void setDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    @JSONField(name = "sn")
    public void setSn(String mSn) {
        this.mSn = mSn;
    }

    @JSONField(name = "langCode")
    public void setLangCode(String mLangCode) {
        this.mLangCode = mLangCode;
    }

    @JSONField(name = "npsId")
    public void setNpsId(String mNpsId) {
        this.mNpsId = mNpsId;
    }
}
