/*
 * Holds ten request fields as public Strings with getters and setters. No field is checked or
 * defaulted, so each stays null until a setter or a direct assignment fills it.
 */
package com.huawei.perrier.ota.bean;

import java.io.Serializable;

/**
 * 用户查询nps问卷的请求参数
 */
public class NpsRequestBean implements Serializable {

    public String sn;
    /**
     * The accessors are spelled getAppId and setAppId while the field is appID. Code that reads
     * fields directly and code that uses the accessors therefore use different spellings for this
     * one value.
     */
    public String appID;
    public String firmware;
    public String countryCode;
    public String language;
    public String channel;
    /**
     * Accessed through getCVer and setCVer, whose capital C differs from the field name.
     */
    public String cVer;
    public String keyword;
    /**
     * Stored as text, so any numeric use needs parsing by the caller.
     */
    public String times;
    public String model;

    public String getAppId() {
        return appID;
    }

    public String getCVer() {
        return cVer;
    }

    public String getChannel() {
        return channel;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLanguage() {
        return language;
    }

    public String getModel() {
        return model;
    }

    public String getSn() {
        return sn;
    }

    public String getTimes() {
        return times;
    }

    public void setAppId(String appID) {
        this.appID = appID;
    }

    public void setCVer(String cVer) {
        this.cVer = cVer;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
