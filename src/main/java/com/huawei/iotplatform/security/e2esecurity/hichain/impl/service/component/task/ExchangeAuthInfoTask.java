/*
 * Runs a two-message exchange in which each side sends its signed public-key info, encrypted with
 * AES-GCM under the session key from the base class, and stores the peer's verified key. The
 * initiator's doStart sends code 3. The responder handles it in sendExchangeResponse, verifies and
 * saves the peer's info, then answers with code 32771, which the initiator handles in
 * parseExchangeResponse. Requests and responses use different associated data, so a request
 * ciphertext does not decrypt as a response. Both sides check signatures against mChallenge, so
 * setChallenge must run before messages arrive. Results flow through mOperationResult, mReturnData
 * and mPeerId.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.KeyManagerImpl;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.ExchangeAuthInfoTaskStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.TaskFeedback;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.CallerInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ExchangeData;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.KeyStruct;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.PublicKeyInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.BlockCipherUtils;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.Deserializer;
import com.huawei.iotplatform.security.e2esecurity.local.LocalHiLinkAssetMgmt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ExchangeAuthInfoTask class.
 *
 */
public class ExchangeAuthInfoTask extends TaskBase {
    /**
     * Associated data bound into request ciphertexts; the responder must decrypt with the same
     * bytes or decryption fails.
     */
    public static final byte[] REQUEST_AAD = CommonUtil.stringToBytes("hichain_exchange_request");

    /**
     * Associated data for responses, kept distinct from REQUEST_AAD so a message from one
     * direction is not accepted as the other.
     */
    public static final byte[] RESPONSE_AAD = CommonUtil.stringToBytes("hichain_exchange_response");

    /**
     * Challenge mixed into signatures. The local key lookup receives it, and verifyAndSaveAuthInfo
     * reads 32 bytes from it and swaps the two halves, so the code expects at least 32 bytes.
     */
    public byte[] mChallenge;

    /**
     * Constructor with four parameters
     *
     * @param sessionInfo session info (non-null)
     * @param callback callback object (non-null)
     * @param processor processor object (non-null)
     * @param initiating true if this is initiating
     */
    public ExchangeAuthInfoTask(@NonNull ProcessedSessionInfo sessionInfo, @NonNull CallbackMethods callback,
                                @NonNull TaskFeedback processor, boolean initiating) {
        // 调用父类构造器
        super(sessionInfo, callback, processor);
        // The status object is told which role this side plays; processReceived asks it whether
        // the task has finished.
        mTaskStatus = new ExchangeAuthInfoTaskStatus(initiating);
        mChallenge = new byte[32];
    }

    /**
     * Builds the local key info sent to the peer. The key manager is queried with this service and
     * caller, the local ID and mChallenge, and the info bytes are followed by the signature. An
     * empty return means failure and mOperationResult is set; callers test the length rather than
     * the result code.
     */
    private byte[] getLocalPublicKeyInfo() {
        LogUtil.info("TaskBase", "mSelfType is " + mSelfType);
        CallerInfo caller = new CallerInfo(mServiceId, mCallerPkgName);
        KeyStruct.PubKeyInfo localPubKeyObj = KeyManagerImpl.getInstance().getLocalPubKeyInfo(caller, mSelfId, mChallenge);
        if (localPubKeyObj.getInfo() == null || localPubKeyObj.getInfo().length == 0) {
            LogUtil.error("TaskBase", "need to register first");
            mOperationResult = -268435452;
            return new byte[0];
        }
        if (localPubKeyObj.getPublicKeySignature() == null || localPubKeyObj.getPublicKeySignature().length == 0) {
            LogUtil.error("TaskBase", "sign publicKey info error");
            mOperationResult = 1;
            return new byte[0];
        }
        // The receiver splits the last 64 bytes off as the signature, so this layout must match
        // verifyAndSaveAuthInfo.
        return CommonUtil.concatenateAll(localPubKeyObj.getInfo(), localPubKeyObj.getPublicKeySignature());
    }

