/*
 * Lists five stored key kinds, each pairing a one-byte mode with a key alias string;
 * getKeyTypeByMode turns a stored mode byte back into its constant by array index, which works
 * only because the modes run 1 to 5 in declaration order.
 */
package com.huawei.iotplatform.security.e2esecurity.local.keystore.util;

import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;

/**
 * 存储密钥的定义
 *
 */
public enum KeyType {
    /**
     * aes键
     */
    SYMMETRIC_KEY_128_BITS(1, "SymmetricKey"),
    /**
     * 存储端到端密钥别名
     */
    PRIMARY_KEY(2,
            "STORAGE_MASTER_KEY"),
    /**
     * 存储业务密钥别名
     */
    BUSINESS_PRIMARY_KEY(3,
            "STORAGE_BUSINESS_MASTER_KEY"),
    /**
     * aes键256bit
     */
    SYMMETRIC_KEY_256_BITS(4, "SymmetricKey256Bits"),
    /**
     * 存储业务key
     */
    BUSINESS_SYMMETRIC_KEY_256_BITS(5, "BusinessSymmetricKey256Bits");

    public byte mMode;

    public String mKeyAlias;

    KeyType(int value, String keyAlias) {
        mMode = (byte) value;
        mKeyAlias = keyAlias;
    }

    public static KeyType getKeyTypeByMode(byte mode) throws IotKeyStoreException {
        // The bounds come from the first and last constants, so a mode of 0, 6 or any negative
        // byte is rejected.
        if (mode < SYMMETRIC_KEY_128_BITS.mMode || mode > BUSINESS_SYMMETRIC_KEY_256_BITS.mMode) {
            throw new IotKeyStoreException("invalid encrypt mode");
        }
        // The index is mode minus one, e.g. mode 4 gives values()[3], SYMMETRIC_KEY_256_BITS;
        // reordering the constants or leaving a gap in the modes would return the wrong key.
        return KeyType.values()[mode - 1];
    }

    /**
     * 获取keyAlias
     *
     * @return 别名
     */
    public String getKeyAlias() {
        return mKeyAlias;
    }

    /**
     * 获取mode
     *
     * @return 模式
     */
    public byte getMode() {
        return mMode;
    }
}
