/*
 * Declares what the key-agreement layer needs from a security back end. That covers bind,
 * pin-based key agreement, STS negotiation, HiLink ID cloning and handling of incoming messages,
 * plus upkeep of peer public keys, auth infos and the HiLink ID. SecurityAdapterFactory holds one
 * or two implementations and initializes, clears and destroys them together. OperationCallback
 * calls several of these methods after an operation ends.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.AuthInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.AuthInfoType;
import com.huawei.iotplatform.security.e2esecurity.openapi.callback.SyncHiLinkIdCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * use to define all interface of security adapter.
 * Implementation of security adapter.
 */
public interface SecurityAdapter {
    void bind(String authId, IdentityInfo peerIdentityInfo, OperationCallback callback);

    boolean calibratePublicKey(List<String> authIdList, List<String> publicKeyList);

    boolean cancelRequest(String requestId);

    void clear();

    /**
     * Called by OperationCallback when uploading the peer's public key fails at the end of a bind,
     * to remove the local copy of that key.
     */
    boolean clearPublicKeyInLocal(IdentityInfo identityInfo);

    void cloneHiLinkId(@NonNull IdentityInfo peerIdentityInfo, @NonNull OperationCallback callback);

    byte[] decryptBusinessData(byte[] businessData) throws CipherException;

    boolean deletePublicKey(IdentityInfo peerIdentityInfo);

    /**
     * use to destroy security adapter
     *
     * @param context context
     * @param localIdentityInfo LocalIdentityInfo
     */
    void destroy(@NonNull Context context, @NonNull IdentityInfo localIdentityInfo);

    byte[] encryptBusinessData(byte[] businessData) throws CipherException;

    /**
     * The exception type is written in full so that it does not clash with
     * java.lang.SecurityException, which every Java file sees without an import.
     */
    AuthInfo exportAuthInfo(IdentityInfo peerIdentityInfo, AuthInfoType type)
        throws com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SecurityException;

    /**
     * OperationCallback encrypts the returned blob with the session cipher for the peer during a
     * key agreement, and treats an empty result as failure.
     */
    byte[] exportHiLinkId(@NonNull String pin);

    boolean generateTempHiLinkId();

    /**
     * get the local identity info
     *
     * @return IdentityInfo
     * @throws com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SecurityException
     *         SecurityException
     */
    IdentityInfo getLocalIdentityInfo()
        throws com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SecurityException;

    void getSessionKeyWithPin(String pin, IdentityInfo peerIdentityInfo, OperationCallback callback);

    boolean importAllAuthInfos(Map<String, AuthInfo> authInfoMap, AuthInfoType type);

    boolean importAuthInfo(AuthInfo authInfo, AuthInfoType type);

    /**
     * Receives the plaintext that OperationCallback decrypts from the peer's business data,
     * together with the cached pin. OperationCallback treats false as a failed operation.
     */
    boolean importHiLinkId(@NonNull byte[] hiLinkId, @NonNull String pin);

    /**
     * init security adapter
     *
     * @param context context
     * @param authId authId
     * @param localIdentityInfo LocalIdentityInfo
     * @return boolean
     */
    boolean init(@NonNull Context context, @NonNull String authId, @NonNull IdentityInfo localIdentityInfo);

    boolean isHiLinkIdExist();

    boolean isSupportCloneHiLinkId();

    /**
     * SecurityAdapterFactory asks the default adapter this while routing, and true sends the
     * request to the alternate adapter.
     */
    boolean isTempHiLinkId();

    /**
     * The factory calls this on the alternate adapter with isCheckHiChain set to true, to decide
     * whether that adapter serves a given peer.
     */
    boolean isTrustPeer(IdentityInfo peerIdentityInfo, boolean isCheckHiChain);

    List<String> listTrustPeers(@Nullable String groupId, IdentityType identityType);

    void negotiateSts(IdentityInfo peerIdentityInfo, OperationCallback callback);

    void processPublicKeyChange(String keyId, String publicKey, String remark);

    void processReceivedMsg(@NonNull JSONObject json, @NonNull IdentityInfo peerIdentityInfo,
        @NonNull OperationCallback callback);

    boolean startCalibration();

    void syncHiLinkId(SyncHiLinkIdCallback callback);

    boolean syncPublicKey(IdentityInfo peerIdentityInfo);

    boolean syncPublicKeys();

    /**
     * Called after a device-authorization bind, with the home id from the AuthorizationCallback
     * and the auth id of the authorized identity.
     */
    boolean syncSharedDevicePublicKey(@NonNull String homeId, @NonNull String authId);

    boolean uploadDevicePublicKeyWithSignature(@NonNull String authId, @NonNull String hexSignedPublicKey);

    boolean uploadPublicKey(IdentityInfo peerIdentityInfo);
}
