package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback;

/**
 * 公钥交换回调
 */
public interface ExchangeCallback extends Callback {
    /**
     * 交换使用的 PIN 码；同账号发起方不使用 PIN，默认返回空串
     *
     * @return PIN 码
     */
    default String getPin() {
        return "";
    }
}
