/*
 * Declares the device-auth calls a client makes with its package name. Session operations take an
 * OperationParameter together with a CallbackMethods object. Outgoing data and the final outcome
 * reach the caller through that callback, keyed by the session id. The trust queries answer
 * directly with a boolean or a list.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationParameter;

import java.util.List;

/**
 * The device-auth service: binding, authentication and key agreement with peers, and the trust
 * records of the local user. Int results are error codes, 0 for success.
 */
public interface HichainService {
    /**
     * The session id inside parameter is the key that the callback methods report under. pin and
     * keyLength are passed beside it as separate arguments.
     */
    int bind(String packageName, OperationParameter parameter, CallbackMethods callback, String pin, int keyLength);

    int unBind(String packageName, OperationParameter parameter, CallbackMethods callback);

    int authenticate(String packageName, OperationParameter parameter, CallbackMethods callback, int keyLength);

    int authenticateAcrossProcess(String fromPeerId, String packageName, OperationParameter parameter,
        CallbackMethods callback, int keyLength);

    int authKeyAgree(String packageName, OperationParameter parameter, CallbackMethods callback, String pin,
        int keyLength);

    int addAuthInfo(String packageName, OperationParameter parameter, CallbackMethods callback, int keyLength,
        UserInfo userInfo);

    int removeAuthInfo(String packageName, OperationParameter parameter, CallbackMethods callback, int keyLength,
        UserInfo removeAuthInfo);

    /**
     * Returns void, so any outcome of handling peer data can reach the caller only through the
     * callback methods.
     */
    void processReceivedData(String packageName, OperationParameter parameter, CallbackMethods callback, byte[] data);

    boolean isRegistered(String packageName, UserInfo userInfo);

    boolean isTrustPeer(String packageName, UserInfo userInfo, boolean needSynced);

    boolean isTrustPeerAcrossProcess(String callerPkgName, String packageName, UserInfo userInfo, boolean needSynced);

    /**
     * Unlike listTrustPeersAcrossProcess, this takes serviceType, userType and groupId as separate
     * arguments instead of a UserInfo.
     */
    List<String> listTrustPeers(String packageName, String serviceType, int userType, byte[] groupId,
        boolean needSynced);

    List<String> listTrustPeersAcrossProcess(String callerPkgName, String packageName, UserInfo userInfo,
        boolean needSynced);

    int unregister(String packageName, UserInfo localUserInfo);

    int register(String packageName, UserInfo localUserInfo);

    int registerWithCloud(String packageName, UserInfo localUserInfo, int syncType, String accountId,
        CallbackMethods managerCallback);

    int deleteLocalAuthInfo(String packageName, UserInfo localUserData);

    /**
     * Takes only a session id, so it must be the same id the operation was started with in
     * OperationParameter.
     */
    int cancel(String packageName, String sessionId);

    /**
     * Returns an ExportResult object rather than an int error code like the other write calls.
     */
    ExportResult exportAuthInfo(String packageName, UserInfo userInfo, byte[] otherAuthId, int serviceProtocolType);

    int importAuthInfo(String packageName, String serviceType, byte[] authInfo, int serviceProtocolType,
        byte[] authId);
}
