package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.HashUtils;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.AuthInfoType;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.KeyManager;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.CallerInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.KeyStruct.OperationResult;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.KeyStruct.PubKeyInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.PublicKeyInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.Serializer;
import com.huawei.iotplatform.security.e2esecurity.local.LocalHiLinkAssetMgmt;
import com.huawei.iotplatform.security.e2esecurity.local.assetexception.AssetNotFoundException;
import com.huawei.iotplatform.security.e2esecurity.local.assetexception.AssetUnknownException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Agreement key and sign manager
 */
public class KeyManagerImpl implements KeyManager {
    public static final int INIT_CAPACITY = 10;

    public static final String TAG = "KeyManagerImpl";

    /**
     * Two-byte tags placed between callerId and appInfo before hashing, so the same caller and
     * appInfo give a different row key for each kind of entry.
     */
    public static final byte[] ACCESSOR_PK_IN_BYTES = new byte[] {0, 0};

    public static final byte[] CONTROLLER_PK_IN_BYTES = new byte[] {0, 1};

    public static final byte[] KEY_PAIR_IN_BYTES = new byte[] {0, 2};

    public static final byte[] KEK_IN_BYTES = new byte[] {0, 3};

    public static final byte[] DEK_IN_BYTES = new byte[] {0, 4};

    /**
     * Created eagerly when the class loads; getInstance only returns it. init must run before any
     * path that reaches mContext, or getOwnerJsonStr throws NullPointerException.
     */
    public static KeyManagerImpl sInstance = new KeyManagerImpl();

    // package name map between Device's Identification information
    public Map<String, String> mOwnerInfos = new HashMap<String, String>(INIT_CAPACITY);

    /**
     * Plain HashMap, so concurrent access needs outside locking.
     */
    public Map<String, AtomicInteger> mTrustPeerCounts =
            new HashMap<String, AtomicInteger>(INIT_CAPACITY);

    public Context mContext = null;

    /**
     * Stores a fresh counter of 1, then raises it from the previous value if there was one.
     * Example: no entry gives 1; a previous count of 3 gives 4. The counter object is replaced on
     * every call, so an AtomicInteger taken earlier no longer tracks the count.
     */
    private int addTrustPeerNum(String callerPackageName) {
        AtomicInteger count = new AtomicInteger(1);
        AtomicInteger orig = mTrustPeerCounts.put(callerPackageName, count);
        if (orig == null) {
            return 1;
        }
        count.set(orig.get() + 1);
        return count.intValue();
    }

    private OperationResult checkAndDeleteLocalInfo(byte[] rowKey,
            String jsonOwner, boolean bOnFailed, byte[] tag) {
        return new OperationResult();
    }

    /**
     * Get the instance about this class
     *
     * @return instance about this class
     */
    public static synchronized KeyManagerImpl getInstance() {

        return sInstance;
    }

    /**
     * Returns the cached owner string when present. Only strings that include a public key are
     * cached, so a package whose certificate could not be read is looked up again on the next
     * call. Returns null if the JSON cannot be built.
     */
    private String getOwnerJsonStr(String callerId) {
        String oKey = mOwnerInfos.get(callerId);
        if (oKey != null) {
            return oKey;
        }
        String pubKeyStr = null;
        // Same value as PackageManager.GET_SIGNING_CERTIFICATES. It fills signingInfo on P and
        // later; older releases fill signatures through GET_SIGNATURES instead.
        final int getSigningCertificates = 0x08000000;
        PackageManager packageManager = mContext.getPackageManager();
        if (callerId != null && packageManager != null) {
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(callerId,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? getSigningCertificates
                        : PackageManager.GET_SIGNATURES);
                if (packageInfo != null) {
                    pubKeyStr = getPublicKeyByPackageInfo(packageInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogUtil.error(TAG, "getPackageInfo failed");
            }
        }

        JSONObject jsonObj = new JSONObject();
        String ret = null;
        try {
            jsonObj.put("Package", callerId);
            if (pubKeyStr != null) {
                jsonObj.put("Pubkey", pubKeyStr);
                mOwnerInfos.put(callerId, jsonObj.toString());
            }
            ret = jsonObj.toString();

        } catch (JSONException e) {
            LogUtil.error(TAG, "can't construct data owner's information string");
        }
        return ret;
    }

    /**
     * Returns the text of PublicKey.toString(), not the encoded key bytes, or null when the
     * certificate cannot be parsed as X.509.
     */
    private String getPublicKey(byte[] certContent) {
        String pubStr = null;
        CertificateFactory certFactory;
        try {
            certFactory = CertificateFactory.getInstance("X.509");
            InputStream inStream = new ByteArrayInputStream(certContent);
            Certificate x509Certificate = certFactory.generateCertificate(inStream);
            pubStr = x509Certificate.getPublicKey().toString();
        } catch (CertificateException e) {
            LogUtil.error(TAG, "getPublicKey getInstance failed");
        }
        return pubStr;
    }

    /**
     * Only the first signer is used. When there are several signers, the others do not affect the
     * owner string.
     */
    private String getPublicKeyByPackageInfo(PackageInfo pkgInfo) {
        Signature[] signatures = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SigningInfo signingInfo = pkgInfo.signingInfo;
            if (signingInfo != null) {
                signatures = signingInfo.getApkContentsSigners();
            }
        }
        else {
            signatures = pkgInfo.signatures;
        }
        if (signatures != null && signatures.length > 0) {
            return getPublicKey(signatures[0].toByteArray());
        }
        return null;
    }

