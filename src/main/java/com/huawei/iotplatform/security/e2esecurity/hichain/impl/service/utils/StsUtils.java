/*
 * Performs the key agreement steps of an STS exchange over X25519. stsStart makes the initiator's
 * key pair. stsResponse makes the responder's key pair, a random salt and a session key from the
 * shared secret. stsAckRequest lets the initiator derive the same session key from the responder's
 * public key and salt. Both derivations run HKDF over the shared secret with the caller's info and
 * requested key length, so the two sides agree only when salt, info and length match.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.KeyDerivationUtils;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.nativehelper.X25519Methods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.AsymKeyPair;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.StsResponseData;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;

/**
 * STS util.
 */
public class StsUtils {
    public static byte[] stsAckRequest(@NonNull byte[] opponentPublicKey, @NonNull byte[] privateKey, byte[] salt, byte[] info, int sesKeyLen)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidParameterException {
        // A null shared secret, or one shorter than 32 bytes, is refused with
        // InvalidParameterException before HKDF runs.
        byte[] sharedSecret = X25519Methods.computeSharedSecret(privateKey, opponentPublicKey);
        if (sharedSecret == null || sharedSecret.length < 32) {
            throw new InvalidParameterException();
        }

        return KeyDerivationUtils.hkdf(sharedSecret, salt, info, sesKeyLen);
    }

    public static StsResponseData stsResponse(@NonNull byte[] opponentPubicKey, @NonNull byte[] info, int sesKeyLen)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidParameterException {
        StsResponseData stsResponseData = new StsResponseData();
        AsymKeyPair asymKeyPair = X25519Methods.keypair();
        if (asymKeyPair == null) {
            throw new InvalidKeyException();
        }
        // The setters store clones, so the key material survives the asymKeyPair.clear call two
        // lines below.
        stsResponseData.setPrivateKey(asymKeyPair.getPrivateKey());
        stsResponseData.setPublicKey(asymKeyPair.getPublicKey());
        asymKeyPair.clear();
        if (stsResponseData.getPrivateKey() == null || stsResponseData.getPublicKey() == null
                || stsResponseData.getPrivateKey().length != 32
                || stsResponseData.getPublicKey().length != 32) {
            throw new InvalidKeyException();
        }

        // The shared secret comes from the new private key and the opponent's public key; the
        // initiator gets the same value from its private key and this side's public key.
        byte[] sharedSecret = X25519Methods.computeSharedSecret(stsResponseData.getPrivateKey(), opponentPubicKey);
        if (sharedSecret == null || sharedSecret.length < 32) {
            throw new InvalidParameterException();
        }

        // random 16-byte salt
        byte[] salt = CommonUtil.getRandomBytes(16);
        stsResponseData.setSalt(salt);
        stsResponseData.setSessionKey(KeyDerivationUtils.hkdf(sharedSecret, salt, info, sesKeyLen));
        // The shared secret is cleared only after the session key has been derived from it.
        CommonUtil.clearBytes(sharedSecret);
        return stsResponseData;
    }

    /**
     * The returned pair has passed both 32-byte length checks. When a check fails, the pair is
     * cleared before the exception is thrown; otherwise the caller owns it and must clear it.
     */
    public static AsymKeyPair stsStart() throws InvalidKeyException {
        AsymKeyPair asymKeyPair = X25519Methods.keypair();
        if (asymKeyPair == null) {
            throw new InvalidKeyException();
        }
        byte[] privateKey = asymKeyPair.getPrivateKey();
        if (privateKey == null || privateKey.length != 32) {
            asymKeyPair.clear();
            throw new InvalidKeyException();
        }
        byte[] puiblicKey = asymKeyPair.getPublicKey();
        if (puiblicKey == null || puiblicKey.length != 32) {
            asymKeyPair.clear();
            throw new InvalidKeyException();
        }
        return asymKeyPair;
    }
}
