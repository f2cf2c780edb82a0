package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.CallerInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.KeyStruct;

import java.util.List;

/**
 * Every operation takes the caller's CallerInfo as its first argument. Outcomes come back only
 * through return values. importAuthInfo, deleteLocalDataAll and verify return int codes. The
 * others return OperationResult or PubKeyInfo, whose result field starts at 1 until an
 * implementation sets it. Alternatively they return a list of peer strings. Array arguments are
 * marked non-null, while peerId in deleteAuthInfo and deviceType in register are not.
 */
public interface KeyManager {
    /**
     * The keyManager is initialized.
     */
    void init(@NonNull Context context);

    /**
     * Register to key manager.
     */
    KeyStruct.OperationResult register(@NonNull CallerInfo callerInfo, @NonNull byte[] selfId, int selfType,
                                       String deviceType);

    /**
     * Check whether the service is created.
     */
    boolean isRegistered(@NonNull CallerInfo callerInfo, @NonNull byte[] selfId);

    /**
     * Check whether the server and client are trusted.
     */
    boolean isTrustPeer(@NonNull CallerInfo callerInfo, @NonNull byte[] peerId, int peerType, boolean isUdidType);

    /**
     * Adds the auth info of an operation.
     */
    KeyStruct.OperationResult addAuthInfo(@NonNull CallerInfo callerInfo, int operType, @NonNull byte[] appInfo,
                                          @NonNull byte[] connInfo);

    /**
     * Add trusted devices.
     */
    int importAuthInfo(@NonNull CallerInfo callerInfo, @NonNull byte[] peerId, int peerType,
                       @NonNull byte[] publicKey);

    /**
     * Delete the trusted devices.
     */
    KeyStruct.OperationResult deleteAuthInfo(@NonNull CallerInfo callerInfo, int type, @NonNull byte[] selfId, byte[] peerId);

    /**
     * Delete the local authentication device.
     */
    int deleteLocalDataAll(@NonNull CallerInfo callerInfo, @NonNull byte[] selfId);

    /**
     * Export the authorization information.
     */
    KeyStruct.OperationResult exportAuthInfoBlob(@NonNull CallerInfo callerInfo, @NonNull byte[] selfId,
                                                 @NonNull byte[] peerId, int serverType, int type);

    /**
     * Obtain the authorization information.
     */
    KeyStruct.OperationResult getAuthInfo(@NonNull CallerInfo callerInfo, int type, @NonNull byte[] peerId);

    /**
     * Obtain the local public key.
     */
    KeyStruct.PubKeyInfo getLocalPubKeyInfo(@NonNull CallerInfo callerInfo, @NonNull byte[] selfId, @NonNull byte[] peerId);

    /**
     * List trusted devices.
     */
    List<String> listTrustPeers(@NonNull CallerInfo callerInfo, int serverType, boolean isUdidType,
                                @NonNull byte[] selfId, boolean flag);

    /**
     * Sign data.
     */
    KeyStruct.OperationResult sign(@NonNull CallerInfo callerInfo, @NonNull byte[] selfId, @NonNull byte[] data);

    /**
     * Verify data.
     */
    int verify(@NonNull CallerInfo callerInfo, int type, @NonNull byte[] peerId, @NonNull byte[] data,
               @NonNull byte[] signature);
}
