/*
 * Holds the state of one key agreement, bind or STS negotiation and turns engine events into calls
 * on the caller's AbstractCallback. onSendMsg adjusts each outgoing PassThroughData before it
 * hands the JSON to the callback. It can set the auth id, the STS flag, encrypted business data or
 * the key version. onSessionKeyReturned puts the key version in front of the session key. It then
 * either wraps the result in the SecurityCipher kept in mSecurityCipher or passes it to the STS
 * session listener. onFinished runs the follow-up steps for the operation type and reports one
 * result code, and the business-data helpers need onSessionKeyReturned to have stored a cipher
 * first.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.OperationResult;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.OperationType;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.PassThroughData;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.impl.TripartiteSecurityAdapterImpl;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.innerapi.StsSessionListener;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.AuthInfoType;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.KeyVersionConfig;
import com.huawei.iotplatform.security.e2esecurity.local.LocalHiLinkAssetMgmt;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.KeyStoreManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.SessionManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.ExchangeCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.SecurityCipher;

/**
 * use to do operation callback.
 * onSendMsg : use to do send message.
 * onSessionKeyReturned : use to do return session key.
 * onFinished : use to do operation finish.
 * Implementation of OperationCallback.
 */
public class OperationCallback {
    public static final String TAG = "OperationCallback";

    public OperationType mOperationType;
    public IdentityInfo mPeerIdentityInfo;
    public AbstractCallback mCallback;
    /**
     * Stays 0 until setKeyVersion is called. onSessionKeyReturned and addAuthInfoToDevice stop
     * unless KeyVersionConfig accepts the value, and dealError turns even a successful result into
     * a failure for the two expired markers.
     */
    public int mKeyVersion;
    /**
     * Cached by getPin. importHiLinkId, onSendMsg and the BIND branch of onFinished read the field
     * directly, so they see the value from the last getPin call, or null if none was made.
     */
    public String mPin;
    /**
     * Set only through setBusinessData, and decrypted by importHiLinkId after a key agreement.
     */
    public byte[] mBusinessData;
    /**
     * Identity being authorized in a BIND driven by an AuthorizationCallback. Its auth id bytes
     * are encrypted into message type 3, and when no pin is cached its auth id drives the shared
     * device key sync in onFinished.
     */
    public IdentityInfo mAuthorizedIdentityInfo;

    /**
     * Null until onSessionKeyReturned succeeds for AUTH_KEY_AGREEMENT or BIND; if the keystore
     * throws there, the field keeps its earlier value.
     */
    public SecurityCipher mSecurityCipher;

    /**
     * Constructor of OperationCallback
     *
     * @param operationType operation type
     * @param peerIdentityInfo peer identity info
     * @param callback operation callback
     */
    public OperationCallback(@NonNull OperationType operationType,
        @NonNull IdentityInfo peerIdentityInfo, @NonNull AbstractCallback callback) {
        mOperationType = operationType;
        mPeerIdentityInfo = peerIdentityInfo;
        mCallback = callback;
    }

    /**
     * Exports the peer's signed auth info from the adapter chosen with no peer and no forced
     * alternate, hex-encodes the blob and asks the AuthorizationCallback to add it for the
     * authorized identity. The cast relies on the instanceof check in onSendMsg, the only caller
     * of this private method. Returns false for an invalid key version or when the export throws.
     */
    private boolean addAuthInfoToDevice() {
        if (!KeyVersionConfig.isValidVersion(mKeyVersion)) {
            LogUtil.error(TAG, "key version is invalid, do not need addAuthInfoToDevice");
            return false;
        }
        String hexAuthInfo;
        try {
            hexAuthInfo = CommonUtil.toHexString(
                SecurityAdapterFactory.getSecurityAdapter(null, false)
                    .exportAuthInfo(mPeerIdentityInfo, AuthInfoType.SIGNED_AUTH_INFO).getAuthInfoBlob());
        } catch (com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SecurityException e) {
            LogUtil.error(TAG, "addAuthInfoToDevice exportAuthInfo failed");
            return false;
        }
        return ((AuthorizationCallback) mCallback).addAuthInfoToDevice(mAuthorizedIdentityInfo, hexAuthInfo);
    }

