/*
 * Wraps a WalletRequestEntity under the JSON key requestBody; the wrapped object is set at
 * construction and can be replaced through setRequestBody.
 */
package com.huawei.smarthome.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 钱包查询请求实体类
 */
public class WalletQueryRequestEntity {
    @JSONField(name = "requestBody")
    public WalletRequestEntity mWalletRequestEntity;

    /**
     * Stores the given reference as is, null included.
     */
    public WalletQueryRequestEntity(final WalletRequestEntity walletRequestEntity) {
        mWalletRequestEntity = walletRequestEntity;
    }

    @JSONField(name = "requestBody")
    public WalletRequestEntity getRequestBody() {
        return mWalletRequestEntity;
    }

    @JSONField(name = "requestBody")
    public void setRequestBody(final WalletRequestEntity walletRequestEntity) {
        mWalletRequestEntity = walletRequestEntity;
    }
}
