/*
 * Binds a JSON object with the keys prodId, secret and version. The JSONField names map "prodId"
 * onto mProductId and its productId accessors, which would not match by name alone.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class UltraShortDistanceKeyEntity {
    @JSONField(name = "prodId")
    public String mProductId;

    /**
     * Held as a plain String and serialized as is. Nothing here clears or encodes it.
     */
    @JSONField(name = "secret")
    public String mSecret;

    @JSONField(name = "version")
    public int mVersion;

    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "secret")
    public String getSecret() {
        return mSecret;
    }

    @JSONField(name = "version")
    public int getVersion() {
        return mVersion;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    @JSONField(name = "secret")
    public void setSecret(String secret) {
        this.mSecret = secret;
    }

    @JSONField(name = "version")
    public void setVersion(int version) {
        this.mVersion = version;
    }

}
