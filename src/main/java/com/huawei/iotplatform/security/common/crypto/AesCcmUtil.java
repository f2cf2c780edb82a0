package com.huawei.iotplatform.security.common.crypto;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * aes ccm util
 */
public final class AesCcmUtil
{
    /**
     * native aes encrypt
     *
     * @param m plain text
     * @param aad additional authenticated data
     * @param k encrypt aes ccm key
     * @param nonce random number
     * @return cipher text
     */
    public static native byte[] aesCcm256Encrypt(byte[] m, byte[] aad, byte[] k, byte[] nonce);

    /**
     * native aes decrypt
     *
     * @param c cipher text
     * @param aad additional authenticated data
     * @param k decrypt aes ccm key
     * @param nonce random number
     * @return plain text
     */
    public static native byte[] aesCcm256Decrypt(byte[] c, byte[] aad, byte[] k, byte[] nonce);

    /**
     * init
     *
     * @param context context
     */
    public static void init(@NonNull Context context)
    {
        if (null != context)
        {
            // Load order matters: libcryptosc is loaded before libiotcrypto. A null context loads
            // nothing and leaves the native methods unusable.
            System.load(context.getApplicationInfo().nativeLibraryDir + File.separator + "libcryptosc.so");
            System.load(context.getApplicationInfo().nativeLibraryDir + File.separator + "libiotcrypto.so");
        }
    }
}
