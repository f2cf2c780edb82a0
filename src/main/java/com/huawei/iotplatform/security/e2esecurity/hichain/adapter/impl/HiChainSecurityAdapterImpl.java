/*
 * Adapts a device-auth service (reached through HiChainDeviceAuthManager), a cloud key store and
 * the local HiLink asset manager to the security adapter contract of BaseSecurityAdapterImpl.
 * Public entry points first check that the adapter is initialized. They then build a UserInfo or
 * OperationParameter from an IdentityInfo, with service type "IOT_SECURITY", and hand it to the
 * device-auth manager. Asynchronous operations register an OperationCallback under a session id
 * and report early failures through onFinished. The HiLink ID travels as a blob whose first four
 * bytes hold the trust circle's primary key version. initExtraInfo sets mContext and
 * enableAuthInfoExport sets mKeyAlias, and encryptBusinessData and decryptBusinessData need both
 * before they can succeed.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.CloudOperateAdapterImpl;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.BusinessException;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.CallbackMethodsImpl;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallback;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallbackMgr;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.AuthInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.OperationResult;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.OperationType;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.PassThroughData;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.AuthInfoType;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.KeyType;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.KeyVersionConfig;
import com.huawei.iotplatform.security.e2esecurity.local.LocalHiLinkAssetMgmt;
import com.huawei.iotplatform.security.e2esecurity.openapi.callback.SyncHiLinkIdCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.SessionManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityType;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SecurityException;
import com.huawei.iotplatform.security.e2esecurity.trustcircle.TrustCircleAdapter;
import com.huawei.iotplatform.security.e2esecurity.util.FuzzUtil;
import com.huawei.security.deviceauth.ExportResult;
import com.huawei.security.deviceauth.OperationParameter;
import com.huawei.security.deviceauth.UserInfo;
import com.huawei.security.hwassetmanager.HwAssetManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final adapter whose only mutable state is the two public fields below, written by initialization
 * and HiLink ID setup and read by the asset encryption path.
 */
public final class HiChainSecurityAdapterImpl extends BaseSecurityAdapterImpl {
    public static final int SYNC_TYPE = 0;

    public static final String TAG = "HiChainSecurityAdapterImpl";

    /**
     * System property read by isSupportCloneHiLinkId; its value is parsed as an integer and
     * compared with PROPERTY_BUILD_EMUI_API_PLATO.
     */
    public static final String PROPERTY_BUILD_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";

    /**
     * Lowest property value for which isSupportCloneHiLinkId returns true: 24 and above pass, 23
     * and below fail.
     */
    public static final int PROPERTY_BUILD_EMUI_API_PLATO = 24;

    /**
     * Set only by initExtraInfo, and only after the device-auth manager initialized; getKeyCreator
     * and operateAsset use it, and operateAsset throws while it is still null.
     */
    public Context mContext;

    /**
     * Alias bytes returned by enableAuthInfoExport, overwritten on each successful call even when
     * empty; operateAsset turns them into a lowercase hex alias and refuses to run while they are
     * empty.
     */
    public byte[] mKeyAlias;

    /**
     * Chooses how exportHomeId binds the exported blob: a pin gives export type 4 plus the pin, an
     * identity gives type 3 plus its auth id. If both are passed, both values are stored and the
     * type ends up 3 because the identity branch runs second; with neither, the bundle is empty.
     * The callers here pass exactly one of them.
     */
    private Bundle buildExportHomeIdBundle(@Nullable String pin, @Nullable IdentityInfo identityInfo) {
        Bundle bundle = new Bundle();
        if (pin != null) {
            bundle.putInt("homeIdExportType", 4);
            bundle.putString("homeIdExportPin", pin);
        }
        if (identityInfo != null) {
            bundle.putInt("homeIdExportType", 3);
            bundle.putString("homeIdExportAccount", identityInfo.getAuthId());
        }
        return bundle;
    }

    /**
     * Returns true when initialized; otherwise reports UNINITIALIZED to the callback if there is
     * one and returns false either way, so callers only need to return on false without reporting
     * again.
     */
    private boolean checkInitStatus(OperationCallback operationCallback) {
        if (isAdapterInited()) {
            return true;
        }

        if (operationCallback == null) {
            LogUtil.error(TAG, "the operationCallback is null.");
            return false;
        }

        operationCallback.onFinished(new OperationResult(ErrorInfo.UNINITIALIZED));
        return false;
    }

    /**
     * Registers a new local user, enables auth-info export, exports the HiLink ID bound to the
     * local account, prefixes the primary key version and uploads the result to the cloud as
     * KEY_PAIR. With the trust circle closed it does nothing and still returns true. A
     * BusinessException from the upload lands in the catch and falls through to return false, and
     * the finally block then unregisters the user.
     */
    private boolean createHiLinkId(@NonNull UserInfo userInfo, @NonNull IdentityInfo localIdentityInfo) {
        if (!TrustCircleAdapter.getInstance().isTrustCircleOpened(true)) {
            LogUtil.warn(TAG, "create HiLink ID the trust circle not opened, do nothing");
            return true;
        }

        LogUtil.info(TAG, "create HiLink ID");
        // The registered user is rolled back unless registration failed or the upload succeeded.
        boolean needUnregister = true;
        try {
            int result = HiChainDeviceAuthManager.getDeviceAuthManager()
                    .registerNewUser(userInfo, 0, localIdentityInfo.getAuthId(), null);
            // A non-zero code means no user was registered, so rollback is switched off before
            // returning.
            if (result != 0) {
                LogUtil.error(TAG, "create HiLink ID failed, return code is " + CommonUtil.intToHex(result));
                needUnregister = false;
                return false;
            }

            // Besides the check, this stores the new key alias in mKeyAlias for later asset
            // encryption; a false here triggers the rollback.
            if (!enableAuthInfoExport(userInfo)) {
                return false;
            }

            Bundle exportBundle = buildExportHomeIdBundle(null, localIdentityInfo);
            ExportResult exportResult = HiChainDeviceAuthManager.getDeviceAuthManager().exportHomeId(userInfo, exportBundle);
            if (exportResult.getResult() != 0) {
                LogUtil.error(TAG, "create HiLink ID export HiLink ID failed, result is "
                        + CommonUtil.intToHex(exportResult.getResult()));
                return false;
            }

            byte[] authInfoBlob = exportResult.getAuthInfoBlob();
            int primaryKeyVersion = TrustCircleAdapter.getInstance().getPrimaryKeyVersion();
            LogUtil.info(TAG, "create HiLink ID primary key version is " + primaryKeyVersion);

            // A version of zero or below is rejected before upload, and returning here still
            // unregisters the user in the finally block.
            if (primaryKeyVersion <= 0) {
                LogUtil.error(TAG, "create HiLink ID the primary key version is invalid");
                return false;
            }

            // Example: with version 3 the upload is the four bytes from CommonUtil.intToBytes(3)
            // followed by the auth blob; syncHiLinkId reads those four bytes back with bytesToInt
            // and syncHiLinkIdToLocal strips them.
            byte[] uploadKey = CommonUtil.concatenateAll(CommonUtil.intToBytes(primaryKeyVersion), authInfoBlob);
            CloudOperateAdapterImpl.getInstance()
                    .uploadKey(localIdentityInfo.getAuthId(), KeyType.KEY_PAIR, uploadKey, false);
            LogUtil.info(TAG, "create HiLink ID upload HiLink ID success");
            // Cleared only once the upload call has returned, so the registration survives the
            // finally block.
            needUnregister = false;
            return true;
        } catch (BusinessException exception) {
            LogUtil.error(TAG, "create HiLink ID upload HiLink ID BusinessException " + exception.getDescription());
        } finally {
            if (needUnregister) {
                int unregisterResult = HiChainDeviceAuthManager.getDeviceAuthManager().unregisterLocalUser(userInfo);
                LogUtil.info(TAG, "create HiLink ID unregister result is " + CommonUtil.intToHex(unregisterResult));
            }
        }

        return false;
    }

