package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity;

/**
 * Session state enumeration
 */
public enum SessionEnum {
    /**
     * 会话超时
     */
    TIMEOUT,
    /**
     * 会话即将超时
     */
    WILL_TIMEOUT,

    /**
     * 创建会话
     */
    CREATE,
}
