/*
 * Carries the "sn1" and "hiv" values of a device-info exchange; fastjson binds them through
 * @JSONField on both the fields and their accessors. Both fields start as "", and each setter
 * stores what it is given, null included.
 */
package com.huawei.smarthome.coap.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * Coap协议接口getDeviceInfo流对象
 *
 */
public class CoapDeviceInfoEntityModel extends BaseEntityModel {
    /**
     * Nothing in this class reads DEFAULT_HIV. mHiLinkVersion starts as "", not "1.0", so a caller
     * that wants this fallback has to apply it itself.
     */
    public static final String DEFAULT_HIV = "1.0";

    public static final long serialVersionUID = -2538057764875741632L;

    /**
     * sn1
     */
    @JSONField(name = "sn1")
    public String mRandomNumber = "";

    /**
     * HiLink协议版本
     */
    @JSONField(name = "hiv")
    public String mHiLinkVersion = "";

    /**
     * 获取sn1
     *
     * @return sn1
     */
    @JSONField(name = "sn1")
    public String getRandomNumber() {
        return mRandomNumber;
    }

    /**
     * 设置sn1
     *
     * @param sn1 sn1
     */
    @JSONField(name = "sn1")
    public void setRandomNumber(String sn1) {
        this.mRandomNumber = sn1;
    }

    /**
     * 获取HiLink协议版本
     *
     * @return hiv
     */
    @JSONField(name = "hiv")
    public String getHiLinkVersion() {
        return mHiLinkVersion;
    }

    /**
     * 设置HiLink协议版本
     *
     * @param hilinkVer hiv
     */
    @JSONField(name = "hiv")
    public void setHiLinkVersion(String hilinkVer) {
        this.mHiLinkVersion = hilinkVer;
    }
}
