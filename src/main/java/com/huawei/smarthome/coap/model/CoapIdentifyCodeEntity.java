/*
 * Carries five strings that fastjson binds to the JSON keys "code", "devId", "psk", "cloudUrl" and
 * "destIp"; each starts as "". Every accessor only reads or replaces its field, with no checks, so
 * a setter given null stores null.
 */
package com.huawei.smarthome.coap.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

public class CoapIdentifyCodeEntity extends BaseEntityModel {
    public static final long serialVersionUID = 1195521761330285732L;

    @JSONField(name = "code")
    public String mCode = "";

    @JSONField(name = "devId")
    public String mDeviceId = "";

    /**
     * The value under "psk" is kept as a plain String. Any fastjson serialization of this model
     * writes it out with the other four fields.
     */
    @JSONField(name = "psk")
    public String mPsk = "";

    @JSONField(name = "cloudUrl")
    public String mCloudUrl = "";

    @JSONField(name = "destIp")
    public String mDestIp = "";

    @JSONField(name = "cloudUrl")
    public String getCloudUrl() {
        return mCloudUrl;
    }

    @JSONField(name = "cloudUrl")
    public void setCloudUrl(String cloudUrl) {
        mCloudUrl = cloudUrl;
    }

    @JSONField(name = "code")
    public String getCode() {
        return mCode;
    }

    @JSONField(name = "code")
    public void setCode(String code) {
        mCode = code;
    }

    @JSONField(name = "destIp")
    public String getDestIp() {
        return mDestIp;
    }

    @JSONField(name = "destIp")
    public void setDestIp(String destIp) {
        mDestIp = destIp;
    }

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @JSONField(name = "psk")
    public String getPsk() {
        return mPsk;
    }

    @JSONField(name = "psk")
    public void setPsk(String psk) {
        mPsk = psk;
    }
}
