/*
 * Enumerates key categories with codes 0 to 7 and encodes a code as a fixed two-byte field,
 * KEY_TYPE_LENGTH wide.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils;

import com.huawei.iotplatform.security.common.util.CommonUtil;

import java.util.Arrays;

public enum KeyType {
    DEVICE_PUBLIC_KEY(0),
    USER_PUBLIC_KEY(1),
    KEY_PAIR(2),
    KEK(3),
    DEK(4),
    TMP_KEY_PAIR(5),
    SHARE_DEVICE_PUBLIC_KEY(6),
    THIRDPARTY_PUBLIC_KEY(7);

    public static final int KEY_TYPE_LENGTH = 2;

    public int mValue;

    KeyType(int i) {
        this.mValue = i;
    }

    /**
     * Codes outside 0 to 7 give an empty array rather than an exception. A valid code keeps only
     * the last two bytes of CommonUtil.intToBytes, so, for example, 7 becomes a two-byte slice of
     * that output.
     */
    public static byte[] valueToBytes(int i) {
        if (i < DEVICE_PUBLIC_KEY.mValue || i > THIRDPARTY_PUBLIC_KEY.mValue) {
            return new byte[0];
        }
        byte[] intToBytes = CommonUtil.intToBytes(i);
        return Arrays.copyOfRange(intToBytes, intToBytes.length - 2, intToBytes.length);
    }

    public int getValue() {
        return this.mValue;
    }
}