    /**
     * Clears HiLink state, creates a new HiLink ID and reports the outcome as one onFinished code.
     * With deleteRemote true (cloud blob too short) cleanup runs only when the user is registered,
     * and deleteHiLinkAsset then skips the cloud delete; with false (key version changed) cleanup
     * always runs, cloud delete included. A cleanup failure reports FAILED without attempting
     * creation.
     */
    private void deleteAndCreateHiLinkId(SyncHiLinkIdCallback callback, UserInfo userInfo, boolean deleteRemote) {
        if (deleteRemote) {
            if (HiChainDeviceAuthManager.getDeviceAuthManager().isRegistered(userInfo)) {
                if (!deleteHiLinkAsset(callback, true)) {
                    // Failed to delete the HiLink asset, and the error code is returned.
                    callback.onFinished(ErrorInfo.FAILED.getErrorCode());
                    return;
                }
            }
        } else if (!deleteHiLinkAsset(callback, false)) {
            // Failed to delete the HiLink asset, and the error code is returned.
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }

        // create
        IdentityInfo localIdentityInfo = getLocalIdentityInfoAfterInit();
        // createHiLinkId also returns true when the trust circle is closed, so SUCCESS can be
        // reported even though no new ID was made.
        boolean isAllSuc = createHiLinkId(userInfo, localIdentityInfo);
        if (isAllSuc) {
            callback.onFinished(ErrorInfo.SUCCESS.getErrorCode());
        } else {
            // Failed to create HiLink ID.
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
        }
    }

    /**
     * Removes HiLink state in a fixed order: the devices whose public keys the cloud holds
     * (through the callback), the cloud keys unless deleteRemote is true, the local user
     * registration, the open sessions, then the local asset store. Each failing step returns false
     * at once and leaves the later steps undone.
     */
    private boolean deleteHiLinkAsset(SyncHiLinkIdCallback callback, boolean deleteRemote) {
        // delete devices
        LogUtil.info(TAG, "delete HiLink device");

        try {
            // Queried with a null id; only the map's keys are used, as the device ids handed to
            // the callback.
            Map<String, ?> map = CloudOperateAdapterImpl.getInstance()
                    .queryKey(null, KeyType.DEVICE_PUBLIC_KEY);
            Set<String> deviceIds = map.keySet();
            LogUtil.info(TAG, "delete HiLink device size is " + deviceIds.size());

            // With no devices the callback is not called, and this step counts as done.
            if (!deviceIds.isEmpty()) {
                if (!callback.deleteDevices(deviceIds)) {
                    LogUtil.error(TAG, "delete HiLink device failed");
                    return false;
                }

                LogUtil.info(TAG, "delete HiLink device success");
            }
        } catch (BusinessException exception) {
            LogUtil.error(TAG, "delete HiLink device BusinessException " + exception.getDescription());
            return false;
        }

        // delete asset from cloud
        LogUtil.info(TAG, "delete HiLink asset");

        if (!deleteRemote) {
            try {
                LogUtil.info(TAG, "delete HiLink asset from cloud");
                // Passes null for both the auth id and the key type, unlike deletePublicKey, which
                // names both.
                CloudOperateAdapterImpl.getInstance().deleteKey(null, null);
            } catch (BusinessException exception) {
                LogUtil.info(TAG, "delete HiLink asset from cloud BusinessException " + exception.getDescription());
                return false;
            }
        }

        IdentityInfo localIdentity = getLocalIdentityInfoAfterInit();
        UserInfo userInfo = new UserInfo();
        userInfo.setAuthId(localIdentity.getAuthIdBytes());
        userInfo.setUserType(localIdentity.getIdentityTypeValue());
        userInfo.setServiceType("IOT_SECURITY");

        // An unregistered user is skipped rather than treated as a failure.
        if (HiChainDeviceAuthManager.getDeviceAuthManager().isRegistered(userInfo)) {
            // unregister
            int result = HiChainDeviceAuthManager.getDeviceAuthManager().unregisterLocalUser(userInfo);
            if (result != 0) {
                LogUtil.error(TAG, "delete HiLink asset unregisterLocalUser failed, result is "
                        + CommonUtil.intToHex(result));
                return false;
            }

            LogUtil.info(TAG, "delete HiLink asset unregisterLocalUser success");
        }

        // Sessions and the local asset store are cleared only after unregistration succeeded; a
        // failed unregister returns above and keeps them.
        SessionManager.getInstance().removeSessions();
        LocalHiLinkAssetMgmt.getInstance().destroy();
        LogUtil.info(TAG, "finish delete HiLink asset");
        return true;
    }

    /**
     * Turns the device-auth code into a boolean: 0 is success, and the codes -268435450 and
     * -268435449 are logged as an absent key and also count as success, so repeating a delete
     * still reports true; any other code is false.
     */
    private boolean deletePublicKeyInLocal(IdentityInfo identityInfo) {
        int errorCode = deletePublicKeyInHiChain(identityInfo);

        if (errorCode == 0) {
            LogUtil.info(TAG, "deletePublicKey success");
            return true;
        }

        if (errorCode == -268435450 ||
                errorCode == -268435449) {
            LogUtil.warn(TAG, "deletePublicKey the public key does not exist");
            return true;
        }

        LogUtil.error(TAG, "deletePublicKey failed, result is " + CommonUtil.intToHex(errorCode));
        return false;
    }

