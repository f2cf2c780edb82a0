/*
 * Pairs an IdentityInfo with an optional byte blob, copying the blob on the way in through the
 * constructor or setter and again on the way out through the getter.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;

/**
 * 合成对端设备信息
 */
public class AuthInfo {
    public byte[] mAuthInfoBlob;

    public IdentityInfo mIdentityInfo;

    public AuthInfo(@NonNull IdentityInfo identityInfo, byte[] authInfoBlob) {
        mIdentityInfo = identityInfo;
        // A null blob leaves the field null, and getAuthInfoBlob then returns an empty array
        // instead.
        if (authInfoBlob != null) {
            mAuthInfoBlob = authInfoBlob.clone();
        }
    }

    public byte[] getAuthInfoBlob() {
        return mAuthInfoBlob == null ? new byte[] {} : mAuthInfoBlob.clone();
    }

    public IdentityInfo getIdentityInfo() {
        return mIdentityInfo;
    }

    public void setAuthInfoBlob(byte[] authInfoBlob) {
        // Null is ignored, so the earlier blob stays in place.
        if (authInfoBlob != null) {
            mAuthInfoBlob = authInfoBlob.clone();
        }
    }

    public void setIdentityInfo(@NonNull IdentityInfo identityInfo) {
        mIdentityInfo = identityInfo;
    }
}
