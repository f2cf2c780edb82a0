/*
 * Holds a device-information response. fastjson binds the JSON keys "hiv" and "sn1" to the two
 * string fields through the annotated field, getter and setter.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Discovery设备信息接口响应体实体类{@hide}
 */
public class CoapDeviceInfoEntityModel extends BaseEntityModel {
    public static final String DEFAULT_HIV = "1.0";

    public static final long serialVersionUID = -2538057764875741632L;

    /**
     * Both fields start as empty strings, so a key absent from the JSON leaves "" rather than
     * null.
     */
    @JSONField(name = "hiv")
    public String mHiLinkVersion = "";

    @JSONField(name = "sn1")
    public String mRandomNumber = "";

    @JSONField(name = "hiv")
    public String getHiLinkVersion() {
        return mHiLinkVersion;
    }

    @JSONField(name = "sn1")
    public String getRandomNumber() {
        return mRandomNumber;
    }

    @JSONField(name = "hiv")
    public void setHiLinkVersion(String hiLinkVersion) {
        this.mHiLinkVersion = hiLinkVersion;
    }

    @JSONField(name = "sn1")
    public void setRandomNumber(String randomNumber) {
        this.mRandomNumber = randomNumber;
    }
}
