/*
 * Connects the end-to-end security adapter interface to a HwDeviceAuthManager under the fixed
 * service type IOT_SECURITY, using LocalHiLinkAssetMgmt for local identity assets and
 * CloudOperateAdapterImpl for keys held in the cloud. initExtraInfo stores the manager in a field,
 * and most methods that use it first check the base class's isAdapterInited. The session
 * operations (negotiateSts, getSessionKeyWithPin, bind and processReceivedMsg) build each request
 * through getOperationParam. That method registers the caller's callback in OperationCallbackMgr
 * under a session id and wraps it in a TripartiteCallbackMethodsImpl handler. The trust, export,
 * import and delete methods turn an IdentityInfo into a UserInfo record for the manager, and the
 * sync methods bring local assets into line with the cloud.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.CloudOperateAdapterImpl;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.BusinessException;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallback;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallbackMgr;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.AuthInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.OperationResult;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.OperationType;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.PassThroughData;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.AuthInfoType;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.KeyType;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.KeyVersionConfig;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.HwDeviceAuthManager;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationParameter;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ExportResult;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.UserInfo;
import com.huawei.iotplatform.security.e2esecurity.local.LocalHiLinkAssetMgmt;
import com.huawei.iotplatform.security.e2esecurity.openapi.callback.SyncHiLinkIdCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.SessionManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityType;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SecurityException;
import com.huawei.iotplatform.security.e2esecurity.util.FuzzUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 三方对接hichain适配
 *
 */
public final class TripartiteSecurityAdapterImpl extends BaseSecurityAdapterImpl {
    public static final String TAG = "TripartiteSecurityAdapterImpl";

    /**
     * Null until initExtraInfo assigns it. Every method here reaches it after an isAdapterInited
     * check, except deletePublicKeyInHiChain, which calls it directly.
     */
    public HwDeviceAuthManager mTripartiteDeviceAuthManager;

    /**
     * Ignores serviceType and localIdentityInfo. It only fetches the manager for the context and
     * always returns true.
     */
    @Override
    public boolean initExtraInfo(@NonNull Context context, @NonNull String serviceType,
        @NonNull IdentityInfo localIdentityInfo) {
        LogUtil.info(TAG, "start init extra adapter");
        mTripartiteDeviceAuthManager = HwDeviceAuthManager.getInstance(context);
        return true;
    }

