package com.huawei.iotplatform.appcommon.homebase.coap.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * CoAP发现AP设备信息接口响应体实体类{@hide}
 **/
public class CoapDiscoverSoftApDeviceEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -6378462431606860706L;

    /**
     * Reads the devId key; the setter name says SHA512 while the field and getter say SHA256, all
     * tied to the same key.
     */
    @JSONField(name = "devId")
    public String mSha256DeviceId = "";

    /**
     * Defaults to 0 when the response has no sts key.
     */
    @JSONField(name = "sts")
    public int mSts = 0;

    /**
     * 获取sts.
     *
     * @return the value of sts.
     */
    @JSONField(name = "sts")
    public int getSts() {
        return mSts;
    }

    /**
     * 设置sts.
     *
     * @param stsCode Sets the specified value into sts.
     */
    @JSONField(name = "sts")
    public void setSts(int stsCode) {
        mSts = stsCode;
    }

    /**
     * 获取 SHA256DeviceId.
     *
     * @return the value of SHA256DeviceId.
     */
    @JSONField(name = "devId")
    public String getSha256DeviceId() {
        return mSha256DeviceId;
    }

    /**
     * 设置SHA512DeviceId.
     *
     * @param sha256DeviceId the value of SHA512DeviceId.
     */
    @JSONField(name = "devId")
    public void setSha512DeviceId(String sha256DeviceId) {
        mSha256DeviceId = sha256DeviceId;
    }
}