    /**
     * Add authentication information for the module
     *
     * @param callerInfo data user information
     * @param operType the type of operation to do
     * @param appInfo The information needed to do the operation
     * @param connInfo connInfo
     * @return result and additional information: see {@link OperationResult}
     */
    @Override
    public OperationResult addAuthInfo(@NonNull CallerInfo callerInfo,
            int operType, @NonNull byte[] appInfo, @NonNull byte[] connInfo) {
        // The additional info always echoes appInfo, whatever the outcome; the result is 0 on
        // success and 1 on failure.
        LogUtil.debug(TAG, "start add authInfo");
        OperationResult operationResult = new OperationResult();
        operationResult.setAdditionalInfo(appInfo);
        boolean ret = LocalHiLinkAssetMgmt.getInstance().addAuthInfo(appInfo, operType, connInfo);
        if (ret) {
            operationResult.setResult(0);
        } else {
            operationResult.setResult(1);
        }
        return operationResult;
    }

    /**
     * Delete the module authentication information.
     *
     * @param callerInfo data user information
     * @param operType the type of operation to do
     * @param appInfo The information needed to do the operation
     * @param connInfo connInfo
     * @return result and additional information: see {@link OperationResult}
     */
    @Override
    public OperationResult deleteAuthInfo(@NonNull CallerInfo callerInfo,
            int operType, @NonNull byte[] appInfo, byte[] connInfo) {
        LogUtil.debug(TAG, "start delete authInfo");
        OperationResult operationResult = new OperationResult();
        operationResult.setAdditionalInfo(appInfo);
        boolean ret = LocalHiLinkAssetMgmt.getInstance().deleteAuthInfo(appInfo);
        if (ret) {
            operationResult.setResult(0);
        } else {
            operationResult.setResult(1);
        }
        return operationResult;
    }

