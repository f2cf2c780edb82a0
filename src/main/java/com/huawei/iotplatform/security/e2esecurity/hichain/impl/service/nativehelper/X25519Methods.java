package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.nativehelper;

import com.huawei.iotplatform.security.common.crypto.OpenSslUtil;
import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.AsymKeyPair;

/**
 * X25519 methods.
 */
public class X25519Methods {
    /**
     * Private key and public key length defined in the curve25519 algorithm.
     */
    public static final int CURVE_KEY_LENGTH = 32;

    /**
     * Generate the secret key.
     *
     * @param privateKey private key
     * @param publicKey public key
     * @return secret key
     */
    public static byte[] computeSharedSecret(byte[] privateKey, byte[] publicKey) {
        // The native call fills this buffer in place. The shared secret is always 32 bytes, the
        // curve25519 size.
        byte[] sharedKey = new byte[CURVE_KEY_LENGTH];
        OpenSslUtil.generateShareKey(sharedKey, privateKey, publicKey);
        return sharedKey;
    }

    /**
     * Generate the asymmetric key.
     *
     * @return asymmetric key
     */
    public static AsymKeyPair keypair() {
        byte[] publicKey = new byte[CURVE_KEY_LENGTH];
        byte[] privateKey = new byte[CURVE_KEY_LENGTH];
        OpenSslUtil.generateX25519Keypair(publicKey, privateKey);
        AsymKeyPair myKeyPair = new AsymKeyPair();
        myKeyPair.setPrivateKey(privateKey);
        myKeyPair.setPublicKey(publicKey);
        // setPrivateKey stored its own clone, so wiping this local array leaves the pair's key
        // intact and drops one extra copy of it.
        CommonUtil.clearBytes(privateKey);
        return myKeyPair;
    }
}