    /**
     * Stores the alias even when it is empty, which then reads as failure. NoSuchMethodError is
     * caught so a device-auth service without this method yields false; in that case the
     * assignment never happens and mKeyAlias keeps its earlier value.
     */
    private boolean enableAuthInfoExport(@NonNull UserInfo userInfo) {
        try {
            mKeyAlias = HiChainDeviceAuthManager.getDeviceAuthManager().enableAuthInfoExport(userInfo);
            if (CommonUtil.isEmpty(mKeyAlias)) {
                LogUtil.error(TAG, "enable auth info export failed");
                return false;
            }

            LogUtil.info(TAG, "enable auth info export success");
            return true;
        } catch (NoSuchMethodError exception) {
            LogUtil.error(TAG, "enable auth info export failed, hichain not support");
            return false;
        }
    }

    /**
     * Builds the data-creator string for operateAsset: a JSON object holding the package name and
     * the text of the public key from that package's first signing certificate. Every failure,
     * including a missing package or a bad certificate, becomes a SecurityException with
     * GET_KEY_CREATOR_ERROR, and the certificate stream is closed in finally with close errors
     * only logged.
     */
    private String getKeyCreator() throws SecurityException {
        String keyCreator;
        InputStream certIs = null;

        try {
            PackageManager pm = mContext.getPackageManager();
            if (pm == null) {
                LogUtil.error(TAG, "get key creator the packageManager is null");
                throw new SecurityException(ErrorInfo.GET_KEY_CREATOR_ERROR);
            }

            int flag;
            // GET_SIGNING_CERTIFICATES exists from API 28; the flag chosen here must match the
            // field getSignatureByPackageInfo reads on the same API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                flag = PackageManager.GET_SIGNING_CERTIFICATES;
            } else {
                flag = PackageManager.GET_SIGNATURES;
            }

            PackageInfo packageInfo = pm.getPackageInfo("com.huawei.deviceauth", flag);
            if (packageInfo == null) {
                LogUtil.error(TAG, "get key creator the packageInfo is null");
                throw new SecurityException(ErrorInfo.GET_KEY_CREATOR_ERROR);
            }

            byte[] signature = getSignatureByPackageInfo(packageInfo);
            // The raw signature bytes are parsed as an X.509 certificate to reach its public key.
            certIs = new ByteArrayInputStream(signature);
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate = certificateFactory.generateCertificate(certIs);
            if (certificate == null || certificate.getPublicKey() == null) {
                LogUtil.error(TAG, "get key creator the certificate is invalid");
                throw new SecurityException(ErrorInfo.GET_KEY_CREATOR_ERROR);
            }

            // The key's toString text, not its encoded bytes, goes into the JSON, so the creator
            // string follows that text form.
            String publicKey = certificate.getPublicKey().toString();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Package", "com.huawei.deviceauth");
            jsonObject.put("Pubkey", publicKey);
            keyCreator = jsonObject.toString();
        } catch (CertificateException exception) {
            LogUtil.error(TAG, "get key creator CertificateException");
            throw new SecurityException(ErrorInfo.GET_KEY_CREATOR_ERROR);
        } catch (JSONException exception) {
            LogUtil.error(TAG, "get key creator JSONException");
            throw new SecurityException(ErrorInfo.GET_KEY_CREATOR_ERROR);
        } catch (PackageManager.NameNotFoundException exception) {
            LogUtil.error(TAG, "get key creator NameNotFoundException");
            throw new SecurityException(ErrorInfo.GET_KEY_CREATOR_ERROR);
        } finally {
            if (certIs != null) {
                try {
                    certIs.close();
                } catch (IOException exception) {
                    LogUtil.error(TAG, "get key creator IOException");
                }
            }
        }

