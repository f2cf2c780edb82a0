package com.huawei.iotplatform.security.e2esecurity.local.keystore.util;

/**
 * 存储类型
 *
 */
public enum DataType {
    /**
     * 存储端到端密钥
     */
    E2E_DATA,
    /**
     * 存储业务密钥
     */
    BUSINESS_DATA
}
