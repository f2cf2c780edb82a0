package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.innerapi;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;

/**
 * Reports session key creation and removal for a peer identity under an account code. Both
 * arguments are non-null in every call.
 */
public interface StsSessionListener {
    /**
     * Listener of session generating, used to get sessionKey.
     *
     * @param identityInfo Peer device identity.
     * @param sessionKey   Generated SessionKey.
     */
    void onSessionGenerated(@NonNull String accountCode, @NonNull IdentityInfo identityInfo, byte[] sessionKey);

    /**
     * Listener of session removing.
     *
     * @param identityInfo Peer device identity.
     */
    void onSessionRemoved(@NonNull String accountCode, @NonNull IdentityInfo identityInfo);
}
