/*
 * Keeps a process-wide map from session id to OperationCallback, reached through a lazily created
 * singleton, so events for a session can be routed to the callback that started it. Session ids
 * are random UUIDs without hyphens, and getSession looks up a session the other way round, by peer
 * identity.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * use to add or remove operation callback
 * Implementation of OperationCallbackMgr.
 */
public class OperationCallbackMgr {

    public ConcurrentHashMap<String, OperationCallback> mCallbacks = new ConcurrentHashMap<>();

    private OperationCallbackMgr() {
    }

    public static String generateSessionId() {
        // Yields 32 lowercase hex characters: the 36-character UUID string with its four hyphens
        // removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static OperationCallbackMgr getInstance() {
        return Holder.INSTANCE;
    }

    public void addCallback(@NonNull String sessionId, @NonNull OperationCallback callback) {
        // A duplicate session id keeps the first callback, and the new one is ignored.
        mCallbacks.putIfAbsent(sessionId, callback);
    }

    public void clear() {
        mCallbacks.clear();
    }

    public OperationCallback getCallback(@NonNull String sessionId) {
        return mCallbacks.get(sessionId);
    }

    public String getSession(IdentityInfo identityInfo) {
        if (identityInfo == null) {
            return "";
        }
        // A linear scan that compares auth id bytes by content and then identity type. With
        // several matches, the first in the map's unspecified iteration order wins, and no match
        // gives an empty string.
        for (Map.Entry<String, OperationCallback> entry : mCallbacks.entrySet()) {
            OperationCallback operationCallback = entry.getValue();
            IdentityInfo peerIdentityInfo = operationCallback.getPeerIdentityInfo();
            if (Arrays.equals(identityInfo.getAuthIdBytes(), peerIdentityInfo.getAuthIdBytes())
                && identityInfo.getIdentityType() == peerIdentityInfo.getIdentityType()) {
                return entry.getKey();
            }
        }
        return "";
    }

    public void removeCallback(@NonNull String sessionId) {
        mCallbacks.remove(sessionId);
    }

    public static class Holder {
        public static final OperationCallbackMgr INSTANCE = new OperationCallbackMgr();
    }
}
