package com.huawei.iotplatform.security.common.crypto;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * openssl util
 */
public final class OpenSslUtil
{
    /**
     * @param shareKey share key
     * @param selfPriveKey private key
     * @param peerPubKey public key
     * @return return 0 if success, otherwise failed
     */
    public static native int generateShareKey(byte[] shareKey, byte[] selfPriveKey, byte[] peerPubKey);

    /**
     * @param pubKey pub key
     * @param priveKey private key
     */
    public static native void generateEd25519Keypair(byte[] pubKey, byte[] priveKey);

    /**
     * @param message message
     * @param messageLength message length
     * @param sig signature
     * @param pubKey public key
     * @return return 0 if success, otherwise failed
     */
    public static native int verify(byte[] message, int messageLength, byte[] sig, byte[] pubKey);

    /**
     * @param sig signature
     * @param message message
     * @param messageLength message length
     * @param priveKey private key
     * @return return 0 if success, otherwise failed
     */
    public static native int sign(byte[] sig, byte[] message, int messageLength, byte[] priveKey);

    /**
     * @param pubKey pub key
     * @param priveKey private key
     */
    public static native void generateX25519Keypair(byte[] pubKey, byte[] priveKey);

    /**
     * init
     *
     * @param context context
     */
    public static void init(@NonNull Context context)
    {
        // Same native libraries as the AES helpers; loading them in several places must use the
        // same paths and order.
        if (null != context)
        {
            System.load(context.getApplicationInfo().nativeLibraryDir + File.separator + "libcryptosc.so");
            System.load(context.getApplicationInfo().nativeLibraryDir + File.separator + "libiotcrypto.so");
        }
    }
}
