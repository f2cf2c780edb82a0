package com.huawei.iotplatform.security.common.crypto;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * aes gcm util
 */
public final class AesGcmUtil
{
    /**
     * native aes encrypt
     *
     * @param m plain text
     * @param iv initialization vector
     * @param aad additional authenticated data
     * @param k encrypt aes gcm key
     * @return cipher text
     */
    public static native byte[] aesGcmEncrypt(byte[] m, byte[] iv, byte[] aad, byte[] k);

    /**
     * native aes decrypt
     *
     * @param c cipher text
     * @param iv initialization vector
     * @param aad additional authenticated data
     * @param k decrypt aes gcm key
     * @return plain text
     */
    public static native byte[] aesGcmDecrypt(byte[] c, byte[] iv, byte[] aad, byte[] k);

    /**
     * init
     *
     * @param context context
     */
    public static void init(@NonNull Context context)
    {
        if (null != context)
        {
            // Loads the same two libraries in the same order as the other crypto helpers; a null
            // context skips loading.
            System.load(context.getApplicationInfo().nativeLibraryDir + File.separator + "libcryptosc.so");
            System.load(context.getApplicationInfo().nativeLibraryDir + File.separator + "libiotcrypto.so");
        }
    }
}