    /**
     * Returns true once it has already reported a failure to the callback, which tells onFinished
     * to stop. A non-success result is reported before the key version is looked at.
     */
    private boolean dealError(OperationResult result) {
        if (result.getResult() != ErrorInfo.SUCCESS) {
            LogUtil.error(TAG, "onFinished failed, " + result.getResult().getErrorMsg());
            mCallback.onFinished(result.getResult().getErrorCode());
            return true;
        }

        // -2: local key version expired, -1: peer key version expired
        if (mKeyVersion == -2) {
            LogUtil.error(TAG, "onFinished failed, local version expired");
            mCallback.onFinished(ErrorInfo.LOCAL_VERSION_EXPIRED.getErrorCode());
            return true;
        } else if (mKeyVersion == -1) {
            LogUtil.error(TAG, "onFinished failed, peer version expired");
            mCallback.onFinished(ErrorInfo.PEER_VERSION_EXPIRED.getErrorCode());
            return true;
        }
        return false;
    }

    /**
     * Returns the ciphertext, or an empty array when no cipher is stored or encryption throws.
     * destroy runs in finally, so it is called after success and failure alike.
     */
    private byte[] encryptBusinessData(@NonNull byte[] businessData) {
        if (mSecurityCipher == null) {
            LogUtil.error(TAG, "encryptBusinessData mSecurityCipher is null");
            return new byte[0];
        }
        try {
            return mSecurityCipher.encrypt(businessData);
        } catch (CipherException e) {
            LogUtil.error(TAG, "encryptBusinessData CipherException " + e.getMessage());
        } finally {
            mSecurityCipher.destroy();
        }
        return new byte[0];
    }

    /**
     * Needs both stored business data and a cached pin. It decrypts the data with the session
     * cipher and hands the plaintext and pin to the adapter, and returns false at the first step
     * that fails.
     */
    private boolean importHiLinkId(@NonNull SecurityAdapter securityAdapter) {
        if (CommonUtil.isEmpty(mBusinessData) || TextUtils.isEmpty(mPin)) {
            LogUtil.error(TAG, "the mBusinessData or mPin is empty");
            return false;
        }
        byte[] hiLinkIdByte = decryptBusinessData(mBusinessData);
        if (CommonUtil.isEmpty(hiLinkIdByte)) {
            LogUtil.error(TAG, "the plainBusinessData is null");
            return false;
        }
        if (!securityAdapter.importHiLinkId(hiLinkIdByte, mPin)) {
            LogUtil.error(TAG, "import HiLink ID failed");
            return false;
        }
        return true;
    }

    /**
     * use to do decrypt business data
     *
     * @param businessData business data
     * @return byte[]
     */
    public byte[] decryptBusinessData(@NonNull byte[] businessData) {
        if (mSecurityCipher == null) {
            LogUtil.error(TAG, "decryptBusinessData mSecurityCipher is null");
            return new byte[0];
        }
        try {
            return mSecurityCipher.decrypt(businessData);
        } catch (CipherException e) {
            LogUtil.error(TAG, "decryptBusinessData CipherException " + e.getMessage());
        } finally {
            mSecurityCipher.destroy();
        }
        return new byte[0];
    }

    public int getKeyVersion() {
        return mKeyVersion;
    }

    public OperationType getOperationType() {
        return mOperationType;
    }

    public IdentityInfo getPeerIdentityInfo() {
        return mPeerIdentityInfo;
    }

    /**
     * Refreshes mPin from the callback. Any AuthorizationCallback supplies it, and an
     * ExchangeCallback only for AUTH_KEY_AGREEMENT; when both apply, the ExchangeCallback value is
     * stored last. Otherwise the cached value, possibly null, is returned.
     */
    public String getPin() {
        if (mCallback instanceof AuthorizationCallback) {
            mPin = ((AuthorizationCallback) mCallback).getPin();
        }
        if (mCallback instanceof ExchangeCallback && mOperationType == OperationType.AUTH_KEY_AGREEMENT) {
            mPin = ((ExchangeCallback) mCallback).getPin();
        }
        return mPin;
    }

