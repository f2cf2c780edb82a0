/*
 * Maps the codes 0 to 2 to auth-info kinds. fromValue returns FULL_AUTH_INFO for any other code,
 * so fromValue(2) gives SIGNED_AUTH_INFO and fromValue(5) or fromValue(-1) gives FULL_AUTH_INFO.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils;

public enum AuthInfoType {
    FULL_AUTH_INFO(0),
    LITE_AUTH_INFO(1),
    SIGNED_AUTH_INFO(2);

    public int mValue;

    AuthInfoType(int i) {
        this.mValue = i;
    }

    public static AuthInfoType fromValue(int i) {
        return i < values().length && i > FULL_AUTH_INFO.mValue ? values()[i] : FULL_AUTH_INFO;
    }

    public int getValue() {
        return this.mValue;
    }
}
