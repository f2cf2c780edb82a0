/*
 * Contract a caller implements for a key-agreement session: onSuccess delivers a session id with
 * its SecurityCipher, onFailure delivers a SessionException, and sendMsg is asked to deliver a
 * JSON message to the peer identity.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.SecurityCipher;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SessionException;

import org.json.JSONObject;

public interface SessionCallback {
    void onSuccess(String sessionId, SecurityCipher securityCipher);

    void onFailure(SessionException session);

    boolean sendMsg(@NonNull IdentityInfo identityInfo, @NonNull JSONObject obj);
}