    /**
     * use to do operation finished
     *
     * @param result operation result
     */
    public void onFinished(@NonNull OperationResult result) {
        // Each path through this method reports exactly one code to mCallback.onFinished before it
        // returns.
        if (result == null) {
            LogUtil.error(TAG, "onFinished failed, result is null");
            mCallback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }

        if (dealError(result)) {
            return;
        }

        if (mOperationType == OperationType.BIND) {
            // upload the peer public key; on failure, clear the local copy.
            boolean isSuccessUploadPk =
                SecurityAdapterFactory.getSecurityAdapter().uploadPublicKey(mPeerIdentityInfo);
            if (!isSuccessUploadPk) {
                LogUtil.error(TAG, "onFinished failed, upload public key failed");
                boolean isSuccessClearLocalPk = SecurityAdapterFactory.getSecurityAdapter()
                    .clearPublicKeyInLocal(mPeerIdentityInfo);
                if (!isSuccessClearLocalPk) {
                    LogUtil.error(TAG, "clear local public key failed");
                }
                mCallback.onFinished(ErrorInfo.FAILED.getErrorCode());
                return;
            }
        }

        // For a key agreement driven by an ExchangeCallback under the tripartite adapter, the
        // received HiLink ID must import before success is reported. The result of syncPublicKeys
        // is not checked.
        if (mOperationType == OperationType.AUTH_KEY_AGREEMENT && mCallback instanceof ExchangeCallback) {
            SecurityAdapter securityAdapter = SecurityAdapterFactory.getSecurityAdapter();
            if (securityAdapter instanceof TripartiteSecurityAdapterImpl) {
                if (!importHiLinkId(securityAdapter)) {
                    mCallback.onFinished(ErrorInfo.FAILED.getErrorCode());
                    return;
                }
                SecurityAdapterFactory.getSecurityAdapter().syncPublicKeys();
            }
        }

        if (mOperationType == OperationType.BIND && mCallback instanceof AuthorizationCallback) {
            // An empty pin together with an authorized identity marks device authorization. A
            // failed sync turns the whole operation into FAILED.
            if (TextUtils.isEmpty(mPin) && mAuthorizedIdentityInfo != null) {
                // device authorization, sync the shared device public key
                String homeId = ((AuthorizationCallback) mCallback).getHomeId();
                boolean isSuccessUpLoadPublicKey = SecurityAdapterFactory
                    .getSecurityAdapter(null, false)
                    .syncSharedDevicePublicKey(homeId, mAuthorizedIdentityInfo.getAuthId());
                if (!isSuccessUpLoadPublicKey) {
                    LogUtil.error(TAG, "onFinished, sync shared public key failed");
                    mCallback.onFinished(ErrorInfo.FAILED.getErrorCode());
                    return;
                }
            }
        }

        LogUtil.info(TAG, "onFinished result is " + result.getResult().getErrorCode());
        // Reached only when dealError saw a successful result and every follow-up step passed, so
        // this reports the success code.
        mCallback.onFinished(result.getResult().getErrorCode());
    }

