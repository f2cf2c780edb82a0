package com.huawei.iotplatform.security.whitebox.e;

/**
 * The white-box key store as WhiteBoxUtil calls it: the stored key blob and the white-box
 * encryption and decryption under a key level.
 */
public final class I {
    private I() {
    }

    /**
     * Loads the key store.
     */
    public static void init() {
        // The key material is not in the sources: there is no store to load.
    }

    /**
     * The stored key blob; empty when there is none.
     */
    public static byte[] f() {
        // The key material is not in the sources: there is no key blob.
        return new byte[0];
    }

    /**
     * White-box encryption under the key level; null when it is not available.
     */
    public static byte[] b(int type, byte[] key, byte[] plaintext) {
        // The white-box tables are not in the sources: nothing is encrypted.
        return null;
    }

    /**
     * White-box decryption of a key under the key level; empty when it is not available.
     */
    public static byte[] e(int type, byte[] keyCipher, byte[] salt) {
        // The white-box tables are not in the sources: nothing is decoded.
        return new byte[0];
    }
}
