/*
 * Holds a SoftAp device's reply: a device ID from the JSON key "devId" (starts as "") and an
 * integer status from "sts" (starts at 0).
 */
package com.huawei.smarthome.coap.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * SoftAp设备返回信息
 */
public class CoapDiscoverSoftApDeviceEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -4858437403707441563L;

    /**
     * sha256设备ID
     */
    @JSONField(name = "devId")
    public String mSha256DeviceId = "";

    /**
     * 设备状态
     */
    @JSONField(name = "sts")
    public int mSts = 0;

    @JSONField(name = "devId")
    public String getSha256DeviceId() {
        return mSha256DeviceId;
    }

    /**
     * Writes the same field that getSha256DeviceId reads; the shared "devId" key pairs the two for
     * fastjson whatever the parameter name says.
     */
    @JSONField(name = "devId")
    public void setSha512DeviceId(String sha512DeviceId) {
        mSha256DeviceId = sha512DeviceId;
    }

    @JSONField(name = "sts")
    public int getSts() {
        return mSts;
    }

    @JSONField(name = "sts")
    public void setSts(int sts) {
        mSts = sts;
    }
}