    /**
     * Delete data user information
     *
     * @param callerInfo data user information
     * @param appInfo appInfo
     * @return integer value
     */
    @Override
    public int deleteLocalDataAll(@NonNull CallerInfo callerInfo, @NonNull byte[] appInfo) {
        // Return codes: 0 when nothing was registered or everything was deleted; 1 when the key
        // pair could not be deleted, in which case nothing else is touched; 2 when the key pair
        // was deleted but a later step failed. Each row key is SHA-256(callerId + tag + appInfo).
        LogUtil.debug(TAG, "start delete register and bound info");
        // @NonNull is not enforced at runtime, so null is still checked here.
        if (callerInfo == null) {
            return -268435455;
        }
        byte[] callerId = callerInfo.getServiceId();
        String callerPkg = callerInfo.getPackageName();
        String jsonOwner = getOwnerJsonStr(callerPkg);
        byte[] key = CommonUtil.concatenateAll(callerId, KEY_PAIR_IN_BYTES, appInfo);
        byte[] rowKey = HashUtils.sha256(key);
        OperationResult operationResult =
                checkAndDeleteLocalInfo(rowKey, jsonOwner, false, KEY_PAIR_IN_BYTES);

        int ret = 0;
        // This is the code that sign and getLocalPubKeyInfo return for a missing asset. Having
        // nothing to delete counts as success.
        if (operationResult.getResult() == -268435452) {
            return 0;
        } else if (operationResult.getResult() != 0) {
            LogUtil.error(TAG, "delete auth key pair fail");
            return 1;
        } else {
            LogUtil.debug(TAG, "delete auth key pair ok");
        }

        // KEK and DEK rows are deleted only when the key type read from the key-pair result is
        // non-zero.
        int keyType = CommonUtil.bytesToInt(operationResult.getAdditionalInfo());
        if (keyType != 0) {
            key = CommonUtil.concatenateAll(callerId, KEK_IN_BYTES, appInfo);
            rowKey = HashUtils.sha256(key);

            OperationResult operationResult1 =
                    checkAndDeleteLocalInfo(rowKey, null, false, KEK_IN_BYTES);
            if (operationResult1.getResult() != 0) {
                LogUtil.warn(TAG, "delete KEK_IN_BYTES fail");
                ret = 2;
            }

            key = CommonUtil.concatenateAll(callerId, DEK_IN_BYTES, appInfo);
            rowKey = HashUtils.sha256(key);
            operationResult1 = checkAndDeleteLocalInfo(rowKey, jsonOwner, true, DEK_IN_BYTES);
            if (operationResult1.getResult() != 0) {
                LogUtil.warn(TAG, "delete DEK_IN_BYTES fail");
                ret = 2;
            } else {
                LogUtil.debug(TAG, "delete DEK_IN_BYTES ok");
            }
        }

        // Bound accessories and controllers are still removed after a KEK or DEK failure; ret can
        // only move to 2, never back to 0.
        int batchRet = batchDelete(callerId, ACCESSOR_PK_IN_BYTES, appInfo, jsonOwner);
        if ( batchRet != 0) {
            LogUtil.warn(TAG, "delete bound accessories fail");
            ret = 2;
        } else {
            LogUtil.debug(TAG, "delete bound accessories ok");
        }

        batchRet = batchDelete(callerId, CONTROLLER_PK_IN_BYTES, appInfo, jsonOwner);
        if (batchRet != 0) {
            LogUtil.warn(TAG, "delete bound controllers fail");
            ret = 2;
        } else {
            LogUtil.debug(TAG, "delete bound controllers ok");
        }

        return ret;
    }

    private int batchDelete(
            byte[] callerId, byte[] deleteType, byte[] appInfo, String jsonOwner) {
        return 0;
    }

    /**
     * export the Auth personal information
     *
     * @param callerInfo data user information
     * @param serviceId Services and devices are paired depending on the service ID
     * @param appInfo appInfo
     * @param exportKeyType exportKeyType
     * @param connInfo auth info type
     * @return result and additional information: see {@link OperationResult}
     */
    @Override
    public OperationResult exportAuthInfoBlob(@NonNull CallerInfo callerInfo,
            @NonNull byte[] serviceId, @NonNull byte[] appInfo, int exportKeyType, int connInfo) {
        byte[] publicPart = null;
        // connInfo selects the export format. Any other value leaves publicPart null, and an empty
        // or null export gives result 1.
        if (connInfo == AuthInfoType.LITE_AUTH_INFO.getValue()) {
            publicPart = LocalHiLinkAssetMgmt.getInstance()
                    .exportAuthInfo(appInfo, AuthInfoType.LITE_AUTH_INFO);
        } else if (connInfo == AuthInfoType.SIGNED_AUTH_INFO.getValue()) {
            publicPart = LocalHiLinkAssetMgmt.getInstance()
                    .exportAuthInfo(appInfo, AuthInfoType.SIGNED_AUTH_INFO);
        } else {
            LogUtil.error(TAG, "export not support auth info type");
        }
        OperationResult operationResult = new OperationResult();
        if (CommonUtil.isEmpty(publicPart)) {
            operationResult.setResult(1);
        } else {
            operationResult.setAdditionalInfo(publicPart);
            operationResult.setResult(0);
        }
        return operationResult;
    }

