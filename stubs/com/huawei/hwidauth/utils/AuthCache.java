// Stand-in for the hwidauth AuthCache (not served as a jar): only what this app calls.
package com.huawei.hwidauth.utils;

/**
 * The account server's public key, kept for the life of the process once fetched.
 */
public final class AuthCache {
    private static volatile String sPublicKey;

    private AuthCache() {
    }

    public static String getPublicKey() {
        return sPublicKey;
    }

    public static void setPublicKey(String publicKey) {
        sPublicKey = publicKey;
    }
}
