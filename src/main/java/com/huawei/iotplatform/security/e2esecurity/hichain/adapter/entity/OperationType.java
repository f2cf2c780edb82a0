/*
 * Numbers operation kinds from UNKNOWN at 0 to SECURE_CLONE at 8 and maps integer codes back to
 * constants.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity;

/**
 * 操作类型
 */
public enum OperationType {
    UNKNOWN(0),
    BIND(1),
    STS_NEGOTIATE(2),
    SHARE_DEVICE(3),
    DELETE_SHARED_DEVICE(4),
    UNBIND(5),
    AUTH_KEY_AGREEMENT(6),
    REGISTER(7),
    SECURE_CLONE(8);

    public int mValue;

    private OperationType(int value) {
        mValue = value;
    }

    public static OperationType fromValue(int value) {
        // Indexing values() works because each value equals its position: 3 gives SHARE_DEVICE,
        // while 0, negatives and 9 or more give UNKNOWN.
        if (value >= values().length || value <= UNKNOWN.mValue) {
            return UNKNOWN;
        }

        return values()[value];
    }

    public int getValue() {
        return mValue;
    }
}