    /**
     * get module public key
     *
     * @param callerInfo data user information
     * @param operType operation type
     * @param appInfo The information needed to do the operation
     * @return result and additional information: see {@link OperationResult}
     */
    @Override
    public OperationResult getAuthInfo(@NonNull CallerInfo callerInfo,
            int operType, @NonNull byte[] appInfo) {
        LogUtil.debug(TAG, "start get bound public key");
        OperationResult operationResult = new OperationResult();
        byte[] peer = null;
        peer = LocalHiLinkAssetMgmt.getInstance().getPeerPublicKey(appInfo);

        // operType 1 and every other operType report a missing peer key with different codes, so
        // callers can tell the two apart.
        if (CommonUtil.isEmpty(peer)) {
            if (operType == 1) {
                operationResult.setResult(-268435450);
            } else {
                operationResult.setResult(-268435449);
            }
        } else {
            operationResult.setResult(0);
            operationResult.setAdditionalInfo(peer);
        }
        return operationResult;
    }

    /**
     * Owner and module public key information
     *
     * @param callerInfo data user information
     * @param appInfo The information needed to do the operation
     * @param connInfo connInfo
     * @return result and additional information: see {@link PubKeyInfo}
     */
    @Override
    public PubKeyInfo getLocalPubKeyInfo(@NonNull CallerInfo callerInfo,
            @NonNull byte[] appInfo, @NonNull byte[] connInfo) {
        LogUtil.debug(TAG, "get local publicKey info");
        PubKeyInfo pubKeyInfo = new PubKeyInfo();
        byte[] hilinkPublicKey = LocalHiLinkAssetMgmt.getInstance().getHiLinkIdPublicKey();
        if (CommonUtil.isEmpty(hilinkPublicKey)) {
            LogUtil.error(TAG, "has not register yet");
            pubKeyInfo.setResult(-268435452);
            return pubKeyInfo;
        }
        PublicKeyInfo publicKeyInfo = new PublicKeyInfo();
        publicKeyInfo.setAuthId(appInfo);
        publicKeyInfo.setPublicKey(hilinkPublicKey);

        // The info is set before signing, so it is present even when signing fails. On a
        // serialization failure it is the empty array.
        byte[] message = new byte[0];
        try {
            message = Serializer.serializeToBytes(publicKeyInfo);
        } catch (JSONException e) {
            LogUtil.error(TAG, "can't generate message to sign");
            pubKeyInfo.setResult(1);
            pubKeyInfo.setInfo(message);
            return pubKeyInfo;
        }
        pubKeyInfo.setInfo(message);
        // The signature covers connInfo followed by the serialized message, so a verifier must
        // prepend the same connInfo. Only a successful signature sets result 0.
        byte[] messageToSign = CommonUtil.concatenateAll(connInfo, message);
        OperationResult operationResult = sign(callerInfo, appInfo, messageToSign);
        if (operationResult.getResult() == 0) {
            LogUtil.debug(TAG, "sign public key info ok");
            pubKeyInfo.setResult(0);
            pubKeyInfo.setPublicKeySignature(operationResult.getAdditionalInfo());
        }
        return pubKeyInfo;
    }

    /**
     * Import personal information
     *
     * @param callerInfo data user information
     * @param appInfo The information needed to do the operation
     * @param connInfo auth info type
     * @param authInfoBlob authInfoBlob
     * @return integer value
     */
    @Override
    public int importAuthInfo(@NonNull CallerInfo callerInfo,
            @NonNull byte[] appInfo, int connInfo, @NonNull byte[] authInfoBlob) {
        boolean ret = false;
        if (connInfo == AuthInfoType.LITE_AUTH_INFO.getValue()) {
            ret = LocalHiLinkAssetMgmt.getInstance()
                    .importAuthInfo(authInfoBlob, AuthInfoType.LITE_AUTH_INFO);
        } else if (connInfo == AuthInfoType.SIGNED_AUTH_INFO.getValue()) {
            ret = LocalHiLinkAssetMgmt.getInstance()
                    .importAuthInfo(authInfoBlob, AuthInfoType.SIGNED_AUTH_INFO);
        } else {
            LogUtil.error(TAG, "import not support auth info type");
        }

        // An unsupported connInfo is never imported and reports 1.
        return ret ? 0 : 1;
    }

    /**
     * initial
     *
     * @param context Android context
     */
    @Override
    public void init(@NonNull Context context) {
        mContext = context;
    }

