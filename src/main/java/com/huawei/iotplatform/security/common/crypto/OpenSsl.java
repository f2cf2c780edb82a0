package com.huawei.iotplatform.security.common.crypto;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.crypto.exception.OpenSslException;

import java.util.Arrays;

/**
 * Ed25519/X25519 key generation, key agreement and signing api
 */
public final class OpenSsl
{
    /**
     * Ed25519 private key is 64 bytes here while the public key is 32; the native code fills these
     * buffers in place.
     */
    public static final int ED_PUBLIC_KEY_LEN = 32;

    public static final int ED_PRIVATE_KEY_LEN = 64;

    public static final int X_KEY_LEN = 32;

    public static final int SIGNATURE_LEN = 64;

    public static final int SUCCESS = 0;

    public static final int FAILED = 1;

    /**
     * generate Ed25519 keypair
     *
     * @return keypair
     */
    public static KeyPair generateEd25519KeyPair()
    {
        KeyPair ret = new KeyPair();
        ret.publicKey = new byte[ED_PUBLIC_KEY_LEN];
        ret.privateKey = new byte[ED_PRIVATE_KEY_LEN];
        // The native call returns nothing, so generation failure cannot be detected here.
        OpenSslUtil.generateEd25519Keypair(ret.publicKey, ret.privateKey);
        return ret;
    }

    /**
     * generate X25519 keypair
     *
     * @return keypair
     */
    public static KeyPair generateX25519KeyPair()
    {
        KeyPair ret = new KeyPair();
        ret.publicKey = new byte[X_KEY_LEN];
        ret.privateKey = new byte[X_KEY_LEN];
        OpenSslUtil.generateX25519Keypair(ret.publicKey, ret.privateKey);
        return ret;
    }

    /**
     * compute generate share key
     *
     * @param srcPrivateKey x25519 private key
     * @param dstPublicKey x25519 public key
     * @return shareKey
     * @throws OpenSslException e
     */
    public static byte[] computeShareKey(@NonNull byte[] srcPrivateKey, @NonNull byte[] dstPublicKey)
            throws OpenSslException
    {
        int ret;
        byte[] shareKey = new byte[X_KEY_LEN];
        ret = OpenSslUtil.generateShareKey(shareKey, srcPrivateKey, dstPublicKey);
        // Any nonzero return is treated as an error.
        if (ret != SUCCESS)
        {
            throw new OpenSslException("compute share key exception");
        }
        return shareKey;
    }

    /**
     * ed25519 sign
     *
     * @param msg sign message
     * @param ed25519PrivateKey ed25519 private key
     * @return signature
     * @throws OpenSslException e
     */
    public static byte[] ed25519Sign(@NonNull byte[] msg, @NonNull byte[] ed25519PrivateKey) throws OpenSslException
    {
        byte[] signature = new byte[SIGNATURE_LEN];
        int ret = OpenSslUtil.sign(signature, msg, msg.length, ed25519PrivateKey);
        // As above, any nonzero return throws.
        if (ret != SUCCESS)
        {
            throw new OpenSslException("ed25519 sign exception");
        }
        return signature;
    }

    /**
     * ed25519 verify
     *
     * @param msg verify message
     * @param signature signature
     * @param ed25519PublicKey ed25519 publicKey
     * @return true if verify success
     */
    public static boolean ed25519Verify(@NonNull byte[] msg, @NonNull byte[] signature,
            @NonNull byte[] ed25519PublicKey)
    {
        // Only an exact 0 counts as a valid signature.
        return OpenSslUtil.verify(msg, msg.length, signature, ed25519PublicKey) == SUCCESS;
    }

    /**
     * init
     *
     * @param context context
     */
    public static void init(@NonNull Context context)
    {
        OpenSslUtil.init(context);
    }

    /**
     * Ed25519/X25519 keypair
     */
    public static class KeyPair
    {
        /**
         * public key
         */
        public byte[] publicKey;

        /**
         * private key
         */
        public byte[] privateKey;

        /**
         * cleaner
         */
        public void clear()
        {
            // Zeroes the arrays before dropping them so the key bytes do not linger in memory;
            // copies already handed out by the getters are not cleared.
            if (null != publicKey)
            {
                Arrays.fill(publicKey, (byte) 0);
                publicKey = null;
            }

            if (null != privateKey)
            {
                Arrays.fill(privateKey, (byte) 0);
                privateKey = null;
            }
        }

        /**
         * get private key
         *
         * @return return privateKey
         */
        public byte[] getPrivateKey()
        {
            if (null != privateKey)
            {
                // Returns a copy so callers cannot change the stored key; after clear() an empty
                // array is returned.
                return privateKey.clone();
            }
            else
            {
                return new byte[0];
            }
        }

        /**
         * get public key
         *
         * @return return publicKey
         */
        public byte[] getPublicKey()
        {
            if (null != publicKey)
            {
                return publicKey.clone();
            }
            else
            {
                return new byte[0];
            }
        }
    }
}
