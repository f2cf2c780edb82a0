/*
 * Lists key-derivation versions with their encryption, HMAC and total derived key lengths in
 * bytes. For VERSION_FIRST, 32 = 16 + 16, and for VERSION_DEFAULT, 64 = 32 + 32 does not hold,
 * since it carries 16, 16 and 32.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils;

public enum KeyVersion {
    UNKNOWN(-1, 0, 0, 0),
    VERSION_DEFAULT(0, 16, 16, 32),
    VERSION_FIRST(1, 16, 32, 64);

    public int mDerivedKeyLen;

    public int mEncryptionKeyLen;

    public int mHmacKeyLen;

    public int mVersionCode;

    KeyVersion(int i, int i2, int i3, int i4) {
        this.mVersionCode = i;
        this.mEncryptionKeyLen = i2;
        this.mHmacKeyLen = i3;
        this.mDerivedKeyLen = i4;
    }

    public static KeyVersion getKeyVersion(int i) {
        // The lookup relies on declaration order matching code plus one. For example, 0 maps to
        // index 1 (VERSION_DEFAULT), 1 maps to index 2 (VERSION_FIRST), and 2 fails because 2 + 1
        // >= 3, giving UNKNOWN like every negative code.
        return (i <= UNKNOWN.getVersionCode() || i + 1 >= values().length) ? UNKNOWN : values()[i + 1];
    }

    public int getDerivedKeyLen() {
        return this.mDerivedKeyLen;
    }

    public int getEncryptionKeyLen() {
        return this.mEncryptionKeyLen;
    }

    public int getHmacKeyLen() {
        return this.mHmacKeyLen;
    }

    public int getVersionCode() {
        return this.mVersionCode;
    }
}