    /**
     * Works without init because it fetches the manager from the given context itself. A non-zero
     * result is only logged in hex, and the caller gets no result either way.
     */
    @Override
    public void unregisterLocalUser(@NonNull Context context, @NonNull IdentityInfo identityInfo) {
        LogUtil.info(TAG, "start unregisterLocalUser");
        // @NonNull is not enforced at run time, so nulls are still checked and end the call with
        // only a warning.
        if (context == null || identityInfo == null) {
            LogUtil.warn(TAG, "invalid param");
            return;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setAuthId(identityInfo.getAuthIdBytes());
        userInfo.setUserType(identityInfo.getIdentityTypeValue());
        userInfo.setServiceType("IOT_SECURITY");

        int result = HwDeviceAuthManager.getInstance(context).unregisterLocalUser(userInfo);
        if (result != 0) {
            LogUtil.error(TAG,
                "unregisterLocalUser failed, result is " + CommonUtil.intToHex(result));
        } else {
            LogUtil.info(TAG, "unregisterLocalUser success");
        }
    }

    /**
     * Copying the HiLink ID is not offered here, and cloneHiLinkId matches this by failing every
     * request.
     */
    @Override
    public boolean isSupportCloneHiLinkId() {
        return false;
    }

    /**
     * Starts authentication with the peer. With no callback there is nowhere to report, so it only
     * logs. Each later failure is reported through the callback: FAILED for a null peer or a
     * rejected start, and UNINITIALIZED through checkInitStatus.
     */
    @Override
    public void negotiateSts(IdentityInfo peerInfo, final OperationCallback callback) {
        if (callback == null) {
            LogUtil.error(TAG, "negotiateSts callback is null");
            return;
        }

        if (peerInfo == null) {
            LogUtil.error(TAG, "negotiateSts peer identity info is null");
            callback.onFinished(new OperationResult(ErrorInfo.FAILED));
            return;
        }

        LogUtil.info(TAG, "start negotiateSts, peer authId = " +
            FuzzUtil.fuzzBytes(peerInfo.getAuthIdBytes()));

        if (!checkInitStatus(callback)) {
            return;
        }

        // A null session id makes getOperationParam generate a fresh id and register the callback
        // under it before the manager sees the request.
        OperationParameter param = getOperationParam(null, callback, peerInfo);
        // The key length comes from the current key version config. The null second argument takes
        // the place of the pin that bind and getSessionKeyWithPin pass.
        int result = mTripartiteDeviceAuthManager.authenticatePeer(param, null,
            KeyVersionConfig.CURRENT_VERSION.getDerivedKeyLen());
        // Only this one return value counts as a started request. The method then returns without
        // calling the callback, so any later outcome has to come through the handler that
        // getOperationParam set. Every other value, including 0, is reported as FAILED.
        if (result == -2147483642) {
            LogUtil.info(TAG, "negotiateSts result is success");
            return;
        }
        LogUtil.error(TAG, "negotiateSts result is " + CommonUtil.intToHex(result));
        callback.onFinished(new OperationResult(ErrorInfo.FAILED));
    }

    /**
     * Follows the same flow as negotiateSts but needs a pin; TextUtils.isEmpty rejects both null
     * and "" with FAILED.
     */
    @Override
    public void getSessionKeyWithPin(String pin, IdentityInfo peerInfo, final OperationCallback callback) {
        if (callback == null) {
            LogUtil.error(TAG, "get session key with pin, callback is null");
            return;
        }

        if (TextUtils.isEmpty(pin)) {
            LogUtil.error(TAG, "get session key with pin, pin is null");
            callback.onFinished(new OperationResult(ErrorInfo.FAILED));
            return;
        }

        if (peerInfo == null) {
            LogUtil.error(TAG, "get session key with pin, peer identity info is null");
            callback.onFinished(new OperationResult(ErrorInfo.FAILED));
            return;
        }

        LogUtil.info(TAG, "start get session key with pin, peer authId = " +
            FuzzUtil.fuzzBytes(peerInfo.getAuthIdBytes()));

        if (!checkInitStatus(callback)) {
            return;
        }

        OperationParameter param = getOperationParam(null, callback, peerInfo);
        int result = mTripartiteDeviceAuthManager.getSessionKeyWithPin(param, pin,
            KeyVersionConfig.CURRENT_VERSION.getDerivedKeyLen());
        if (result == -2147483642) {
            LogUtil.info(TAG, "get session key with pin result is success");
            return;
        }
        LogUtil.error(TAG, "get session key with pin result is " + CommonUtil.intToHex(result));
        callback.onFinished(new OperationResult(ErrorInfo.FAILED));
    }

    @Override
    public boolean isContinue() {
        return true;
    }

    /**
     * Checks its input, handles the start code and reports failure just as getSessionKeyWithPin
     * does, but calls bindPeer. When the callback's operation type is BIND, getOperationParam
     * takes the self id from LocalHiLinkAssetMgmt with a null argument rather than from the local
     * identity.
     */
    @Override
    public void bind(String pin, IdentityInfo peerInfo, final OperationCallback callback) {
        if (callback == null) {
            LogUtil.error(TAG, "bind operation, callback is null");
            return;
        }

        if (TextUtils.isEmpty(pin)) {
            LogUtil.error(TAG, "bind operation, pin is null");
            callback.onFinished(new OperationResult(ErrorInfo.FAILED));
            return;
        }

        if (peerInfo == null) {
            LogUtil.error(TAG, "bind operation, peer identity info is null");
            callback.onFinished(new OperationResult(ErrorInfo.FAILED));
            return;
        }

        LogUtil.info(TAG, "start bind, peer authId = " +
            FuzzUtil.fuzzBytes(peerInfo.getAuthIdBytes()));

        if (!checkInitStatus(callback)) {
            return;
        }

        OperationParameter param = getOperationParam(null, callback, peerInfo);
        int result =
            mTripartiteDeviceAuthManager.bindPeer(param, pin, KeyVersionConfig.CURRENT_VERSION.getDerivedKeyLen());
        if (result == -2147483642) {
            LogUtil.info(TAG, "bind result is success");
            return;
        }
        LogUtil.error(TAG, "bind result is " + CommonUtil.intToHex(result));
        callback.onFinished(new OperationResult(ErrorInfo.FAILED));
    }

    /**
     * Returns true once initialized. Otherwise it reports UNINITIALIZED through the callback if
     * there is one, so callers just return on false and send no second result.
     */
    private boolean checkInitStatus(OperationCallback callback) {
        if (isAdapterInited()) {
            return true;
        }
        if (callback == null) {
            LogUtil.error(TAG, "the operation callback is null.");
            return false;
        }
        callback.onFinished(new OperationResult(ErrorInfo.UNINITIALIZED));
        return false;
    }

    /**
     * Handles a peer message in four steps: it parses the pass-through JSON, records the key
     * version agreement on the session's callback, diverts authorization messages that carry
     * business data, and forwards the security data to the manager. Bad input is only logged,
     * because the callback itself may be the missing part.
     */
    @Override
    public void processReceivedMsg(@NonNull JSONObject input, @NonNull IdentityInfo peerInfo,
        @NonNull OperationCallback callback) {
        if (input == null || peerInfo == null || callback == null) {
            LogUtil.error(TAG, "processReceivedMsg input is invalid");
            return;
        }

        if (!checkInitStatus(callback)) {
            return;
        }

        PassThroughData data = new PassThroughData().fromJson(input);
        String sessionId = data.getSessionId();
        int messageType = data.getMessageType();
        LogUtil.info(TAG, "processReceivedMsg" + " peer authId = " +
            FuzzUtil.fuzzBytes(peerInfo.getAuthIdBytes()) + " msgType = " + CommonUtil.intToHex(messageType) +
            " sessionId = " + FuzzUtil.fuzzString(sessionId));
        // Unlike the outgoing operations, this uses the session id carried by the message, so the
        // request refers to the session the peer is running.
        OperationParameter param = getOperationParam(sessionId, callback, peerInfo);
        // The session id comes from the received message. getOperationParam above registers the
        // given callback only for a session with none yet (such as one the peer starts), so the
        // lookup returns the callback registered first for this session.
        OperationCallback proxyCallback = OperationCallbackMgr.getInstance().getCallback(sessionId);
        // With no callback for the session, processing stops silently and nothing is forwarded to
        // the manager.
        if (proxyCallback == null) {
            LogUtil.error(TAG, "processReceivedMsg, the final OperationCallback is null");
            return;
        }

        // Types 1 and 17 agree the version through agreeClientVersion, and types 32769 and 32785
        // through agreeServerVersion, both using the key version in the message. Any other type
        // leaves the session's key version unchanged.
        if (messageType == 1 || messageType == 17) {
            proxyCallback.setKeyVersion(KeyVersionConfig.agreeClientVersion(data.getKeyVersion()));
        }
        if (messageType == 32769 || messageType == 32785) {
            proxyCallback.setKeyVersion(KeyVersionConfig.agreeServerVersion(data.getKeyVersion()));
        }

        // The operation type is read from the callback passed in, not from proxyCallback, so it
        // reflects the caller's current operation.
        OperationType operationType = callback.getOperationType();
        boolean isAuthKeyAgreement = (messageType == 32770
            && operationType == OperationType.AUTH_KEY_AGREEMENT);
        boolean isBindAuthorization = (messageType == 3
            && operationType == OperationType.BIND);
        // Only these two pairings of message type and operation take the authorization path, and
        // only when business data is present. Any other message, or one of these pairings with
        // empty business data, goes straight to processReceivedData.
        if (isAuthKeyAgreement || isBindAuthorization) {
            byte[] businessData = data.getBusinessData();
            if (!CommonUtil.isEmpty(businessData)) {
                processAuthorizationMsg(data, param, isAuthKeyAgreement, businessData, proxyCallback);
                return;
            }
        }
        mTripartiteDeviceAuthManager.processReceivedData(param, data.getSecurityData());
    }

    /**
     * For key agreement the business data is stored on the callback as received. For bind it is
     * first decrypted and read as a UTF-8 HiLink ID, which becomes the authorized DEVICE identity
     * before the security data is forwarded. In both branches the manager is called last, after
     * the callback holds the new state.
     */
    private void processAuthorizationMsg(final PassThroughData data, OperationParameter param,
        final boolean isAuthKeyAgreement, final byte[] businessData, OperationCallback callback) {
        if (isAuthKeyAgreement) {
            callback.setBusinessData(businessData);
            mTripartiteDeviceAuthManager.processReceivedData(param, data.getSecurityData());
        } else {
            byte[] plainBusinessData = callback.decryptBusinessData(businessData);
            // Null or empty plaintext drops the message: nothing is forwarded and no result is
            // reported.
            if (CommonUtil.isEmpty(plainBusinessData)) {
                LogUtil.error(TAG, "the plainBusinessData is null");
                return;
            }

            String hiLinkID = new String(plainBusinessData, StandardCharsets.UTF_8);
            callback.setAuthorizedIdentityInfo(new IdentityInfo(hiLinkID, IdentityType.DEVICE));
            mTripartiteDeviceAuthManager.processReceivedData(param, data.getSecurityData());
        }
    }

    /**
     * Returns false before init without calling the manager. After init it returns true only when
     * the manager returns 0.
     */
    @Override
    public boolean cancelRequest(String sessionId) {
        if (!isAdapterInited()) {
            return false;
        }
        int result = mTripartiteDeviceAuthManager.cancelRequest(sessionId);
        LogUtil.info(TAG, "cancelRequest result = " + result);
        return result == 0;
    }

    /**
     * Builds the manager request for one session. A null id is replaced by a generated one, and
     * the callback is registered under that id before anything else is set. Peer id and peer type
     * come from peerIdentityInfo, which must not be null. The self id depends on the callback's
     * operation type: AUTH_KEY_AGREEMENT uses the local identity's auth id, BIND asks
     * LocalHiLinkAssetMgmt with null, and any other type asks with the peer's auth id. The self
     * type always comes from the local identity.
     */
    private OperationParameter getOperationParam(String sessionId, OperationCallback callback, IdentityInfo peerIdentityInfo) {
        if (sessionId == null) {
            sessionId = OperationCallbackMgr.generateSessionId();
        }
        OperationCallbackMgr.getInstance().addCallback(sessionId, callback);
        final OperationParameter param = new OperationParameter(sessionId);
        param.setServiceType("IOT_SECURITY");
        param.setCallbackHandler(new TripartiteCallbackMethodsImpl(callback));
        param.setPeerId(peerIdentityInfo.getAuthIdBytes());
        param.setPeerType(peerIdentityInfo.getIdentityTypeValue());

        IdentityInfo identityInfo = getLocalIdentityInfoAfterInit();
        if (callback.getOperationType() == OperationType.AUTH_KEY_AGREEMENT) {
            param.setSelfId(identityInfo.getAuthIdBytes());
        } else if (callback.getOperationType() == OperationType.BIND) {
            param.setSelfId(LocalHiLinkAssetMgmt.getInstance().getCurrentAuthId(null));
        } else {
            param.setSelfId(LocalHiLinkAssetMgmt.getInstance().getCurrentAuthId(peerIdentityInfo.getAuthIdBytes()));
        }
        param.setSelfType(identityInfo.getIdentityTypeValue());
        return param;
    }

    /**
     * Returns an empty list, not null, when the adapter is not initialized or identityType is
     * null. Otherwise it lists the trusted peers of that type for IOT_SECURITY and passes
     * userContext through to the manager.
     */
    @Override
    public List<String> getTrustIds(@NonNull IdentityType identityType, @NonNull byte[] userContext) {
        if (!isAdapterInited() || identityType == null) {
            LogUtil.error(TAG, "invalid param");
            return Collections.emptyList();
        }
        return mTripartiteDeviceAuthManager.listTrustPeers(null, "IOT_SECURITY",
            identityType.getValue(), userContext, true);
    }

    /**
     * Checks the local trust record first. Only when that check fails and isOnline is false does
     * it call remoteSyncTrustPeer, and after a true result it repeats the local check. For
     * example, an online call for an unknown peer returns false at once, without a sync.
     */
    @Override
    public boolean isTrustPeer(IdentityInfo peerIdentityInfo, boolean isOnline) {
        if (!isAdapterInited()) {
            return false;
        }

        if (peerIdentityInfo == null) {
            return false;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setAuthId(peerIdentityInfo.getAuthIdBytes());
        userInfo.setUserType(peerIdentityInfo.getIdentityTypeValue());
        userInfo.setServiceType("IOT_SECURITY");

        if (mTripartiteDeviceAuthManager.isTrustPeer(userInfo, null, true)) {
            return true;
        }

        if (!isOnline && remoteSyncTrustPeer(peerIdentityInfo)) {
            return mTripartiteDeviceAuthManager.isTrustPeer(userInfo, null, true);
        } else {
            return false;
        }
    }

    @SuppressWarnings("AlibabaUndefineMagicConstant")
    @Override
    public byte[] encryptBusinessData(byte[] data) throws CipherException {
        if (!isAdapterInited()) {
            throw new CipherException("encrypt business data error: SecurityAdapter is not init");
        }
        return LocalHiLinkAssetMgmt.getInstance().encryptByDek(data);
    }

    @SuppressWarnings("AlibabaUndefineMagicConstant")
    @Override
    public byte[] decryptBusinessData(byte[] data) throws CipherException {
        if (!isAdapterInited()) {
            throw new CipherException("decrypt business data the SecurityAdapter is not init");
        }
        return LocalHiLinkAssetMgmt.getInstance().decryptByDek(data);
    }

    /**
     * Every failure is raised as a SecurityException: UNINITIALIZED before init, and
     * EXPORT_AUTH_INFO_ERROR for a null argument or a non-zero manager result. On success the
     * exported blob is paired with the peer identity that was asked for.
     */
    @Override
    public AuthInfo exportAuthInfo(IdentityInfo peerIdentityInfo, AuthInfoType authInfoType)
        throws SecurityException {
        LogUtil.info(TAG, "start export auth info");
        if (!isAdapterInited()) {
            throw new SecurityException(ErrorInfo.UNINITIALIZED);
        }

        if (peerIdentityInfo == null) {
            LogUtil.error(TAG, "identity info is null");
            throw new SecurityException(ErrorInfo.EXPORT_AUTH_INFO_ERROR);
        }

        if (authInfoType == null) {
            LogUtil.error(TAG, "auth info type is null");
            throw new SecurityException(ErrorInfo.EXPORT_AUTH_INFO_ERROR);
        }

        UserInfo userInfoParam = new UserInfo();
        userInfoParam.setAuthId(peerIdentityInfo.getAuthIdBytes());
        userInfoParam.setUserType(peerIdentityInfo.getIdentityTypeValue());
        userInfoParam.setServiceType("IOT_SECURITY");

        IdentityInfo identityInfo = getLocalIdentityInfoAfterInit();
        ExportResult exportResult = mTripartiteDeviceAuthManager.exportAuthInfo(
            userInfoParam, identityInfo.getAuthIdBytes(), authInfoType.getValue());
        if (exportResult.getResult() != 0) {
            LogUtil.error(TAG,
                "export authInfo failed, result is " + CommonUtil.intToHex(exportResult.getResult()));
            throw new SecurityException(ErrorInfo.EXPORT_AUTH_INFO_ERROR);
        }
        LogUtil.info(TAG, "exportAuthInfo success");
        return new AuthInfo(peerIdentityInfo, exportResult.getAuthInfoBlob());
    }

    /**
     * Imports the blob under the local identity's auth id. The identity inside authInfo is never
     * passed to the manager, only its blob. Returns false before init, for null arguments or for a
     * non-zero result.
     */
    @Override
    public boolean importAuthInfo(AuthInfo authInfo, AuthInfoType authInfoType) {
        LogUtil.info(TAG, "start importAuthInfo");
        if (!isAdapterInited()) {
            return false;
        }

        if (authInfo == null || authInfoType == null) {
            LogUtil.error(TAG, "import authInfo failed, input parameters are invalid");
            return false;
        }

        IdentityInfo identityInfo = getLocalIdentityInfoAfterInit();
        int result =
            mTripartiteDeviceAuthManager.importAuthInfo("IOT_SECURITY", identityInfo.getAuthIdBytes(),
                authInfoType.getValue(), authInfo.getAuthInfoBlob());
        if (result != 0) {
            LogUtil.error(TAG, "import auth info failed, result is " + CommonUtil.intToHex(result));
            return false;
        }
        LogUtil.info(TAG, "import auth info success.");
        return true;
    }

    /**
     * Fetches the shared device's public key from the cloud. It uploads that key back as
     * SHARE_DEVICE_PUBLIC_KEY only when a HiLink ID exists and is not temporary. It then imports
     * the key locally as signed auth info for a DEVICE identity named by deviceId, and this import
     * runs even when the upload is skipped. A BusinessException from either cloud call returns
     * false.
     */
    @Override
    public boolean syncSharedDevicePublicKey(@NonNull String userId, @NonNull String deviceId) {
        if (!isAdapterInited()) {
            return false;
        }
        LogUtil.info(TAG, "sync shared device public key deviceId = " + FuzzUtil.fuzzString(deviceId));
        try {
            byte[] publicKey = CloudOperateAdapterImpl.getInstance().querySharedDevicePublicKey(userId, deviceId);
            if (isHiLinkIdExist() && !isTempHiLinkId()) {
                CloudOperateAdapterImpl.getInstance().uploadKey(deviceId, KeyType.SHARE_DEVICE_PUBLIC_KEY,
                    publicKey, true);
            } else {
                LogUtil.info(TAG, "no need upload public key");
            }
            return importAuthInfo(new AuthInfo(new IdentityInfo(deviceId, IdentityType.DEVICE), publicKey),
                AuthInfoType.SIGNED_AUTH_INFO);
        } catch (BusinessException e) {
            LogUtil.error(TAG, "sync shared device public key BusinessException: " + e.getDescription());
            return false;
        }
    }

    /**
     * Fails every request that has a callback, in line with isSupportCloneHiLinkId returning
     * false.
     */
    @Override
    public void cloneHiLinkId(@NonNull IdentityInfo peerIdentityInfo, @NonNull OperationCallback callback) {
        if (callback == null) {
            LogUtil.error(TAG, "cloneHiLinkId callback is null");
            return;
        }
        callback.onFinished(new OperationResult(ErrorInfo.FAILED));
    }

    /**
     * Returns an empty array rather than null, so callers can test the length.
     */
    @Override
    public byte[] exportHiLinkId(@NonNull String userOnlyId) {
        LogUtil.warn(TAG, "tripartite mobile phone can not export HiLink ID");
        return new byte[0];
    }

    /**
     * This method and the two existence checks below delegate to LocalHiLinkAssetMgmt without the
     * init check used by the manager-based methods.
     */
    @Override
    public boolean importHiLinkId(@NonNull byte[] hiLinkId, @NonNull String userOnlyId) {
        return LocalHiLinkAssetMgmt.getInstance().importHiLinkId(hiLinkId, userOnlyId);
    }

    @Override
    public boolean isHiLinkIdExist() {
        return LocalHiLinkAssetMgmt.getInstance().isHiLinkIdExist();
    }

    @Override
    public boolean isTempHiLinkId() {
        return LocalHiLinkAssetMgmt.getInstance().isTempHiLinkId();
    }

    /**
     * Synchronized on this adapter, so two syncs cannot run the compare-and-delete on local assets
     * at the same time. It fetches the cloud key pair for the local auth id and compares the
     * version it carries with the local primary key version. Every path reports SUCCESS except a
     * BusinessException, which reports FAILED.
     */
    @Override
    public synchronized void syncHiLinkId(SyncHiLinkIdCallback callback) {
        if (callback == null) {
            LogUtil.info(TAG, "sync HiLink ID callback is null");
            return;
        }

        if (!isAdapterInited()) {
            callback.onFinished(ErrorInfo.UNINITIALIZED.getErrorCode());
            return;
        }

        IdentityInfo localIdInfo = getLocalIdentityInfoAfterInit();
        LogUtil.info(TAG, "sync HiLink ID authId = " + FuzzUtil.fuzzBytes(localIdInfo.getAuthIdBytes()));

        try {
            //查询密钥对
            String authId = localIdInfo.getAuthId();
            String keyPairStr = CloudOperateAdapterImpl.getInstance()
                .queryKey(authId, KeyType.KEY_PAIR)
                .get(authId);
            byte[] keyPair = Base64.decode(keyPairStr, Base64.NO_WRAP);
            // A result of four bytes or fewer has nothing after the version field and is treated
            // like a missing key pair. Only a HiLink ID that exists and is not temporary is
            // deleted; a temporary one is kept.
            if (keyPair.length <= 4) {
                if (isHiLinkIdExist() && !isTempHiLinkId()) {
                    deleteHiLinkAsset();
                }
                callback.onFinished(ErrorInfo.SUCCESS.getErrorCode());
                return;
            }

            // the first 4 bytes of the key pair hold the primary key version
            int primaryKeyVersion = CommonUtil.bytesToInt(
                Arrays.copyOfRange(keyPair, 0, 4));
            LogUtil.info(TAG, "sync HiLink ID primary key version is " + primaryKeyVersion);
            int localPrimaryKeyVersion = LocalHiLinkAssetMgmt.getInstance().getLocalPrimaryKeyVersion();
            LogUtil.info(TAG, "sync HiLink ID local primary key version is " + localPrimaryKeyVersion);
            // A local version of 0 is taken as no usable version, so nothing is compared or
            // deleted and the sync still reports SUCCESS.
            if (localPrimaryKeyVersion == 0) {
                LogUtil.warn(TAG, "sync HiLink ID local primary key version is invalid");
                callback.onFinished(ErrorInfo.SUCCESS.getErrorCode());
                return;
            }
            // For example, cloud version 3 against local version 2 removes the sessions and the
            // local assets, while equal versions leave both untouched.
            if (localPrimaryKeyVersion != primaryKeyVersion) {
                deleteHiLinkAsset();
            }
            LogUtil.info(TAG, "sync HiLink ID finished");
            callback.onFinished(ErrorInfo.SUCCESS.getErrorCode());
        } catch (BusinessException e) {
            LogUtil.error(TAG, "sync HiLink ID BusinessException " + e.getDescription());
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
        }
    }

    /**
     * Removes all sessions from SessionManager, then destroys the LocalHiLinkAssetMgmt state. Both
     * paths in syncHiLinkId that drop local assets go through here.
     */
    private void deleteHiLinkAsset() {
        LogUtil.info(TAG, "delete HiLink asset");
        SessionManager.getInstance().removeSessions();
        LocalHiLinkAssetMgmt.getInstance().destroy();
        LogUtil.info(TAG, "finish delete HiLink asset");
    }

    /**
     * Removes the peer's key only from the manager's local store and leaves the cloud copy,
     * whereas deletePublicKey removes both.
     */
    @Override
    public boolean clearPublicKeyInLocal(IdentityInfo peerIdentityInfo) {
        if (!isAdapterInited()) {
            return false;
        }

        if (peerIdentityInfo == null) {
            LogUtil.error(TAG, "delete public key identity info is null");
            return false;
        }

        LogUtil.info(TAG, "start clearPublicKeyInLocal authId = " +
            FuzzUtil.fuzzBytes(peerIdentityInfo.getAuthIdBytes()));
        return deletePublicKeyInLocal(peerIdentityInfo);
    }

    /**
     * Deletes the peer's key in the cloud first, then locally. A cloud failure returns false
     * before the local delete runs. The key type follows the identity type: DEVICE maps to
     * DEVICE_PUBLIC_KEY and USER to USER_PUBLIC_KEY, and any other type is rejected before
     * anything is deleted.
     */
    @Override
    public boolean deletePublicKey(IdentityInfo peerIdentityInfo) {
        if (!isAdapterInited()) {
            return false;
        }

        if (peerIdentityInfo == null) {
            LogUtil.error(TAG, "delete public key identity info is null");
            return false;
        }

        LogUtil.info(TAG, "start deletePublicKey authId = " +
            FuzzUtil.fuzzBytes(peerIdentityInfo.getAuthIdBytes()));

        KeyType keyType;
        if (peerIdentityInfo.getIdentityType() == IdentityType.DEVICE) {
            keyType = KeyType.DEVICE_PUBLIC_KEY;
        } else if (peerIdentityInfo.getIdentityType() == IdentityType.USER) {
            keyType = KeyType.USER_PUBLIC_KEY;
        } else {
            LogUtil.error(TAG, "deletePublicKey unsupported identity type");
            return false;
        }

        // The shared-device flag overrides the type-based choice, even for a USER identity, and in
        // that case the third-party step below is skipped.
        if (peerIdentityInfo.isSharedDeviceInfo()) {
            keyType = KeyType.SHARE_DEVICE_PUBLIC_KEY;
        }

        try {
            // For user keys, deleteThirdPartyPublicKey runs first. If it throws BusinessException,
            // neither the cloud key nor the local key is deleted.
            if (keyType == KeyType.USER_PUBLIC_KEY) {
                deleteThirdPartyPublicKey(peerIdentityInfo.getAuthId());
            }
            CloudOperateAdapterImpl.getInstance().deleteKey(peerIdentityInfo.getAuthId(), keyType);
        } catch (BusinessException e) {
            LogUtil.error(TAG, "deletePublicKey BusinessException " + e.getDescription());
            return false;
        }

        return deletePublicKeyInLocal(peerIdentityInfo);
    }

    /**
     * Turns the manager's code into a boolean. 0 counts as success, and so do the two codes logged
     * as the key not existing, so deleting an absent key still returns true. Any other code
     * returns false.
     */
    private boolean deletePublicKeyInLocal(IdentityInfo peerIdentityInfo) {
        int result = deletePublicKeyInHiChain(peerIdentityInfo);
        if (result == 0) {
            LogUtil.info(TAG, "deletePublicKey success");
            return true;
        } else if (result == -268435450 ||
            result == -268435449) {
            LogUtil.warn(TAG, "deletePublicKey the public key does not exist");
            return true;
        } else {
            LogUtil.error(TAG, "deletePublicKey failed, result is " + CommonUtil.intToHex(result));
            return false;
        }
    }

    /**
     * Returns the manager's raw code, and a null identity gets -268435455 without a manager call.
     * Both callers in this class check init before reaching it.
     */
    @Override
    public int deletePublicKeyInHiChain(@NonNull IdentityInfo identityInfo) {
        if (identityInfo == null) {
            return -268435455;
        }

        UserInfo userInfoParam = new UserInfo();
        userInfoParam.setAuthId(identityInfo.getAuthIdBytes());
        userInfoParam.setUserType(identityInfo.getIdentityTypeValue());
        userInfoParam.setServiceType("IOT_SECURITY");

        return mTripartiteDeviceAuthManager.deleteLocalAuthInfo(userInfoParam);
    }
}