    /**
     * use to do send message
     *
     * @param request pass through data
     * @return boolean
     */
    public boolean onSendMsg(@NonNull PassThroughData request) {
        if (request == null) {
            LogUtil.error(TAG, "onSendMsg request is null");
            return false;
        }

        // STS messages get the local current auth id for the peer when the tripartite adapter
        // serves that peer, and are flagged as STS in both cases.
        if (mOperationType == OperationType.STS_NEGOTIATE) {
            SecurityAdapter securityAdapter = SecurityAdapterFactory.getSecurityAdapter(mPeerIdentityInfo, false);
            if (securityAdapter instanceof TripartiteSecurityAdapterImpl) {
                byte[] xconnectAuthId =
                    LocalHiLinkAssetMgmt.getInstance().getCurrentAuthId(mPeerIdentityInfo.getAuthIdBytes());
                request.setAuthIdBytes(xconnectAuthId);
            }
            request.setStsMessage(true);
        }

        int messageType = request.getMessageType();
        // In an exchange key agreement, message type 32770 carries the local HiLink ID exported
        // under the cached pin and encrypted with the session cipher. An empty export stops the
        // send.
        if (mOperationType == OperationType.AUTH_KEY_AGREEMENT && mCallback instanceof ExchangeCallback
            && messageType == 32770) {
            byte[] hiLinkIdBlob = SecurityAdapterFactory.getSecurityAdapter().exportHiLinkId(mPin);
            if (CommonUtil.isEmpty(hiLinkIdBlob)) {
                LogUtil.error(TAG, "onSendMsg hiLinkIdBlob is empty");
                return false;
            }
            byte[] cipher = encryptBusinessData(hiLinkIdBlob);
            request.setBusinessData(cipher);
        }

        if (mOperationType == OperationType.BIND && mCallback instanceof AuthorizationCallback) {
            // Message type 3 carries the authorized identity's auth id bytes encrypted with the
            // session cipher. Message type 32771 first installs the peer's signed auth info, and
            // either failure stops the send.
            if (messageType == 3) {
                if (mAuthorizedIdentityInfo == null) {
                    LogUtil.error(TAG, "onSendMsg mAuthorizedIdentityInfo is null");
                    return false;
                }
                byte[] bindInfo = encryptBusinessData(mAuthorizedIdentityInfo.getAuthIdBytes());
                request.setBusinessData(bindInfo);
            }

            if (messageType == 32771) {
                if (!addAuthInfoToDevice()) {
                    LogUtil.error(TAG, "onSendMsg addAuthInfoToDevice failed");
                    return false;
                }
                LogUtil.info(TAG, "onSendMsg addAuthInfoToDevice success");
            }
        }

        // Types 1 and 17 carry the local current key version, while 32769 and 32785 carry the
        // negotiated mKeyVersion.
        if (messageType == 1 ||
            messageType == 17) {
            request.setKeyVersion(KeyVersionConfig.CURRENT_VERSION.getVersionCode());
        }

        if (messageType == 32769 ||
            messageType == 32785) {
            request.setKeyVersion(mKeyVersion);
        }
        // The result is whatever the callback's sendMsg returns for the serialized request.
        return mCallback.sendMsg(request.toJson());
    }

    public void onSessionKeyReturned(@NonNull String authId, @NonNull byte[] sessionKey) {
        LogUtil.info(TAG, "onSessionKeyReturned");
        if (!KeyVersionConfig.isValidVersion(mKeyVersion)) {
            LogUtil.error(TAG, "onSessionKeyReturned the key version is invalid");
            return;
        }

        // byteValue keeps the low 8 bits, so the prefix is a single byte. With mKeyVersion 1 and a
        // 16-byte session key, realKey is 17 bytes and starts with 0x01.
        byte[] keyVersionArray = {(Integer.valueOf(mKeyVersion)).byteValue()};
        byte[] realKey = CommonUtil.concatenateAll(keyVersionArray, sessionKey);
        if (mOperationType == OperationType.AUTH_KEY_AGREEMENT ||
            mOperationType == OperationType.BIND) {
            try {
                // The versioned key is encrypted by KeyStoreManager before it is wrapped.
                // encryptBusinessData and decryptBusinessData later use this cipher in the same
                // operation.
                mSecurityCipher = new SecurityCipher(KeyStoreManager.getInstance().encrypt(realKey));
            } catch (IotKeyStoreException e) {
                LogUtil.error(TAG, "onSessionKeyReturned generate SecurityCipher error");
            }
        } else {
            // Other operation types hand the versioned key to the registered STS listener; when
            // none is registered, the key goes nowhere and the method returns.
            StsSessionListener sessionListener = SessionManager.getInstance().getStsSessionListener();
            if (sessionListener == null) {
                LogUtil.error(TAG, "onSessionKeyReturned the sessionListener is null");
                return;
            }
            sessionListener.onSessionGenerated(authId, mPeerIdentityInfo, realKey);
        }
    }

    public void setAuthorizedIdentityInfo(@NonNull IdentityInfo identityInfo) {
        mAuthorizedIdentityInfo = identityInfo;
    }

    /**
     * Stores a copy, so later changes to the caller's array do not affect it; null leaves the
     * previous value in place.
     */
    public void setBusinessData(byte[] businessData) {
        if (businessData != null) {
            mBusinessData = businessData.clone();
        }
    }

    public void setKeyVersion(int keyVersion) {
        LogUtil.info(TAG, "setKeyVersion keyVersion = " + keyVersion);
        mKeyVersion = keyVersion;
    }
}