    /**
     * judge whether the service and devices are registered and bond
     *
     * @param callerInfo callerInfo include package name and service ID
     * @param peerHiLinkId peerHiLinkId
     * @return true(success)/false(failed)
     */
    @Override
    public boolean isRegistered(@NonNull CallerInfo callerInfo, @NonNull byte[] peerHiLinkId) {
        return LocalHiLinkAssetMgmt.getInstance().isRegistered(peerHiLinkId);
    }

    /**
     * judge whether the service and devices are trusted
     *
     * @param callerInfo callerInfo include package name and service ID
     * @param pubKey pubKey
     * @param connInfo connect type
     * @param attribute attribute
     * @return true(success)/false(failed)
     */
    @Override
    public boolean isTrustPeer(@NonNull CallerInfo callerInfo, @NonNull byte[] pubKey, int connInfo, boolean attribute) {
        return LocalHiLinkAssetMgmt.getInstance().isTrustPeer(pubKey);
    }

    /**
     * Query trusted device information based on service id
     *
     * @param callerInfo data user information
     * @param optType optType
     * @param isHiLinkId isHiLinkId
     * @param optTag optTag
     * @param defaultInfo defaultInfo
     * @return auth ids of trusted peers as hex strings
     */
    @Override
    public List<String> listTrustPeers(@NonNull CallerInfo callerInfo, int optType,
            boolean isHiLinkId, @NonNull byte[] optTag, boolean defaultInfo) {
        LogUtil.debug(TAG, "start query trust peer list");
        List<String> ret = new ArrayList<String>(INIT_CAPACITY);
        Set<String> authListExportedAll =
                LocalHiLinkAssetMgmt.getInstance().listAllAuthId();
        // Empty ids are skipped. The ISO-8859-1 conversion maps each character to one byte, so
        // each character yields two hex digits.
        for (String authId: authListExportedAll) {
            if (TextUtils.isEmpty(authId)) {
                continue;
            }
            byte[] authIdBytes = CommonUtil.stringToBytes8859(authId);
            ret.add(CommonUtil.toHexString(authIdBytes));
        }
        LogUtil.debug(TAG, "listTrustPeers finished");
        return ret;
    }

    /**
     * register the business data with the module
     *
     * @param operType the type of operation to do
     * @param appInfo data service information id
     * @param callerInfo the register operation caller's information, {@link CallerInfo}
     * @param origHiLinkId HiLink id
     * @return result and additional information: see {@link OperationResult}
     */
    @Override
    public OperationResult register(@NonNull CallerInfo callerInfo,
            @NonNull byte[] appInfo, int operType, String origHiLinkId) {
        OperationResult operationResult = new OperationResult();
        operationResult.setResult(0);
        return operationResult;
    }

    /**
     * Use business and device information for private key signatures
     *
     * @param callerInfo data user information
     * @param appInfo data module information
     * @param signData sign data
     * @return result and signature: see {@link OperationResult}
     */
    @Override
    public OperationResult sign(@NonNull CallerInfo callerInfo,
            @NonNull byte[] appInfo, @NonNull byte[] signData) {
        LogUtil.debug(TAG, "start sign operation");
        OperationResult operationResult = new OperationResult();
        try {
            byte[] signature =
                    LocalHiLinkAssetMgmt.getInstance().sign(appInfo, signData);
            operationResult.setResult(0);
            operationResult.setAdditionalInfo(signature);
        } catch (AssetUnknownException | AssetNotFoundException e) {
            operationResult.setResult(-268435452);
        }
        return operationResult;
    }

    /**
     * Use business and device information to authenticate private key signatures
     *
     * @param callerInfo data user information
     * @param data data information
     * @param appInfo appInfo
     * @param dataSign signed data
     * @param dataSignature signature
     * @return integer value
     */
    @Override
    public int verify(@NonNull CallerInfo callerInfo, int data,
            @NonNull byte[] appInfo, @NonNull byte[] dataSign,
            @NonNull byte[] dataSignature) {
        LogUtil.info(TAG, "start signature verification");
        boolean ret = LocalHiLinkAssetMgmt.getInstance()
                .verifyPeerSignature(appInfo, dataSign, dataSignature);

        // 0 means the signature verified; 1 means it did not.
        return !ret ? 1 : 0;
    }
}