    /**
     * Initiator side, handling the code 32771 reply. Every path ends with nextStatus, including
     * failures, so the task reaches its finished state and processReceived stops it.
     */
    private void parseExchangeResponse(JSONObject data) {
        byte[] encryptedAuthInfo;
        try {
            ExchangeData exchangeData = ExchangeData.extractExchangeData(data);
            encryptedAuthInfo = exchangeData.getExAuthInfo();
        } catch (JSONException je) {
            LogUtil.error("TaskBase", "bad payload in passThrough data");
            mOperationResult = -268435445;
            mTaskStatus.nextStatus();
            return;
        }
        // Decrypts with RESPONSE_AAD; an empty array is how a failed decryption is reported.
        byte[] payload = BlockCipherUtils.decryptAesGcm(encryptedAuthInfo, mSessionKey, RESPONSE_AAD);
        if (payload.length == 0) {
            LogUtil.error("TaskBase", "parse payload error");
            mOperationResult = 1;
            mTaskStatus.nextStatus();
            return;
        }
        verifyAndSaveAuthInfo(payload);
        if (mOperationResult == 0) {
            // On success the caller gets the peer ID, replacing the additional info stored by
            // verifyAndSaveAuthInfo; on failure the return data is emptied.
            mReturnData = mPeerId;
        } else {
            mReturnData = new byte[0];
        }
        mTaskStatus.nextStatus();
    }

    /**
     * Initiator's first message: the local info, encrypted under REQUEST_AAD, is sent as code 3.
     * Failures inform the peer and cancel rather than advancing the status.
     */
    private void sendExchangeRequest() {
        byte[] publicKeyInfo = getLocalPublicKeyInfo();
        if (publicKeyInfo.length == 0) {
            LogUtil.error("TaskBase", "cannot get local public key");
            informPeerAndCancel();
            return;
        }
        byte[] encryptedPublicKeyInfo = BlockCipherUtils.encryptAesGcm(publicKeyInfo, mSessionKey, REQUEST_AAD);
        ExchangeData exchangeData = new ExchangeData();
        try {
            exchangeData.setExAuthInfo(encryptedPublicKeyInfo);
            sendPassThroughData(3,
                exchangeData.getExchangeDataJsonObj());
        } catch (JSONException je) {
            LogUtil.error("TaskBase", "cannot generate exchange public key request data");
            mOperationResult = 1;
            informPeerAndCancel();
        }
    }

    /**
     * Responder side: verifies the initiator's request before sending any of its own key info, so
     * a bad request gets no response payload. Unlike parseExchangeResponse, failures call
     * informPeerAndCancel rather than nextStatus.
     */
    private void sendExchangeResponse(JSONObject data) {
        byte[] encryptedAuthInfo;
        try {
            ExchangeData exchangeData = ExchangeData.extractExchangeData(data);
            encryptedAuthInfo = exchangeData.getExAuthInfo();
        } catch (JSONException je) {
            LogUtil.error("TaskBase", "bad payload in passThrough data");
            mOperationResult = -268435445;
            informPeerAndCancel();
            return;
        }
        byte[] payload = BlockCipherUtils.decryptAesGcm(encryptedAuthInfo, mSessionKey, REQUEST_AAD);
        if (payload.length == 0) {
            LogUtil.error("TaskBase", "parse payload error");
            mOperationResult = 1;
            informPeerAndCancel();
            return;
        }
        verifyAndSaveAuthInfo(payload);
        if (mOperationResult != 0) {
            informPeerAndCancel();
            return;
        }
        mReturnData = mPeerId; // return peer's ID
        byte[] localPublicKeyInfo = getLocalPublicKeyInfo();
        if (localPublicKeyInfo.length == 0) {
            LogUtil.error("TaskBase", "cannot get local public key");
            informPeerAndCancel();
            return;
        }
        // Encrypted under RESPONSE_AAD to match what the initiator's parseExchangeResponse
        // decrypts with.
        byte[] encryptedPublicKeyInfo = BlockCipherUtils.encryptAesGcm(localPublicKeyInfo, mSessionKey, RESPONSE_AAD);
        ExchangeData response = new ExchangeData();
        try {
            response.setExAuthInfo(encryptedPublicKeyInfo);
            sendPassThroughData(32771,
                response.getExchangeDataJsonObj());
        } catch (JSONException je) {
            LogUtil.error("TaskBase", "cannot generate exchange public key response data");
            mOperationResult = 1;
            informPeerAndCancel();
        }
    }

