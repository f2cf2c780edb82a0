/*
 * Carries the output of one STS response: an ephemeral key pair, the salt and the derived session
 * key. Each setter stores a clone of its argument. Each getter returns a clone, or an empty array
 * when the field is null, so callers never share the internal arrays. clear hands the two secret
 * arrays to CommonUtil.clearBytes once they are no longer needed.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;

/**
 * StsResponseData
 *
 */
public class StsResponseData {
    /**
     * STS private key
     */
    public byte[] mPrivateKey;

    /**
     * STS public key
     */
    public byte[] mPublicKey;

    /**
     * salt value used in deriving session key
     */
    public byte[] mSalt;

    /**
     * session key derived from HKDF
     */
    public byte[] mSessionKey;

    /**
     * Only the private key and the session key are passed to clearBytes; the public key and the
     * salt are left as they are.
     */
    public void clear() {
        CommonUtil.clearBytes(this.mPrivateKey);
        CommonUtil.clearBytes(this.mSessionKey);
    }

    public byte[] getPrivateKey() {
        if (mPrivateKey == null) {
            return new byte[0];
        }
        return mPrivateKey.clone();
    }

    public byte[] getPublicKey() {
        if (mPublicKey == null) {
            return new byte[0];
        }
        return mPublicKey.clone();
    }

    public byte[] getSalt() {
        if (mSalt == null) {
            return new byte[0];
        }
        return mSalt.clone();
    }

    public byte[] getSessionKey() {
        if (mSessionKey == null) {
            return new byte[0];
        }
        return mSessionKey.clone();
    }

    /**
     * A null argument is ignored, and any earlier value stays in place; the other setters follow
     * the same rule.
     */
    public void setPrivateKey(@NonNull byte[] privateKey) {
        if (privateKey != null) {
            this.mPrivateKey = privateKey.clone();
        }
    }

    public void setPublicKey(@NonNull byte[] publicKey) {
        if (publicKey != null) {
            this.mPublicKey = publicKey.clone();
        }
    }

    public void setSalt(@NonNull byte[] salt) {
        if (salt != null) {
            this.mSalt = salt.clone();
        }
    }

    public void setSessionKey(@NonNull byte[] sessionKey) {
        if (sessionKey != null) {
            this.mSessionKey = sessionKey.clone();
        }
    }
}