        return keyCreator;
    }

    /**
     * Uses the given session id or generates one, and registers the callback under it before
     * building the parameter, so each call leaves a registration behind even if the later
     * device-auth call fails. Peer id and type come from the given identity, self id and type from
     * the local identity, and the callback handler wraps the same callback.
     */
    private OperationParameter getOperationParam(
            String sessionIdIn, OperationCallback operationCallback, IdentityInfo identityInfo) {
        String sessionId = sessionIdIn;
        if (sessionId == null) {
            sessionId = OperationCallbackMgr.generateSessionId();
        }

        OperationCallbackMgr.getInstance().addCallback(sessionId, operationCallback);

        OperationParameter operationParameter = new OperationParameter(sessionId);
        operationParameter.setServiceType("IOT_SECURITY");
        operationParameter.setCallbackHandler(new CallbackMethodsImpl(operationCallback));
        operationParameter.setPeerId(identityInfo.getAuthIdBytes());
        operationParameter.setPeerType(identityInfo.getIdentityTypeValue());

        IdentityInfo localIdentityInfo = getLocalIdentityInfoAfterInit();
        operationParameter.setSelfId(localIdentityInfo.getAuthIdBytes());
        operationParameter.setSelfType(localIdentityInfo.getIdentityTypeValue());
        return operationParameter;
    }

    /**
     * On API 28 and later reads signingInfo.getApkContentsSigners, earlier the signatures field. A
     * null signingInfo, an empty array or a null first entry throws GET_KEY_CREATOR_ERROR; only
     * the first signer is used.
     */
    private byte[] getSignatureByPackageInfo(PackageInfo packageInfo) throws SecurityException {
        Signature[] signatures;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            if (signingInfo != null) {
                signatures = signingInfo.getApkContentsSigners();
            } else {
                signatures = null;
            }
        } else {
            signatures = packageInfo.signatures;
        }

        if (signatures == null || signatures.length == 0 || signatures[0] == null) {
            LogUtil.error(TAG, "get key creator the signatures is empty");
            throw new SecurityException(ErrorInfo.GET_KEY_CREATOR_ERROR);
        }

        byte[] signature = signatures[0].toByteArray();
        return signature;
    }

    /**
     * Runs one HwAssetManager operation on srcData under the alias from mKeyAlias; purpose 1 comes
     * from encryptBusinessData and 2 from decryptBusinessData. Needs mContext and a non-empty
     * mKeyAlias. A null result, a non-zero result code or an empty result list each throw
     * ASSET_OPERATE_ERROR.
     */
    private byte[] operateAsset(byte[] srcData, int operate) throws SecurityException {
        if (mContext == null) {
            LogUtil.error(TAG, "asset operate failed, mContext is null");
            throw new SecurityException(ErrorInfo.ASSET_OPERATE_ERROR);
        }

        if (CommonUtil.isEmpty(mKeyAlias)) {
            LogUtil.error(TAG, "asset operate failed, mKeyAlias is empty");
            throw new SecurityException(ErrorInfo.ASSET_OPERATE_ERROR);
        }

        Bundle bundle = new Bundle();
        bundle.putInt(HwAssetManager.BUNDLE_KEY_PURPOSE, operate);
        bundle.putByteArray(HwAssetManager.BUNDLE_SRC_DATA, srcData);
        // Locale.ENGLISH keeps the lowercase hex alias the same whatever the device locale; only a
        // fuzzed form reaches the log.
        String alias = CommonUtil.toHexString(mKeyAlias).toLowerCase(Locale.ENGLISH);
        LogUtil.info(TAG, "asset operate alias is " + FuzzUtil.fuzzString(alias));
        bundle.putString(HwAssetManager.BUNDLE_ALIAS, alias);
        // Encrypt and decrypt build the same bundle apart from purpose and data, so both use these
        // fixed values, passed on as they are.
        bundle.putInt(HwAssetManager.BUNDLE_KEY_ALGO_TYPE, 32);
        bundle.putInt(HwAssetManager.BUNDLE_KEY_LENGTH, 256);
        bundle.putInt(HwAssetManager.BUNDLE_KEY_DIGEST_ALGO, 5);
        bundle.putInt(HwAssetManager.BUNDLE_KEY_BLOCKMODE, 31);
        bundle.putInt(HwAssetManager.BUNDLE_KEY_PADDING, 64);
        bundle.putInt(HwAssetManager.BUNDLE_ASSETTYPE, 4);
        // getKeyCreator can throw, which aborts before the asset manager is called.
        bundle.putString(HwAssetManager.BUNDLE_DATA_CREATOR, getKeyCreator());

        HwAssetManager.AssetResult assetResult = HwAssetManager.getInstance().assetOperate(mContext, bundle);
        if (assetResult == null) {
            LogUtil.error(TAG, "asset operate failed, assetResult is null");
            throw new SecurityException(ErrorInfo.ASSET_OPERATE_ERROR);
        }

        if (assetResult.resultCode != 0) {
            LogUtil.error(TAG, "asset operate failed, result is " + assetResult.resultCode);
            throw new SecurityException(ErrorInfo.ASSET_OPERATE_ERROR);
        }

        List resultInfo = assetResult.resultInfo;
        if (resultInfo == null || resultInfo.isEmpty()) {
            LogUtil.error(TAG, "asset operate failed, resultInfo is empty");
            throw new SecurityException(ErrorInfo.ASSET_OPERATE_ERROR);
        }

        // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the first result string
        // becomes bytes one for one; a char above 255 would become '?'.
        return ((String) assetResult.resultInfo.get(0)).getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * Handles the authorization step of a bind. If business data is present it is decrypted
     * through the callback and the plaintext, read as UTF-8, becomes the authorized device
     * identity before the security data goes to device auth. An empty plaintext stops here and the
     * security data is never processed; no business data goes straight to processReceivedData.
     */
    private void processAuthorizationMsg(
            PassThroughData passThroughData, OperationParameter operationParameter, OperationCallback operationCallback) {
        byte[] businessData = passThroughData.getBusinessData();
        if (!CommonUtil.isEmpty(businessData)) {
            byte[] plainBusinessData = operationCallback.decryptBusinessData(businessData);
            if (CommonUtil.isEmpty(plainBusinessData)) {
                LogUtil.error(TAG, "the plainBusinessData is null");
                return;
            }
            IdentityInfo authorizedIdentityInfo = new IdentityInfo(
                    new String(plainBusinessData, StandardCharsets.UTF_8), IdentityType.DEVICE);
            operationCallback.setAuthorizedIdentityInfo(authorizedIdentityInfo);
        }

        HiChainDeviceAuthManager.getDeviceAuthManager().processReceivedData(operationParameter,
                passThroughData.getSecurityData());
    }

    /**
     * Imports the cloud blob minus its four-byte version prefix as the HiLink ID bound to the
     * local account, then enables export. Example: a 36-byte blob imports bytes 4 to 35;
     * syncHiLinkId guarantees more than four bytes. A closed trust circle returns true without
     * importing. An import failure returns false with nothing to undo; an export failure
     * unregisters the imported user first.
     */
    private boolean syncHiLinkIdToLocal(UserInfo userInfo, byte[] keyBlob) {
        LogUtil.info(TAG, "sync HiLink ID to local");
        if (!TrustCircleAdapter.getInstance().isTrustCircleOpened(true)) {
            LogUtil.info(TAG, "sync HiLink ID the trust circle not opened, do nothing");
            return true;
        }

        byte[] authInfo = Arrays.copyOfRange(keyBlob, 4, keyBlob.length);
        Bundle bundle = new Bundle();
        bundle.putInt("homeIdExportType", 3);
        bundle.putString("homeIdExportAccount", getLocalIdentityInfoAfterInit().getAuthId());
        int result = HiChainDeviceAuthManager.getDeviceAuthManager()
                .importHomeId("IOT_SECURITY", authInfo, bundle);

        if (result != 0) {
            LogUtil.error(TAG, "sync HiLink ID to local import HiLink ID failed, return code is "
                    + CommonUtil.intToHex(result));
            return false;
        }

        LogUtil.info(TAG, "sync HiLink ID to local import HiLink ID success");

        if (!enableAuthInfoExport(userInfo)) {
            result = HiChainDeviceAuthManager.getDeviceAuthManager().unregisterLocalUser(userInfo);
            LogUtil.info(TAG, "sync HiLink ID to local unregister result is " + CommonUtil.intToHex(result));
            return false;
        }

        return true;
    }

    /**
     * Starts a PIN-based bind with the derived key length of the current key version. A null
     * callback is only logged; other bad input and an uninitialized adapter report through the
     * callback. The code treats -2147483642 as the started state whose outcome later arrives
     * through the registered callbacks; any other code, 0 included, reports FAILED at once.
     */
    @Override
    public void bind(String pinIn, IdentityInfo peerIdentityInfo, OperationCallback operationCallback) {
        if (operationCallback == null) {
            LogUtil.error(TAG, "bind operation, callback is null");
            return;
        }

        if (TextUtils.isEmpty(pinIn)) {
            LogUtil.error(TAG, "bind operation, pin is null");
            operationCallback.onFinished(new OperationResult(ErrorInfo.FAILED));
            return;
        }

        if (peerIdentityInfo == null) {
            LogUtil.error(TAG, "bind operation, peer identity info is null");
            operationCallback.onFinished(new OperationResult(ErrorInfo.FAILED));
            return;
        }

        LogUtil.info(TAG, "start bind, peer authId = " + FuzzUtil.fuzzBytes(peerIdentityInfo.getAuthIdBytes()));

        if (!checkInitStatus(operationCallback)) {
            return;
        }

        OperationParameter operationParameter = getOperationParam(null, operationCallback, peerIdentityInfo);
        int result = HiChainDeviceAuthManager.getDeviceAuthManager()
                .bindPeer(operationParameter, pinIn, KeyVersionConfig.CURRENT_VERSION.getDerivedKeyLen());
        if (result == -2147483642) {
            LogUtil.info(TAG, "bind result is success");
        } else {
            LogUtil.error(TAG, "bind result is " + CommonUtil.intToHex(result));
            operationCallback.onFinished(new OperationResult(ErrorInfo.FAILED));
        }
    }

    /**
     * Uninitialized returns false without contacting device auth; otherwise true only for code 0.
     */
    @Override
    public boolean cancelRequest(String requestId) {
        if (!isAdapterInited()) {
            return false;
        }

        int errorCode = HiChainDeviceAuthManager.getDeviceAuthManager().cancelRequest(requestId);
        LogUtil.info(TAG, "cancelRequest result = " + errorCode);
        return errorCode == 0;
    }

    /**
     * Removes the peer's key from the local stores only; the cloud copy is left untouched, unlike
     * deletePublicKey.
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

        LogUtil.info(TAG, "start clearPublicKeyInLocal authId = "
                + FuzzUtil.fuzzBytes(peerIdentityInfo.getAuthIdBytes()));
        return deletePublicKeyInLocal(peerIdentityInfo);
    }

    /**
     * Same flow as bind, without a PIN: the clone request is accepted on -2147483642, and any
     * other code reports FAILED to the callback.
     */
    @Override
    public void cloneHiLinkId(@NonNull IdentityInfo peerIdentityInfo, @NonNull OperationCallback operationCallback) {
        if (operationCallback == null) {
            LogUtil.error(TAG, "cloneHiLinkId callback is null");
            return;
        }

        if (peerIdentityInfo == null) {
            LogUtil.error(TAG, "cloneHiLinkId peer identity info is null");
            operationCallback.onFinished(new OperationResult(ErrorInfo.FAILED));
            return;
        }

        LogUtil.info(TAG, "start cloneHiLinkId, peer authId = "
                + FuzzUtil.fuzzBytes(peerIdentityInfo.getAuthIdBytes()));

        if (!checkInitStatus(operationCallback)) {
            return;
        }

        OperationParameter operationParameter = getOperationParam(null, operationCallback, peerIdentityInfo);
        int result = HiChainDeviceAuthManager.getDeviceAuthManager()
            .cloneHomeId(operationParameter, KeyVersionConfig.CURRENT_VERSION.getDerivedKeyLen());
        if (result == -2147483642) {
            LogUtil.info(TAG, "cloneHiLinkId is accepted");
        } else {
            LogUtil.error(TAG, "cloneHiLinkId result is " + CommonUtil.intToHex(result));
            operationCallback.onFinished(new OperationResult(ErrorInfo.FAILED));
        }
    }

    /**
     * Decrypts through operateAsset with purpose 2; a SecurityException is rethrown as
     * CipherException carrying its error message, so callers deal with one exception type.
     */
    @Override
    public byte[] decryptBusinessData(byte[] dstData) throws CipherException {
        if (!isAdapterInited()) {
            throw new CipherException("decrypt business data the SecurityAdapter is not init");
        }

        try {
            return operateAsset(dstData, 2);
        } catch (SecurityException exception) {
            throw new CipherException(exception.getErrorInfo().getErrorMsg());
        }
    }

    /**
     * Maps the identity type to a cloud key type, with shared device info overriding it, deletes
     * the cloud key, then the local one. Example: a USER identity flagged as shared uses
     * SHARE_DEVICE_PUBLIC_KEY and so skips deleteThirdPartyPublicKey. A BusinessException returns
     * false before the local delete, keeping the local copy; other identity types return false
     * without deleting anything.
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

        LogUtil.info(TAG, "start deletePublicKey authId = "
                + FuzzUtil.fuzzBytes(peerIdentityInfo.getAuthIdBytes()));

        KeyType keyType;
        if (peerIdentityInfo.getIdentityType() == IdentityType.DEVICE) {
            keyType = KeyType.DEVICE_PUBLIC_KEY;
        } else if (peerIdentityInfo.getIdentityType() == IdentityType.USER) {
            keyType = KeyType.USER_PUBLIC_KEY;
        } else {
            LogUtil.error(TAG, "deletePublicKey unsupported identity type");
            return false;
        }

        if (peerIdentityInfo.isSharedDeviceInfo()) {
            keyType = KeyType.SHARE_DEVICE_PUBLIC_KEY;
        }

        try {
            if (keyType == KeyType.USER_PUBLIC_KEY) {
                deleteThirdPartyPublicKey(peerIdentityInfo.getAuthId());
            }

            CloudOperateAdapterImpl.getInstance().deleteKey(peerIdentityInfo.getAuthId(), keyType);
        } catch (BusinessException exception) {
            LogUtil.error(TAG, "deletePublicKey BusinessException " + exception.getDescription());
            return false;
        }

        return deletePublicKeyInLocal(peerIdentityInfo);
    }

    /**
     * Returns -268435455 for a null identity. A peer known to the local asset store is removed
     * there first, but that result is only logged; the returned code comes from device auth alone.
     */
    @Override
    public int deletePublicKeyInHiChain(@NonNull IdentityInfo identityInfo) {
        if (identityInfo == null) {
            return -268435455;
        }
        if (LocalHiLinkAssetMgmt.getInstance().isTrustPeer(identityInfo.getAuthIdBytes())) {
            LogUtil.info(TAG, "deletePublicKey call LocalHiLinkAssetMgmt deleteAuthInfo");
            LogUtil.warn(TAG, "delete public key in local result "
                    + LocalHiLinkAssetMgmt.getInstance().deleteAuthInfo(identityInfo.getAuthIdBytes()));
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setAuthId(identityInfo.getAuthIdBytes());
        userInfo.setUserType(identityInfo.getIdentityTypeValue());
        userInfo.setServiceType("IOT_SECURITY");
        return HiChainDeviceAuthManager.getDeviceAuthManager().deleteLocalAuthInfo(userInfo);
    }

    /**
     * Encrypts through operateAsset with purpose 1, with the same not-initialized and exception
     * conversion rules as decryptBusinessData.
     */
    @Override
    public byte[] encryptBusinessData(byte[] srcData) throws CipherException {
        if (!isAdapterInited()) {
            throw new CipherException("encrypt business data the SecurityAdapter is not init");
        }

        try {
            return operateAsset(srcData, 1);
        } catch (SecurityException exception) {
            throw new CipherException(exception.getErrorInfo().getErrorMsg());
        }
    }

    /**
     * Exports the peer's auth info in the context of the local auth id, with the requested type's
     * value. Throws UNINITIALIZED before init and EXPORT_AUTH_INFO_ERROR for null input or a
     * non-zero result; success wraps the blob with the given identity.
     */
    @Override
    public AuthInfo exportAuthInfo(IdentityInfo identityInfo, AuthInfoType authInfoType) throws SecurityException {
        LogUtil.info(TAG, "start exportAuthInfo");
        if (!isAdapterInited()) {
            throw new SecurityException(ErrorInfo.UNINITIALIZED);
        }

        if (identityInfo == null) {
            LogUtil.error(TAG, "identityInfo is null");
            throw new SecurityException(ErrorInfo.EXPORT_AUTH_INFO_ERROR);
        }

        if (authInfoType == null) {
            LogUtil.error(TAG, "authInfo type is null");
            throw new SecurityException(ErrorInfo.EXPORT_AUTH_INFO_ERROR);
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setAuthId(identityInfo.getAuthIdBytes());
        userInfo.setUserType(identityInfo.getIdentityTypeValue());
        userInfo.setServiceType("IOT_SECURITY");
        IdentityInfo localIdentityInfo = getLocalIdentityInfoAfterInit();

        ExportResult exportResult = HiChainDeviceAuthManager.getDeviceAuthManager()
                .exportAuthInfo(userInfo, localIdentityInfo.getAuthIdBytes(), authInfoType.getValue());
        if (exportResult.getResult() != 0) {
            LogUtil.error(TAG, "export authInfo failed, result is "
                    + CommonUtil.intToHex(exportResult.getResult()));
            throw new SecurityException(ErrorInfo.EXPORT_AUTH_INFO_ERROR);
        }

        LogUtil.info(TAG, "exportAuthInfo success");
        return new AuthInfo(identityInfo, exportResult.getAuthInfoBlob());
    }

    /**
     * Returns an empty array on every failure path, and otherwise the primary key version bytes
     * followed by the blob exported under the pin, the same layout createHiLinkId uploads.
     */
    @Override
    public byte[] exportHiLinkId(@NonNull String pin) {
        byte[] homeId = new byte[0];

        if (!isAdapterInited()) {
            return homeId;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setAuthId(getLocalIdentityInfoAfterInit().getAuthIdBytes());
        userInfo.setServiceType("IOT_SECURITY");
        // The same user type value is used by isHiLinkIdExist, isTempHiLinkId and syncHiLinkId for
        // the local user.
        userInfo.setUserType(1);

        Bundle bundle = buildExportHomeIdBundle(pin, null);
        ExportResult exportResult = HiChainDeviceAuthManager.getDeviceAuthManager().exportHomeId(userInfo, bundle);

        if (exportResult.getResult() != 0) {
            LogUtil.error(TAG, "export HiLink ID failed, result is "
                    + CommonUtil.intToHex(exportResult.getResult()));
            return homeId;
        }

        LogUtil.info(TAG, "export HiLink ID success");
        byte[] authInfoBlob = exportResult.getAuthInfoBlob();
        int primaryKeyVersion = TrustCircleAdapter.getInstance().getPrimaryKeyVersion();
        LogUtil.info(TAG, "export HiLink ID primary key version is " + primaryKeyVersion);

        if (primaryKeyVersion <= 0) {
            LogUtil.error(TAG, "export HiLink ID primary key version is invalid");
            return homeId;
        }

        homeId = CommonUtil.concatenateAll(CommonUtil.intToBytes(primaryKeyVersion), authInfoBlob);
        return homeId;
    }

    /**
     * Same flow as bind but asks for a PIN-derived session key; -2147483642 means started,
     * anything else reports FAILED.
     */
    @Override
    public void getSessionKeyWithPin(String pinIn, IdentityInfo peerIdentityInfo, OperationCallback operationCallback) {
        if (operationCallback == null) {
            LogUtil.error(TAG, "get session key with pin, callback is null");
            return;
        }

        if (TextUtils.isEmpty(pinIn)) {
            LogUtil.error(TAG, "get session key with pin, pin is null");
            operationCallback.onFinished(new OperationResult(ErrorInfo.FAILED));
            return;
        }

        if (peerIdentityInfo == null) {
            LogUtil.error(TAG, "get session key with pin, peer identity info is null");
            operationCallback.onFinished(new OperationResult(ErrorInfo.FAILED));
            return;
        }

        LogUtil.info(TAG, "start get session key with pin, peer authId = "
                + FuzzUtil.fuzzBytes(peerIdentityInfo.getAuthIdBytes()));

        if (!checkInitStatus(operationCallback)) {
            return;
        }

        OperationParameter operationParameter = getOperationParam(null, operationCallback, peerIdentityInfo);
        int result = HiChainDeviceAuthManager.getDeviceAuthManager()
                .getSessionKeyWithPin(operationParameter, pinIn, KeyVersionConfig.CURRENT_VERSION.getDerivedKeyLen());
        if (result == -2147483642) {
            LogUtil.info(TAG, "get session key with pin result is success");
        } else {
            LogUtil.error(TAG, "get session key with pin result is " + CommonUtil.intToHex(result));
            operationCallback.onFinished(new OperationResult(ErrorInfo.FAILED));
        }
    }

    /**
     * Lists trusted peers of the given type in the given group; a null list from device auth
     * becomes an empty list, so callers never receive null.
     */
    @Override
    public List<String> getTrustIds(@NonNull IdentityType identityType, byte[] groupIdIn) {
        if (!isAdapterInited() || identityType == null) {
            LogUtil.error(TAG, "invalid param");
            return Collections.emptyList();
        }

        List<String> authIdList = HiChainDeviceAuthManager.getDeviceAuthManager().listTrustPeers(null,
                "IOT_SECURITY", identityType.getValue(), groupIdIn, true);
        return authIdList == null ? Collections.emptyList() : authIdList;
    }

    /**
     * Imports only the blob under the local auth id; the identity held in authInfo is not passed
     * to device auth. True only for code 0.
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

        IdentityInfo localIdentityInfo = getLocalIdentityInfoAfterInit();
        int result = HiChainDeviceAuthManager.getDeviceAuthManager()
                .importAuthInfo("IOT_SECURITY", localIdentityInfo.getAuthIdBytes(),
                        authInfoType.getValue(), authInfo.getAuthInfoBlob());
        if (result != 0) {
            LogUtil.error(TAG, "import authInfo failed, result is " + CommonUtil.intToHex(result));
            return false;
        }

        LogUtil.info(TAG, "import authInfo success.");
        return true;
    }

    @Override
    public boolean importHiLinkId(@NonNull byte[] homeId, @NonNull String pin) {
        return true;
    }

    /**
     * The trust circle adapter is initialized before and regardless of the device-auth init;
     * mContext is set only when that init succeeds, so a false return keeps the earlier context.
     */
    @Override
    public boolean initExtraInfo(@NonNull Context context, @NonNull String s, @NonNull IdentityInfo info) {
        LogUtil.info(TAG, "start init extra adapter");
        TrustCircleAdapter.getInstance().init(context);

        if (!HiChainDeviceAuthManager.init(context)) {
            return false;
        }

        mContext = context;
        LogUtil.info(TAG, "init SecurityAdapter success");
        return true;
    }

    @Override
    public boolean isContinue() {
        return false;
    }

    /**
     * True when the local user is registered with device auth, otherwise whatever the local asset
     * store reports.
     */
    @Override
    public boolean isHiLinkIdExist() {
        if (!isAdapterInited()) {
            return false;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setAuthId(getLocalIdentityInfoAfterInit().getAuthIdBytes());
        userInfo.setServiceType("IOT_SECURITY");
        userInfo.setUserType(1);
        boolean exist = HiChainDeviceAuthManager.getDeviceAuthManager().isRegistered(userInfo);

        if (exist) {
            return true;
        }

        return LocalHiLinkAssetMgmt.getInstance().isHiLinkIdExist();
    }

    /**
     * Example: "24" or "30" gives true, "23" gives false; a missing or non-numeric value throws
     * NumberFormatException from Integer.parseInt and gives false.
     */
    @Override
    public boolean isSupportCloneHiLinkId() {
        String api_level = SystemPropertiesEx.get(PROPERTY_BUILD_EMUI_API_LEVEL);
        LogUtil.info(TAG, "api_level: " + api_level);
        try {
            int level = Integer.parseInt(api_level);
            if (level >= PROPERTY_BUILD_EMUI_API_PLATO) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            LogUtil.error(TAG, "the type format is error");
            return false;
        }
    }

    /**
     * A registered local user means false; only an unregistered one defers to the local asset
     * store.
     */
    @Override
    public boolean isTempHiLinkId() {
        if (!isAdapterInited()) {
            return false;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setAuthId(getLocalIdentityInfoAfterInit().getAuthIdBytes());
        userInfo.setServiceType("IOT_SECURITY");
        userInfo.setUserType(1);

        boolean spekePinCodeMode = HiChainDeviceAuthManager.getDeviceAuthManager().isRegistered(userInfo);
        if (spekePinCodeMode) {
            return false;
        }

        return LocalHiLinkAssetMgmt.getInstance().isTempHiLinkId();
    }

    /**
     * Checks the local asset store, then device auth, then may sync from the cloud and ask device
     * auth once more.
     */
    @Override
    public boolean isTrustPeer(IdentityInfo peerIdentityInfo, boolean needSync) {
        if (!isAdapterInited()) {
            return false;
        }

        if (peerIdentityInfo == null) {
            return false;
        }

        if (LocalHiLinkAssetMgmt.getInstance().isTrustPeer(peerIdentityInfo.getAuthIdBytes())) {
            return true;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setAuthId(peerIdentityInfo.getAuthIdBytes());
        userInfo.setUserType(peerIdentityInfo.getIdentityTypeValue());
        userInfo.setServiceType("IOT_SECURITY");
        if (HiChainDeviceAuthManager.getDeviceAuthManager().isTrustPeer(userInfo, null, true)) {
            return true;
        }

        // Returns false whenever needSync is true or remoteSyncTrustPeer fails; only needSync
        // false with a successful remote sync reaches the second lookup.
        if (needSync || !remoteSyncTrustPeer(peerIdentityInfo)) {
            return false;
        }

        return HiChainDeviceAuthManager.getDeviceAuthManager().isTrustPeer(userInfo, null, true);
    }

    /**
     * Same flow as bind but authenticates without a PIN argument; -2147483642 means started,
     * anything else reports FAILED.
     */
    @Override
    public void negotiateSts(IdentityInfo peerIdentityInfo, OperationCallback operationCallback) {
        if (operationCallback == null) {
            LogUtil.error(TAG, "negotiateSts callback is null");
            return;
        }

        if (peerIdentityInfo == null) {
            LogUtil.error(TAG, "negotiateSts peer identity info is null");
            operationCallback.onFinished(new OperationResult(ErrorInfo.FAILED));
            return;
        }

        LogUtil.info(TAG, "start negotiateSts, peer authId = "
                + FuzzUtil.fuzzBytes(peerIdentityInfo.getAuthIdBytes()));

        if (!checkInitStatus(operationCallback)) {
            return;
        }

        OperationParameter operationParameter = getOperationParam(null, operationCallback, peerIdentityInfo);
        int result = HiChainDeviceAuthManager.getDeviceAuthManager()
                .authenticatePeer(operationParameter, null, KeyVersionConfig.CURRENT_VERSION.getDerivedKeyLen());
        if (result == -2147483642) {
            LogUtil.info(TAG, "negotiateSts result is success");
        } else {
            LogUtil.error(TAG, "negotiateSts result is " + CommonUtil.intToHex(result));
            operationCallback.onFinished(new OperationResult(ErrorInfo.FAILED));
        }
    }

    /**
     * Routes one incoming protocol message to device auth under the session id it carries.
     */
    @Override
    public void processReceivedMsg(@NonNull JSONObject message,
                                   @NonNull IdentityInfo receivedIdentityInfo, @NonNull OperationCallback operationCallback) {
        if (message == null || receivedIdentityInfo == null || operationCallback == null) {
            LogUtil.error(TAG, "processReceivedMsg input is invalid");
            return;
        }

        if (!checkInitStatus(operationCallback)) {
            return;
        }

        PassThroughData passThroughData = new PassThroughData().fromJson(message);
        String sessionId = passThroughData.getSessionId();
        int msgType = passThroughData.getMessageType();
        LogUtil.info(TAG, "processReceivedMsg" + " peer authId = " +
                FuzzUtil.fuzzBytes(receivedIdentityInfo.getAuthIdBytes()) +
                " msgType = " + CommonUtil.intToHex(msgType) +
                " sessionId = " + FuzzUtil.fuzzString(sessionId));

        // Registers operationCallback under the message's session id, then reads back whichever
        // callback the manager holds for that id; a null result drops the message.
        OperationParameter operationParameter =
                getOperationParam(sessionId, operationCallback, receivedIdentityInfo);
        OperationCallback finalCallback =
                OperationCallbackMgr.getInstance().getCallback(sessionId);
        if (finalCallback == null) {
            LogUtil.error(TAG, "processReceivedMsg, the final OperationCallback is null");
            return;
        }

        // Types 1 and 17 settle the key version through agreeClientVersion, types 32769 and 32785
        // through agreeServerVersion; both store it on the callback read from the manager.
        if (msgType == 1 || msgType == 17) {
            finalCallback.setKeyVersion(KeyVersionConfig.agreeClientVersion(passThroughData.getKeyVersion()));
        }

        if (msgType == 32769 || msgType == 32785) {
            finalCallback.setKeyVersion(KeyVersionConfig.agreeServerVersion(passThroughData.getKeyVersion()));
        }

        // Only type 3 together with a BIND operation on the passed callback takes the
        // authorization path; everything else goes straight to processReceivedData.
        boolean hasAuthorization = msgType == 3 &&
                operationCallback.getOperationType() == OperationType.BIND;

        if (hasAuthorization) {
            processAuthorizationMsg(passThroughData, operationParameter, finalCallback);
            return;
        }

        HiChainDeviceAuthManager.getDeviceAuthManager()
                .processReceivedData(operationParameter, passThroughData.getSecurityData());
    }

    /**
     * Synchronized so concurrent syncs on this adapter cannot interleave deletes, registration and
     * writes to mKeyAlias. Reads the cloud KEY_PAIR blob for the local device and either recreates
     * the HiLink ID or imports it, reporting one code.
     */
    @Override
    public synchronized void syncHiLinkId(SyncHiLinkIdCallback callback) {
        if (callback == null) {
            LogUtil.error(TAG, "sync HiLink ID callback is null");
            return;
        }

        if (!isAdapterInited()) {
            callback.onFinished(ErrorInfo.UNINITIALIZED.getErrorCode());
            return;
        }

        IdentityInfo localIdentityInfo = getLocalIdentityInfoAfterInit();
        LogUtil.info(TAG, "sync HiLink ID authId = " + FuzzUtil.fuzzBytes(localIdentityInfo.getAuthIdBytes()));
        UserInfo userInfo = new UserInfo();
        userInfo.setAuthId(localIdentityInfo.getAuthIdBytes());
        userInfo.setServiceType("IOT_SECURITY");
        userInfo.setUserType(1);

        try {
            String deviceId = localIdentityInfo.getAuthId();
            Map<String, ?> resultMap = CloudOperateAdapterImpl.getInstance()
                    .queryKey(deviceId, KeyType.KEY_PAIR);
            String keyPairBase64 = (String) resultMap.get(deviceId);
            // The cloud value is Base64 text decoded without line wrapping; the first four bytes
            // are the key version and the rest the auth blob.
            byte[] keyBlob = Base64.decode(keyPairBase64, Base64.NO_WRAP);

            // Example: a blob of four bytes or fewer holds no auth data after the version, so the
            // ID is recreated with deleteRemote true.
            if (keyBlob.length <= 4) {
                deleteAndCreateHiLinkId(callback, userInfo, true);
                return;
            }

            int primaryKeyVersion = TrustCircleAdapter.getInstance().getPrimaryKeyVersion();
            LogUtil.info(TAG, "sync HiLink ID primary key version is " + primaryKeyVersion);
            // Zero and negative versions are rejected here, as in createHiLinkId.
            if (primaryKeyVersion <= 0) {
                LogUtil.error(TAG, "sync HiLink ID primary key version is invalid");
                callback.onFinished(ErrorInfo.FAILED.getErrorCode());
                return;
            }

            // Example: cloud version 2 against trust circle version 3 recreates everything,
            // including the cloud keys; equal versions fall through to a local import.
            int oldKeyVersion = CommonUtil.bytesToInt(Arrays.copyOfRange(keyBlob, 0, 4));
            LogUtil.info(TAG, "sync HiLink ID old primary key version is " + oldKeyVersion);
            if (primaryKeyVersion != oldKeyVersion) {
                deleteAndCreateHiLinkId(callback, userInfo, false);
                return;
            }

            boolean isSuc = syncHiLinkIdToLocal(userInfo, keyBlob);
            if (isSuc) {
                callback.onFinished(ErrorInfo.SUCCESS.getErrorCode());
            } else {
                // Failed to sync the HiLink ID to the local, and the error code is returned.
                callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            }
        } catch (BusinessException exception) {
            LogUtil.error(TAG, "sync HiLink ID BusinessException " + exception.getDescription());
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
        }
    }

    /**
     * Fetches the signed auth info for a shared device from the cloud. With a registered local
     * user it is uploaded as SHARE_DEVICE_PUBLIC_KEY and imported into device auth; otherwise it
     * goes only into the local asset store. A BusinessException from either cloud call returns
     * false.
     */
    @Override
    public boolean syncSharedDevicePublicKey(@NonNull String ownerAuthId, @NonNull String deviceId) {
        if (!isAdapterInited()) {
            return false;
        }

        LogUtil.info(TAG, "sync shared device public key deviceId = " + FuzzUtil.fuzzString(deviceId));

        try {
            IdentityInfo localIdentityInfo = getLocalIdentityInfoAfterInit();
            UserInfo userInfo = new UserInfo();
            userInfo.setAuthId(localIdentityInfo.getAuthIdBytes());
            userInfo.setServiceType("IOT_SECURITY");
            userInfo.setUserType(1);

            byte[] signedAuthInfo =
                CloudOperateAdapterImpl.getInstance().querySharedDevicePublicKey(ownerAuthId, deviceId);
            if (HiChainDeviceAuthManager.getDeviceAuthManager().isRegistered(userInfo)) {
                CloudOperateAdapterImpl.getInstance()
                    .uploadKey(deviceId, KeyType.SHARE_DEVICE_PUBLIC_KEY, signedAuthInfo, true);
                IdentityInfo peerIdentityInfo = new IdentityInfo(deviceId, IdentityType.DEVICE);
                AuthInfo authInfo = new AuthInfo(peerIdentityInfo, signedAuthInfo);
                return importAuthInfo(authInfo, AuthInfoType.SIGNED_AUTH_INFO);
            } else {
                return LocalHiLinkAssetMgmt.getInstance()
                        .importAuthInfo(signedAuthInfo, AuthInfoType.SIGNED_AUTH_INFO);
            }
        } catch (BusinessException exception) {
            LogUtil.error(TAG, "sync shared device public key BusinessException " + exception.getDescription());
            return false;
        }
    }

    /**
     * Initializes the device-auth manager itself, so it does not depend on initExtraInfo having
     * run; an invalid argument, a failed init or a non-zero unregister code is only logged, never
     * returned.
     */
    @Override
    public void unregisterLocalUser(@NonNull Context context, @NonNull IdentityInfo localIdentityInfo) {
        LogUtil.info(TAG, "start unregisterLocalUser");
        if (context == null || localIdentityInfo == null) {
            LogUtil.warn(TAG, "invalid param");
            return;
        }

        if (!HiChainDeviceAuthManager.init(context)) {
            LogUtil.error(TAG, "unregisterLocalUser init HiChainDeviceAuthManager failed");
            return;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setAuthId(localIdentityInfo.getAuthIdBytes());
        userInfo.setUserType(localIdentityInfo.getIdentityTypeValue());
        userInfo.setServiceType("IOT_SECURITY");
        int result = HiChainDeviceAuthManager.getDeviceAuthManager().unregisterLocalUser(userInfo);
        if (result == 0) {
            LogUtil.info(TAG, "unregisterLocalUser success");
        } else {
            LogUtil.error(TAG, "unregisterLocalUser failed, result is " + CommonUtil.intToHex(result));
        }
    }
}