    /**
     * Splits the decrypted payload into info and a trailing 64-byte signature. It checks the
     * signature over the swapped challenge followed by the info, using the public key carried
     * inside that info, then records the peer through the key manager. For a 200-byte payload,
     * info is bytes 0–135 and the signature is bytes 136–199; a payload of 64 bytes or fewer is
     * rejected. The outcome is left in mOperationResult for the caller to check.
     */
    private void verifyAndSaveAuthInfo(byte[] payload) {
        byte[] signature = new byte[64];
        int infoLength = payload.length - 64;
        if (infoLength <= 0) {
            LogUtil.error("TaskBase", "bad format of public key info");
            mOperationResult = 1;
            return;
        }
        byte[] info = new byte[infoLength];
        if (!CommonUtil.copyByteArray(payload, 0, info, 0, infoLength)) {
            LogUtil.error("TaskBase", "bad format of info in public key info");
            mOperationResult = 1;
            return;
        }
        if (!CommonUtil.copyByteArray(payload, infoLength, signature, 0, 64)) {
            LogUtil.error("TaskBase", "bad format of signature in public key info");
            mOperationResult = 1;
            return;
        }
        PublicKeyInfo publicKeyInfo;
        try {
            publicKeyInfo = Deserializer.deserializePubKeyInfo(info);
        } catch (JSONException je) {
            LogUtil.error("TaskBase", "bad format of peer's public key info");
            mOperationResult = 1;
            return;
        }
        // mPeerId is set before the signature check, so it already holds the new value even when
        // verification fails.
        mPeerId = publicKeyInfo.getAuthId();
        byte[] publicKey = publicKeyInfo.getPublicKey();
        // Swaps the challenge halves: bytes 16–31 become 0–15 and bytes 0–15 become 16–31, so a
        // challenge stored as A then B is checked as B then A.
        byte[] reversedChallenge = new byte[32];
        CommonUtil.copyByteArray(mChallenge, 16, reversedChallenge, 0, 16);
        CommonUtil.copyByteArray(mChallenge, 0, reversedChallenge, 16, 16);
        byte[] signData = CommonUtil.concatenateAll(reversedChallenge, info);
        if (!LocalHiLinkAssetMgmt.getInstance().verify(signData, signature, publicKey)) {
            LogUtil.error("TaskBase", "verify peer public key info's signature failed");
            mOperationResult = 1;
            return;
        }
        LogUtil.info("TaskBase", "verify peer public key ok");

        CallerInfo caller = new CallerInfo(mServiceId, mCallerPkgName);
        KeyStruct.OperationResult addAuthInfoObj = KeyManagerImpl.getInstance().addAuthInfo(caller,
            mPeerType, mPeerId, publicKey);
        // The key manager's result code and additional info become the task's outcome; callers may
        // then replace the return data.
        mOperationResult = addAuthInfoObj.getResult();
        mReturnData = addAuthInfoObj.getAdditionalInfo();
    }

    @Override
    public void doStart() {
        sendExchangeRequest();
    }

    @Override
    public void processReceived(int msgCode, @NonNull JSONObject data) {
        // Dispatches by message code and ignores unknown codes. After each handler the status is
        // checked, so a finished task is stopped right away.
        switch (msgCode) {
            case 3:
                sendExchangeResponse(data);
                if (mTaskStatus.isFinished()) {
                    doStop();
                }
                break;
            case 32771:
                parseExchangeResponse(data);
                if (mTaskStatus.isFinished()) {
                    doStop();
                }
                break;
            default:
                // no action
                break;
        }
    }

    /**
     * setter of challenge
     *
     * @param challenge challenge pseudo-random value; ignored if null
     */
    public void setChallenge(byte[] challenge) {
        // A null challenge keeps the current one. A copy is stored, so later changes to the
        // caller's array do not affect verification.
        if (challenge != null) {
            mChallenge = challenge.clone();
        }
    }
}
