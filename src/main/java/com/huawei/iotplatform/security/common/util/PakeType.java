package com.huawei.iotplatform.security.common.util;

/**
 * PAKE协商的密钥类型
 */
public enum PakeType {
    /**
     * 使用密钥长度256bit
     */
    PAKE_256,

    /**
     * 使用密钥长度384bit
     */
    PAKE_384
}
