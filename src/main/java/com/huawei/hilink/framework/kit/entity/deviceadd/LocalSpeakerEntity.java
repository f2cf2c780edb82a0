/*
 * Carries the mac, productId, reserved and sn values of a local speaker as a plain fastjson bean.
 * Each key is bound on both the public field and its accessors through the same @JSONField name.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取本地扬声器信息实体
 *
 */
public class LocalSpeakerEntity {
    @JSONField(name = "mac")
    public String mMac;

    @JSONField(name = "productId")
    public String mProductId;

    /**
     * Kept as an opaque string; nothing here reads, parses or checks its content.
     */
    @JSONField(name = "reserved")
    public String mReserved;

    /**
     * The Java name and the JSON key are both the short form sn, so bean naming and the annotation
     * agree.
     */
    @JSONField(name = "sn")
    public String mSn;

    @JSONField(name = "mac")
    public String getMac() {
        return mMac;
    }

    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
    }

    @JSONField(name = "productId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "productId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    @JSONField(name = "reserved")
    public String getReserved() {
        return mReserved;
    }

    @JSONField(name = "reserved")
    public void setReserved(String reserved) {
        this.mReserved = reserved;
    }

    @JSONField(name = "sn")
    public String getSn() {
        return mSn;
    }

    @JSONField(name = "sn")
    public void setSn(String sn) {
        this.mSn = sn;
    }
}
