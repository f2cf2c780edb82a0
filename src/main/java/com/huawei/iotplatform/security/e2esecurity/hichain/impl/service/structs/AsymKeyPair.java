/*
 * Holds a private and public key pair and copies each array on set and get. X25519Methods.keypair
 * fills one and then wipes its own local private key array, and the stored copy is not affected by
 * that wipe.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;

public class AsymKeyPair {
    public byte[] mPrivateKey;

    public byte[] mPublicKey;

    /**
     * Wipes only the stored private key through CommonUtil.clearBytes; the public key and any
     * copies already returned by getPrivateKey are left as they were.
     */
    public void clear() {
        CommonUtil.clearBytes(mPrivateKey);
    }

    /**
     * Returns an empty array when no private key was set.
     */
    public byte[] getPrivateKey() {
        if (null == mPrivateKey) {
            return new byte[0];
        } else {
            return mPrivateKey.clone();
        }
    }

    public void setPrivateKey(@NonNull byte[] value) {
        if (null != value) {
            this.mPrivateKey = value.clone();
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
