/*
 * Holds five request fields, siteCode, langCode, channelCode, npsId and sn, as public Strings with
 * getters and setters. Nothing is checked or defaulted, so null or empty values pass through
 * unchanged and each field stays null until it is set.
 */
package com.huawei.perrier.ota.bean;

import java.io.Serializable;

public class NpsIntervalRequestBean implements Serializable {

    public String siteCode;
    public String langCode;
    public String channelCode;
    public String npsId;
    public String sn;

    public String getChannelCode() {
        return channelCode;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getNpsId() {
        return npsId;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSn() {
        return sn;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setNpsId(String npsId) {
        this.npsId = npsId;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
