/*
 * Carries a destination IP, device model and request id as JSON, with the fastjson field names
 * bound on both the public fields and the accessors. The destination IP starts as an empty string,
 * while the model and request id start as null.
 */
package com.huawei.smarthome.coap.model;

import cafebabe.SecurityHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 智慧屏连接实体类
 */
public class HomeVisionConnectionInterfaceEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 1765952145228044184L;

    /**
     * 目标IP
     */
    @JSONField(name = "destIp")
    public String mDestIp = "";

    /**
     * 目标设备型号
     */
    @JSONField(name = "model")
    public String mModel;

    /**
     * 设备请求唯一Id
     */
    @JSONField(name = "reqId")
    public String mReqId;

    @JSONField(name = "destIp")
    public String getDestIp() {
        return mDestIp;
    }

    @JSONField(name = "model")
    public String getModel() {

        return mModel;
    }

    @JSONField(name = "reqId")
    public String getReqId() {
        return mReqId;
    }

    @JSONField(name = "destIp")
    public void setDestIp(String destIp) {
        mDestIp = destIp;
    }

    @JSONField(name = "model")
    public void setModel(String model) {
        this.mModel = model;
    }

    @JSONField(name = "reqId")
    public void setReqId(String reqId) {
        this.mReqId = reqId;
    }

    @Override
    public String toString() {
        // Only the model and a masked request id are printed. The destination IP is left out of
        // the text.
        return "HomeVisionConnectionInterfaceEntityModel{" + "model=" + mModel
                + ", reqId=" + SecurityHelper.maskSensitive(mReqId) + '}';
    }
}
