/*
 * Pairs an auth id with its public key bytes, copying both arrays on every set and get and
 * returning an empty array for either one never set.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

public class PublicKeyInfo {
    public byte[] mAuthId;

    public byte[] mPublicKey;

    public byte[] getAuthId() {
        if (null == mAuthId) {
            return new byte[0];
        } else {
            return mAuthId.clone();
        }
    }

    /**
     * Null is ignored, so an earlier id is kept.
     */
    public void setAuthId(@NonNull byte[] value) {
        if (null != value) {
            this.mAuthId = value.clone();
        }
    }

    public byte[] getPublicKey() {
        if (null == mPublicKey) {
            return new byte[0];
        } else {
            return mPublicKey.clone();
        }
    }

    public void setPublicKey(@NonNull byte[] value) {
        if (null != value) {
            this.mPublicKey = value.clone();
        }
    }
}
