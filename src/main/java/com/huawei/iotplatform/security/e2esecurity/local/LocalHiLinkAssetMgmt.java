/*
 * Manages a device's local identity key material and its table of trusted peer public keys, held
 * as a single process-wide instance. Two identity blobs, a primary one and a temporary one, sit
 * under one lock, and wherever one "current" blob is needed the primary wins over the temporary
 * one. init must run first: it derives the AAD, loads whichever blobs exist, registers each blob's
 * own public key, and then loads the peer keys persisted under those blobs' auth IDs. Signing uses
 * the private key of a blob. DEK and KEK encryption use only the primary blob. Auth info is
 * exported and imported either encrypted under the KEK or as a record prefixed by a signature.
 */
package com.huawei.iotplatform.security.e2esecurity.local;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.iotplatform.security.common.crypto.AesCcm256Cipher;
import com.huawei.iotplatform.security.common.crypto.OpenSsl;
import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.common.crypto.exception.OpenSslException;
import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.HashUtils;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.AuthInfoType;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.KeyType;
import com.huawei.iotplatform.security.e2esecurity.local.assetexception.AssetNotFoundException;
import com.huawei.iotplatform.security.e2esecurity.local.assetexception.AssetUnknownException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LocalHiLinkAssetMgmt {
    public static final String TAG = "LocalHiLinkAssetMgmt";
    /**
     * Eagerly created singleton. Every caller shares its blobs, peer map and AAD through
     * getInstance.
     */
    public static final LocalHiLinkAssetMgmt INSTANCE = new LocalHiLinkAssetMgmt();
    /**
     * Length of the signature prefix in signed auth info. It matches the 64-byte size of the
     * Ed25519 signatures produced by sign, and importPublicKeyWithSignature uses it to split the
     * blob.
     */
    public static final int SIGN_INFO_LENGTH = 64;

    /**
     * HiLink ID blob
     */
    // This member must be accessed while holding the HiLinkIdBlobLock.
    public HiLinkIdBlob mHiLinkIdBlob;

    /**
     * temp HiLink ID blob
     */
    // This member must be accessed while holding the HiLinkIdBlobLock.
    public HiLinkIdBlob mTempHiLinkIdBlob;

    /**
     * peer user public key list
     */
    public Map<String, PeerPublicKey> mPeerPublicKeys = new ConcurrentHashMap<>();

    /**
     * The Additional Authenticated Data(AAD) when encrypting / decrypting by KEK.
     */
    public byte[] mEncryptAad;

    /**
     * Guards both identity blob fields. Java monitors are reentrant, so helpers such as
     * addAuthInfo and getCurrentHiLinkIdBlob can take it again while a caller already holds it, as
     * init does. The peer map and mEncryptAad are not guarded by this lock.
     */
    public final Object mHiLinkIdBlobLock = new Object();

    /**
     * get LocalHiLinkAssetMgmt instance.
     *
     * @return LocalHiLinkAssetMgmt.
     */
    public static LocalHiLinkAssetMgmt getInstance() {
        return INSTANCE;
    }

    /**
     * initialize local asset management module.
     *
     * @param aad aad
     * @throws AssetUnknownException AssetUnknownException
     */
    public void init(@NonNull byte[] aad) throws AssetUnknownException {
        LogUtil.info(TAG, "start init local HiLink asset manager");
        // The AAD must exist before any KEK or DEK operation. If hashing yields nothing, init
        // stops here before touching the blobs.
        initEncryptAad();

        synchronized (mHiLinkIdBlobLock) {
            try {
                // A missing blob only logs a warning and leaves the field null, so init can finish
                // with neither identity present.
                mHiLinkIdBlob = HiLinkIdBlob.loadHiLinkId(aad);
                // Registers the blob's own public key in the peer map under its auth ID. Because
                // this runs while the lock is held, addAuthInfo re-enters the same lock through
                // getCurrentHiLinkIdBlob.
                addAuthInfo(mHiLinkIdBlob.getAuthId(), KeyType.USER_PUBLIC_KEY.getValue(), mHiLinkIdBlob.getPublicKey());
                LogUtil.info(TAG, "load HiLink ID success");
            } catch (AssetNotFoundException e) {
                LogUtil.warn(TAG, "load HiLink ID AssetNotFoundException");
            }

            try {
                // The primary blob was loaded first and takes precedence in
                // getCurrentHiLinkIdBlob, so when both exist the temp blob's self record gets the
                // primary auth ID as owner and local ID.
                mTempHiLinkIdBlob = HiLinkIdBlob.loadTempHiLinkId(aad);
                addAuthInfo(mTempHiLinkIdBlob.getAuthId(), KeyType.USER_PUBLIC_KEY.getValue(),
                    mTempHiLinkIdBlob.getPublicKey());
                LogUtil.info(TAG, "load temp HiLink ID success");
            } catch (AssetNotFoundException e) {
                LogUtil.warn(TAG, "load temp HiLink ID AssetNotFoundException");
            }
        }

        // Must follow blob loading, because persisted peer keys are looked up by the auth IDs of
        // the blobs loaded above.
        loadLocalPeerPublicKeys();
        LogUtil.info(TAG, "finish init local HiLink asset manager");
    }

    /**
     * clear LocalHiLinkAssetMgmt instance.
     */
    public void clear() {
        // Calls clear on each blob and forgets it in memory only. Unlike destroy, no persisted
        // peer key is deleted here.
        synchronized (mHiLinkIdBlobLock) {
            if (mHiLinkIdBlob != null) {
                mHiLinkIdBlob.clear();
                mHiLinkIdBlob = null;
            }
            if (mTempHiLinkIdBlob != null) {
                mTempHiLinkIdBlob.clear();
                mTempHiLinkIdBlob = null;
            }
        }

        // The concurrent map is emptied outside the blob lock, so another thread may briefly see
        // peers while both blobs are already gone.
        mPeerPublicKeys.clear();
    }

    /**
     * destroy local asset management module.
     */
    public void destroy() {
        LogUtil.info(TAG, "destroy LocalHiLinkAssetMgmt");

        // Collects the persisted peer keys of both blobs before the blobs are destroyed, because
        // their auth IDs are needed for the lookup.
        List<PeerPublicKey> peerPublicKeyList = new ArrayList<>(0);

        synchronized (mHiLinkIdBlobLock) {
            if (mHiLinkIdBlob != null) {
                // Lookup happens while the blob is still alive. After destroy and nulling, the
                // auth ID is no longer reachable.
                peerPublicKeyList.addAll(PeerPublicKey.loadLocalPeerPublicKeys(mHiLinkIdBlob.getAuthId()));
                mHiLinkIdBlob.destroy();
                mHiLinkIdBlob = null;
            }

            if (mTempHiLinkIdBlob != null) {
                peerPublicKeyList.addAll(PeerPublicKey.loadLocalPeerPublicKeys(mTempHiLinkIdBlob.getAuthId()));
                mTempHiLinkIdBlob.destroy();
                mTempHiLinkIdBlob = null;
            }
        }

        // Local deletion runs outside the blob lock, one record at a time. Null entries in the
        // loaded list are skipped rather than failing the whole teardown.
        for (PeerPublicKey item : peerPublicKeyList) {
            if (item == null) {
                continue;
            }
            item.deleteFromLocal();
        }

        mPeerPublicKeys.clear();
        LogUtil.info(TAG, "finish destroy LocalHiLinkAssetMgmt");
    }

    /**
     * whether the HiLink ID exists.
     *
     * @return The HiLink ID exists return true, otherwise return false.
     */
    public boolean isHiLinkIdExist() {
        synchronized (mHiLinkIdBlobLock) {
            // True when at least one of the two blobs is loaded. generateTempHiLinkId refuses to
            // run when this is true.
            return (mHiLinkIdBlob != null) || (mTempHiLinkIdBlob != null);
        }
    }

    /**
     * whether current HiLink ID is a temp HiLink ID.
     *
     * @return true, if current HiLink ID is a temp HiLink ID, otherwise return false.
     */
    public boolean isTempHiLinkId() {
        synchronized (mHiLinkIdBlobLock) {
            // A temp ID counts as current only when no primary blob exists, matching the
            // precedence in getCurrentHiLinkIdBlob.
            return (mHiLinkIdBlob == null) && (mTempHiLinkIdBlob != null);
        }
    }

    /**
     * Sign message by HiLink ID private key.
     *
     * @param peerAuthId peer auth ID
     * @param message    message
     * @return signature
     * @throws AssetUnknownException AssetUnknownException
     */
    public byte[] sign(@NonNull byte[] peerAuthId, @NonNull byte[] message)
        throws AssetUnknownException, AssetNotFoundException {
        // The peer map is keyed by auth IDs converted with CommonUtil.bytesToString8859, so every
        // lookup converts the bytes the same way.
        PeerPublicKey peerPublicKey = mPeerPublicKeys.get(CommonUtil.bytesToString8859(peerAuthId));
        HiLinkIdBlob hiLinkIdBlob;
        if (peerPublicKey == null) {
            LogUtil.info(TAG, "peer public key does not exist");
            // For an unknown peer, the current blob signs: primary if present, else temp.
            hiLinkIdBlob = getCurrentHiLinkIdBlob();
        } else {
            // For a known peer, the signing blob is the one whose auth ID exactly equals the local
            // ID stored in that peer record. If neither blob matches, the result is null and the
            // call fails below.
            hiLinkIdBlob = getHiLinkIdBlobByAuthId(peerPublicKey.getLocalId());
        }

        if (hiLinkIdBlob == null) {
            LogUtil.error(TAG, "the HiLink ID does not exist");
            throw new AssetNotFoundException();
        }

        byte[] privateKey = null;
        try {
            // The message is hashed with SHA-256 first and the 32-byte digest is signed with
            // Ed25519, so verifiers must hash the same way, as verify does.
            privateKey = hiLinkIdBlob.getPrivateKey();
            byte[] msgDigest = HashUtils.sha256(message);
            return OpenSsl.ed25519Sign(msgDigest, privateKey);
        } catch (OpenSslException e) {
            LogUtil.error(TAG, "sign message " + "OpenSslException " + e.getMessage());
            throw new AssetUnknownException(e);
        } finally {
            // Runs on success and on failure, so the private key bytes pass to clearBytes on every
            // path. A null from an early failure also reaches it.
            CommonUtil.clearBytes(privateKey);
        }
    }

    /**
     * Verify signature by peer public key.
     *
     * @param message     message
     * @param signature   signature
     * @param peerPubKey  peer public key
     * @return verify result
     */
    public boolean verify(@NonNull byte[] message, @NonNull byte[] signature, @NonNull byte[] peerPubKey) {
        // Mirrors sign: the SHA-256 digest, not the raw message, is what the Ed25519 check covers.
        byte[] msgDigest = HashUtils.sha256(message);
        return OpenSsl.ed25519Verify(msgDigest, signature, peerPubKey);
    }

    /**
     * Verify peer signature.
     *
     * @param peerId    peer ID
     * @param message     message
     * @param signature   signature
     * @return verify result
     */
    public boolean verifyPeerSignature(@NonNull byte[] peerId, @NonNull byte[] message, @NonNull byte[] signature) {
        // Only a peer already in the map can be verified. An unknown peer ID yields false instead
        // of an exception.
        PeerPublicKey peerPublicKey = mPeerPublicKeys.get(CommonUtil.bytesToString8859(peerId));
        if (peerPublicKey == null) {
            LogUtil.error(TAG, "verify peer signature peer public key does not exist");
            return false;
        }
        return verify(message, signature, peerPublicKey.getPublicKey());
    }

    /**
     * decrypt by HiLink id DEK.
     *
     * @param encInputDataInBytes encrypted data
     * @return decrypted data
     * @throws CipherException CipherException
     */
    public byte[] decryptByDek(byte[] encInputDataInBytes) throws CipherException {
        // Null or empty input is rejected before the key is fetched.
        if (CommonUtil.isEmpty(encInputDataInBytes)) {
            LogUtil.error(TAG, "decrypt by DEK input is invalid");
            throw new CipherException("decrypt by DEK input is invalid");
        }

        byte[] dekInBytes = null;
        try {
            synchronized (mHiLinkIdBlobLock) {
                // Only the primary blob carries the DEK used here. With just a temp ID loaded,
                // decryption fails.
                if (mHiLinkIdBlob == null) {
                    LogUtil.error(TAG, "decrypt by DEK HiLink ID does not exist");
                    throw new CipherException("decrypt by DEK HiLink ID does not exist");
                }

                dekInBytes = mHiLinkIdBlob.getDek();
            }

            // mEncryptAad is set only by init, so calling this before init fails here.
            if (CommonUtil.isEmpty(mEncryptAad)) {
                LogUtil.error(TAG, "decrypt by DEK AAD is empty");
                throw new CipherException("decrypt by DEK AAD is empty");
            }

            // The key is read under the lock, but AES-CCM decryption runs outside it. The same
            // fixed AAD must have been used when encrypting.
            return AesCcm256Cipher.decrypt(encInputDataInBytes, dekInBytes, mEncryptAad);
        } catch (AssetUnknownException e) {
            LogUtil.error(TAG, "decrypt by DEK " + "AssetUnknownException " + e.getMessage());
            // Only the message of the asset failure is carried into the CipherException. The
            // original cause is not chained.
            throw new CipherException(e.getMessage());
        } finally {
            CommonUtil.clearBytes(dekInBytes);
        }
    }

    /**
     * encrypt by HiLink id DEK.
     *
     * @param plainInputDataInBytes plain data
     * @return encrypted data
     * @throws CipherException CipherException
     */
    public byte[] encryptByDek(byte[] plainInputDataInBytes) throws CipherException {
        // Same flow as decryptByDek: reject empty input, take the primary blob's DEK under the
        // lock, then encrypt with the fixed AAD outside the lock.
        if (CommonUtil.isEmpty(plainInputDataInBytes)) {
            LogUtil.error(TAG, "encrypt by DEK input is invalid");
            throw new CipherException("encrypt by DEK input is invalid");
        }

        byte[] dekInBytes = null;
        try {
            synchronized (mHiLinkIdBlobLock) {
                if (mHiLinkIdBlob == null) {
                    LogUtil.error(TAG, "encrypt by DEK HiLink ID does not exist");
                    throw new CipherException("encrypt by DEK HiLink ID does not exist");
                }

                dekInBytes = mHiLinkIdBlob.getDek();
            }

            if (CommonUtil.isEmpty(mEncryptAad)) {
                LogUtil.error(TAG, "encrypt by DEK AAD is empty");
                throw new CipherException("encrypt by DEK AAD is empty");
            }

            return AesCcm256Cipher.encrypt(plainInputDataInBytes, dekInBytes, mEncryptAad);
        } catch (AssetUnknownException e) {
            LogUtil.error(TAG, "encrypt by DEK " + "AssetUnknownException " + e.getMessage());
            throw new CipherException(e.getMessage());
        } finally {
            CommonUtil.clearBytes(dekInBytes);
        }
    }

    /**
     * verify whether peer ID is registered.
     * This function will compare the registered ID and input.
     *
     * @param authId registered Id of peer's userId or deviceId
     * @return status whether registered
     */
    public boolean isRegistered(@NonNull byte[] authId) {
        synchronized (mHiLinkIdBlobLock) {
            // The primary blob must match exactly, byte for byte and length for length.
            if ((mHiLinkIdBlob != null) && (Arrays.equals(authId, mHiLinkIdBlob.getAuthId()))) {
                return true;
            }

            // Without a temp blob, no prefix match is possible.
            if (mTempHiLinkIdBlob == null) {
                return false;
            }

            byte[] tempHiLinkIdAuthId = mTempHiLinkIdBlob.getAuthId();
            // The temp blob's auth ID matches any input that equals its leading bytes, so a
            // shorter authId that is a prefix of it counts as registered, but only if it covers at
            // least the whole user id.
            if ((tempHiLinkIdAuthId == null) || (tempHiLinkIdAuthId.length < authId.length)
                    || (authId.length < mTempHiLinkIdBlob.mUserIdLength)) {
                return false;
            }

            // Example: temp auth ID of 20 bytes and mUserIdLength of 8. A 12-byte input equal to
            // the first 12 bytes gives true, a 6-byte input gives false, and a 24-byte input gives
            // false.
            byte[] copyOfRange = Arrays.copyOfRange(tempHiLinkIdAuthId, 0, authId.length);
            return Arrays.equals(authId, copyOfRange);
        }
    }

    /**
     * get current HiLink ID authID.
     *
     * @param publicKey peer authId, or empty for the current HiLink ID
     * @return current authID
     */
    public byte[] getCurrentAuthId(@Nullable byte[] publicKey) {
        // The parameter is used as a peer auth ID key, not as a key value. Null or empty selects
        // the current blob's own auth ID instead.
        if (CommonUtil.isEmpty(publicKey)) {
            HiLinkIdBlob hiLinkIdBlob = getCurrentHiLinkIdBlob();
            if (hiLinkIdBlob == null) {
                LogUtil.error(TAG, "get current auth id the HiLink ID does not exist");
                return new byte[0];
            }
            return hiLinkIdBlob.getAuthId();
        }

        // For a non-empty argument, the local ID recorded for that peer is returned, which is the
        // auth ID of the blob that was current when the record was added or imported.
        PeerPublicKey peerPublicKey = mPeerPublicKeys.get(CommonUtil.bytesToString8859(publicKey));
        if (peerPublicKey == null) {
            LogUtil.error(TAG, "get current auth id the public key does not exist");
            return new byte[0];
        }

        // Both failure paths return an empty array rather than null, so callers test for length.
        return peerPublicKey.getLocalId();
    }

    /**
     * get current HiLink ID public key.
     *
     * @return current public key
     */
    public byte[] getHiLinkIdPublicKey() {
        // Follows the same precedence as other callers: the primary blob's key when present, else
        // the temp one's. With neither, the result is an empty array.
        HiLinkIdBlob hiLinkIdBlob = getCurrentHiLinkIdBlob();
        if (hiLinkIdBlob == null) {
            LogUtil.error(TAG, "get HiLink ID public key the HiLink ID does not exist");
            return new byte[0];
        }
        return hiLinkIdBlob.getPublicKey();
    }

    /**
     * generate temp HiLink ID.
     *
     * @param aad aad
     * @return true, generate temp HiLink ID successfully, otherwise return false.
     */
    public boolean generateTempHiLinkId(@NonNull byte[] aad) {
        // The existence check and the generation below take the lock separately, so the check and
        // the assignment are not one atomic step.
        if (isHiLinkIdExist()) {
            LogUtil.error(TAG, "the HiLink ID exists, can't generate temp HiLink ID");
            return false;
        }

        boolean isGenerate = false;
        synchronized (mHiLinkIdBlobLock) {
            try {
                LogUtil.info(TAG, "generate temp HiLink ID");
                // The new temp blob becomes current only while no primary blob exists, and here
                // none does.
                mTempHiLinkIdBlob = HiLinkIdBlob.generateTempHiLinkId(aad);
                // The result reflects whether the self record was registered. The blob stays
                // assigned even if that returns false.
                isGenerate = addAuthInfo(mTempHiLinkIdBlob.getAuthId(), KeyType.USER_PUBLIC_KEY.getValue(),
                    mTempHiLinkIdBlob.getPublicKey());
            } catch (AssetUnknownException e) {
                LogUtil.error(TAG, "generate temp HiLink ID failed");
                return false;
            }
        }

        return isGenerate;
    }

    /**
     * import HiLink ID.
     *
     * @param hiLinkIdDEK HiLink ID DEK
     * @param aad         aad
     * @return true, import HiLink ID successfully, otherwise return false.
     */
    public boolean importHiLinkId(@NonNull byte[] hiLinkIdDEK, @NonNull String aad) {
        boolean isImport = false;
        synchronized (mHiLinkIdBlobLock) {
            try {
                LogUtil.info(TAG, "import HiLink ID");
                // Overwrites any existing primary blob without checking. The temp blob is kept but
                // loses precedence from now on. If the import throws, the previous primary is left
                // unchanged.
                mHiLinkIdBlob = HiLinkIdBlob.importHiLinkId(hiLinkIdDEK, aad);
                // The self record is built by addAuthInfo from the just-imported blob, so owner
                // and local ID are the new primary auth ID.
                isImport = addAuthInfo(mHiLinkIdBlob.getAuthId(), KeyType.USER_PUBLIC_KEY.getValue(),
                    mHiLinkIdBlob.getPublicKey());
            } catch (AssetUnknownException e) {
                LogUtil.error(TAG, "import HiLink ID failed");
                return false;
            }
        }

        return isImport;
    }

    /**
     * export auth info.
     *
     * @param authId peer authId
     * @param authInfoType auth info type
     * @return exported auth info
     */
    public byte[] exportAuthInfo(@NonNull byte[] authId, @NonNull AuthInfoType authInfoType) {
        // FULL_AUTH_INFO is refused for export, and importAuthInfo refuses it too.
        if (authInfoType == AuthInfoType.FULL_AUTH_INFO) {
            LogUtil.error(TAG, "export auth info not support");
            return new byte[0];
        }

        // LITE export serializes the peer record without the form used for signing and encrypts it
        // with the primary blob's KEK, so it fails when only a temp ID exists.
        if (authInfoType == AuthInfoType.LITE_AUTH_INFO) {
            PeerPublicKey peerPublicKey = mPeerPublicKeys.get(CommonUtil.bytesToString8859(authId));
            if (peerPublicKey == null) {
                LogUtil.error(TAG, "export auth info public key does not exist");
                return new byte[0];
            }

            // The false flag selects the serialization that importAuthInfo reads back with
            // PeerPublicKey.fromBytes(..., false).
            byte[] peerPublicKeyInfo = peerPublicKey.toBytes(false);
            if (CommonUtil.isEmpty(peerPublicKeyInfo)) {
                LogUtil.error(TAG, "export auth info public key is empty");
                return new byte[0];
            }

            try {
                // Any KEK failure, including a missing primary blob or AAD, becomes an empty
                // result rather than an exception.
                return encryptByKek(peerPublicKeyInfo);
            } catch (AssetUnknownException e) {
                LogUtil.error(TAG, "export auth info " + "AssetUnknownException " + e.getMessage());
                return new byte[0];
            }
        }

        // Every other type, such as SIGNED_AUTH_INFO, falls through to the signed export.
        return exportPublicKeyWithSignature(authId);
    }

    /**
     * import auth info.
     *
     * @param authInfoBlob authInfoBlob
     * @param authInfoType auth info type
     * @return the auth info import successfully return true, otherwise return false.
     */
    public boolean importAuthInfo(@NonNull byte[] authInfoBlob, @NonNull AuthInfoType authInfoType) {
        // The type is checked before the blob, so FULL_AUTH_INFO is refused even with valid bytes.
        if (authInfoType == AuthInfoType.FULL_AUTH_INFO) {
            LogUtil.error(TAG, "import auth info not support");
            return false;
        }

        if (CommonUtil.isEmpty(authInfoBlob)) {
            LogUtil.error(TAG, "import auth info authInfoBlob is empty");
            return false;
        }

        try {
            // Signed imports take a separate path that verifies and also persists the record.
            if (authInfoType == AuthInfoType.SIGNED_AUTH_INFO) {
                return importPublicKeyWithSignature(authInfoBlob);
            }

            // Any non-signed, non-full type is treated as LITE: the blob is decrypted with the
            // primary KEK and parsed without the signed-form flag.
            PeerPublicKey peerPublicKey = PeerPublicKey.fromBytes(decryptByKek(authInfoBlob), false);
            if (peerPublicKey == null) {
                LogUtil.error(TAG, "import auth info peerPublicKey is null");
                return false;
            }

            // The import is tied to the current blob, primary first. Without any blob, the record
            // is dropped.
            HiLinkIdBlob hiLinkIdBlob = getCurrentHiLinkIdBlob();
            if (hiLinkIdBlob == null) {
                LogUtil.error(TAG, "import auth info the HiLink ID is exist");
                return false;
            }
            // The local ID decides which blob later signs for this peer in sign and what
            // getCurrentAuthId returns.
            peerPublicKey.setLocalId(hiLinkIdBlob.getAuthId());

            String peerPublicKeyAuthId = CommonUtil.bytesToString8859(peerPublicKey.getAuthId());
            // A duplicate auth ID only logs a warning. The put below replaces the earlier record.
            if (mPeerPublicKeys.containsKey(peerPublicKeyAuthId)) {
                LogUtil.warn(TAG, "import auth info already exist");
            }
            // LITE imports live only in memory. Nothing here calls saveToLocal, unlike the signed
            // import path.
            mPeerPublicKeys.put(peerPublicKeyAuthId, peerPublicKey);
            return true;
        } catch (AssetUnknownException e) {
            LogUtil.error(TAG, "import auth info " + "AssetUnknownException " + e.getMessage());
            return false;
        }
    }

    /**
     * add auth info in runtime object.
     *
     * @param authId authId
     * @param keyType key type
     * @param publicKey public key
     * @return true, add auth info successfully, otherwise return false.
     */
    public boolean addAuthInfo(@NonNull byte[] authId, int keyType, @NonNull byte[] publicKey) {
        // A current blob is required even when registering a blob's own key, so it must be
        // assigned before this is called.
        HiLinkIdBlob hiLinkIdBlob = getCurrentHiLinkIdBlob();
        if (hiLinkIdBlob == null) {
            LogUtil.error(TAG, "add auth info the HiLink ID does not exist");
            return false;
        }
        byte[] currentAuthId = hiLinkIdBlob.getAuthId();

        // An unrecognized key type value converts to empty bytes and the record is rejected.
        byte[] keyTypeInBytes = KeyType.valueToBytes(keyType);
        if (CommonUtil.isEmpty(keyTypeInBytes)) {
            LogUtil.error(TAG, "add auth info the key type is invalid");
            return false;
        }

        // Owner and local ID are both the current blob's auth ID, which ties the record to that
        // blob for sign and getCurrentAuthId.
        PeerPublicKey peerPublicKey = new PeerPublicKey.Builder().setAuthId(authId).setPublicKey(publicKey)
            .setKeyType(keyTypeInBytes).setOwnerId(currentAuthId).setLocalId(currentAuthId).build();
        // Replaces any existing record for the same auth ID without warning. The record is not
        // persisted here.
        mPeerPublicKeys.put(CommonUtil.bytesToString8859(authId), peerPublicKey);

        return true;
    }

    /**
     * get peer user public key.
     *
     * @param authId peer authId
     * @return the user public key
     */
    public byte[] getPeerPublicKey(@NonNull byte[] authId) {
        // An unknown auth ID yields an empty array, not null.
        PeerPublicKey peerPublicKey = mPeerPublicKeys.get(CommonUtil.bytesToString8859(authId));
        if (peerPublicKey == null) {
            LogUtil.error(TAG, "get peer public key the public key does not exist");
            return new byte[0];
        }

        return peerPublicKey.getPublicKey();
    }

    /**
     * save peer public key to local.
     *
     * @param authId peer authId
     * @return true, save success, otherwise return false.
     */
    public boolean savePublicKeyToLocal(@NonNull byte[] authId) {
        if (authId == null) {
            LogUtil.error(TAG, "authId is null");
            return false;
        }

        // Only a record already in memory can be persisted. This covers those added through
        // addAuthInfo or a LITE import.
        PeerPublicKey peerPublicKey = mPeerPublicKeys.get(CommonUtil.bytesToString8859(authId));
        if (peerPublicKey == null) {
            LogUtil.error(TAG, "auth info public key does not exist");
            return false;
        }

        // The record stays in the map even when persisting fails.
        if (!peerPublicKey.saveToLocal()) {
            LogUtil.error(TAG, "import public key to local failed");
            return false;
        }
        return true;
    }

    /**
     * delete auth info.
     *
     * @param authId authId
     * @return true, delete auth info successfully, otherwise return false.
     */
    public boolean deleteAuthInfo(@NonNull byte[] authId) {
        // Removes the record from memory first. An auth ID that is already absent counts as
        // success, so repeated deletes return true.
        PeerPublicKey peerPublicKey = mPeerPublicKeys.remove(CommonUtil.bytesToString8859(authId));
        if (peerPublicKey == null) {
            return true;
        }

        // The result reflects only the local deletion. The in-memory removal stays even when this
        // returns false.
        return peerPublicKey.deleteFromLocal();
    }

    /**
     * whether is the trusted peer.
     *
     * @param authId peer authId
     * @return true if is the trusted peer, otherwise return false.
     */
    public boolean isTrustPeer(@NonNull byte[] authId) {
        // Trust means presence in the peer map, which also holds each blob's own self record added
        // by addAuthInfo.
        return mPeerPublicKeys.containsKey(CommonUtil.bytesToString8859(authId));
    }

    /**
     * list the trusted peers.
     *
     * @return the trusted peers
     */
    public Set<String> listAllAuthId() {
        // ConcurrentHashMap.keySet returns a live view backed by the map, so later adds and
        // removes show through it.
        return mPeerPublicKeys.keySet();
    }

    /**
     * local primary key version.
     *
     * @return the local primary key version
     */
    public int getLocalPrimaryKeyVersion() {
        synchronized (mHiLinkIdBlobLock) {
            // Only the primary blob has a version here. With just a temp blob, or none, the result
            // is 0.
            if (mHiLinkIdBlob != null) {
                return mHiLinkIdBlob.getPrimaryKeyVersion();
            }
        }

        return 0;
    }

    private HiLinkIdBlob getHiLinkIdBlobByAuthId(@NonNull byte[] authId) {
        synchronized (mHiLinkIdBlobLock) {
            // Exact byte match, primary first. There is no prefix rule here, unlike isRegistered.
            if ((mHiLinkIdBlob != null) && (Arrays.equals(authId, mHiLinkIdBlob.getAuthId()))) {
                return mHiLinkIdBlob;
            }

            if ((mTempHiLinkIdBlob != null) && (Arrays.equals(authId, mTempHiLinkIdBlob.getAuthId()))) {
                return mTempHiLinkIdBlob;
            }
        }

        // Null when neither blob matches. sign turns this into AssetNotFoundException.
        return null;
    }

    private HiLinkIdBlob getCurrentHiLinkIdBlob() {
        synchronized (mHiLinkIdBlobLock) {
            // Precedence used throughout: primary if loaded, otherwise temp, which may also be
            // null.
            if (mHiLinkIdBlob != null) {
                return mHiLinkIdBlob;
            }
            return mTempHiLinkIdBlob;
        }
    }

    private byte[] decryptByKek(@NonNull byte[] data) throws AssetUnknownException {
        byte[] encryptKey = null;
        try {
            synchronized (mHiLinkIdBlobLock) {
                // Like the DEK path, KEK use requires the primary blob, so temp-only devices
                // cannot exchange LITE auth info.
                if (mHiLinkIdBlob == null) {
                    throw new AssetUnknownException(
                        new IllegalStateException("decrypt by KEK HiLink ID does not exist"));
                }
                encryptKey = mHiLinkIdBlob.getKek();
            }

            // The key is fetched before the AAD check, but the finally block still hands it to
            // clearBytes when the check fails.
            if (CommonUtil.isEmpty(mEncryptAad)) {
                throw new AssetUnknownException(new IllegalStateException("decrypt by KEK AAD is empty"));
            }

            // Decryption runs outside the lock, using the same fixed AAD as encryptByKek.
            return AesCcm256Cipher.decrypt(data, encryptKey, mEncryptAad);
        } catch (CipherException e) {
            // Cipher failures are rewrapped with their cause kept, so callers only handle
            // AssetUnknownException.
            throw new AssetUnknownException(e);
        } finally {
            CommonUtil.clearBytes(encryptKey);
        }
    }

    private byte[] encryptByKek(@NonNull byte[] data) throws AssetUnknownException {
        byte[] encryptKey = null;
        try {
            synchronized (mHiLinkIdBlobLock) {
                // Mirrors decryptByKek: primary KEK taken under the lock, AAD checked, then
                // AES-CCM encryption with the fixed AAD.
                if (mHiLinkIdBlob == null) {
                    throw new AssetUnknownException(
                        new IllegalStateException("encrypt by KEK HiLink ID does not exist"));
                }
                encryptKey = mHiLinkIdBlob.getKek();
            }

            if (CommonUtil.isEmpty(mEncryptAad)) {
                throw new AssetUnknownException(new IllegalStateException("encrypt by KEK AAD is empty"));
            }

            return AesCcm256Cipher.encrypt(data, encryptKey, mEncryptAad);
        } catch (CipherException e) {
            throw new AssetUnknownException(e);
        } finally {
            CommonUtil.clearBytes(encryptKey);
        }
    }

    private void loadLocalPeerPublicKeys() {
        LogUtil.info(TAG, "load local peer public keys");

        List<PeerPublicKey> peerPublicKeyList = new ArrayList<>(0);

        synchronized (mHiLinkIdBlobLock) {
            // Peer keys are persisted per local blob, so each blob's auth ID is queried
            // separately.
            if (mHiLinkIdBlob != null) {
                peerPublicKeyList.addAll(PeerPublicKey.loadLocalPeerPublicKeys(mHiLinkIdBlob.getAuthId()));
            }

            // Temp-blob records are added after primary ones, so on a shared auth ID the temp
            // record wins in the loop below.
            if (mTempHiLinkIdBlob != null) {
                peerPublicKeyList.addAll(PeerPublicKey.loadLocalPeerPublicKeys(mTempHiLinkIdBlob.getAuthId()));
            }
        }

        // Loaded records replace any same-keyed records already in the map, including self records
        // put there by addAuthInfo during init.
        for (PeerPublicKey item : peerPublicKeyList) {
            mPeerPublicKeys.put(CommonUtil.bytesToString8859(item.getAuthId()), item);
        }
    }

    private void initEncryptAad() throws AssetUnknownException {
        // The AAD is the SHA-256 digest of a fixed string, so it is 32 bytes and identical on
        // every run. Data encrypted under the KEK or DEK stays decryptable after restarts.
        mEncryptAad = HashUtils.sha256("com.huawei.deviceauth");
        if (CommonUtil.isEmpty(mEncryptAad)) {
            LogUtil.error(TAG, "init encrypt AAD SHA256 failed");
            throw new AssetUnknownException(new IllegalArgumentException("init encrypt AAD SHA256 failed"));
        }

        // Only the length is logged, never the AAD bytes.
        LogUtil.info(TAG, "init encrypt AAD the length is " + mEncryptAad.length);
    }

    private byte[] exportPublicKeyWithSignature(@NonNull byte[] authId) {
        PeerPublicKey peerPublicKey = mPeerPublicKeys.get(CommonUtil.bytesToString8859(authId));
        if (peerPublicKey == null) {
            LogUtil.error(TAG, "export auth info with signature public key does not exist");
            return new byte[0];
        }

        // The true flag selects the serialized form that importPublicKeyWithSignature parses with
        // PeerPublicKey.fromBytes(..., true).
        byte[] peerPublicKeyBytes = peerPublicKey.toBytes(true);
        if (CommonUtil.isEmpty(peerPublicKeyBytes)) {
            LogUtil.error(TAG, "export auth info with signature public key info is empty");
            return new byte[0];
        }

        byte[] signInfo = null;
        try {
            // Signing goes through sign with the exported peer's auth ID, so the blob named by
            // that record's local ID, or else the current blob, produces the signature.
            signInfo = sign(authId, peerPublicKeyBytes);
            if (CommonUtil.isEmpty(signInfo)) {
                LogUtil.error(TAG, "export auth info with signature sign info is empty");
                return new byte[0];
            }
        } catch (AssetUnknownException e) {
            LogUtil.error(TAG, "export auth info with signature " + "AssetUnknownException " + e.getMessage());
            return new byte[0];
        }  catch (AssetNotFoundException e) {
            LogUtil.error(TAG, "export auth info with signature " + "AssetNotFoundException " + e.getMessage());
            return new byte[0];
        }

        // Output layout is the 64-byte signature followed by the record bytes, the order
        // importPublicKeyWithSignature splits on.
        return CommonUtil.concatenateAll(signInfo, peerPublicKeyBytes);
    }

    private boolean importPublicKeyWithSignature(@NonNull byte[] authInfoBlob) {
        // At least one byte of record must follow the signature. Example: a blob of exactly 64
        // bytes is rejected, while 100 bytes splits into 64 signature bytes and 36 record bytes.
        if (authInfoBlob.length <= SIGN_INFO_LENGTH) {
            LogUtil.error(TAG, "import public key with signature authInfoBytes is invalid");
            return false;
        }

        byte[] signInfo = Arrays.copyOfRange(authInfoBlob, 0, SIGN_INFO_LENGTH);
        byte[] peerPublicKeyBytes = Arrays.copyOfRange(authInfoBlob, SIGN_INFO_LENGTH, authInfoBlob.length);

        // Parsed before verification because the record itself names the owner whose key checks
        // the signature.
        PeerPublicKey peerPublicKey = PeerPublicKey.fromBytes(peerPublicKeyBytes, true);
        if (peerPublicKey == null) {
            LogUtil.error(TAG, "import public key with signature peerPublicKey is null");
            return false;
        }

        // The owner's public key must already be in the peer map. A record signed by an unknown
        // owner fails verification and is not imported.
        boolean isVerifySuccess = verifyPeerSignature(peerPublicKey.getOwnerId(), peerPublicKeyBytes, signInfo);
        if (!isVerifySuccess) {
            LogUtil.error(TAG, "import public key with signature peerPublicKey verify signature failed");
            return false;
        }

        // Only after the signature passes is the record bound to the current blob, primary first.
        HiLinkIdBlob hiLinkIdBlob = getCurrentHiLinkIdBlob();
        if (hiLinkIdBlob == null) {
            LogUtil.error(TAG, "import public key with signature the HiLink ID does not exist");
            return false;
        }

        peerPublicKey.setLocalId(hiLinkIdBlob.getAuthId());
        // Persistence happens before the in-memory put, so a failed save leaves the map unchanged.
        if (peerPublicKey.saveToLocal() == false) {
            LogUtil.error(TAG, "import public key with signature save to local failed");
            return false;
        }

        String peerPublicKeyAuthId = CommonUtil.bytesToString8859(peerPublicKey.getAuthId());
        // A duplicate auth ID is only warned about. The verified record replaces the earlier one.
        if (mPeerPublicKeys.containsKey(peerPublicKeyAuthId)) {
            LogUtil.warn(TAG, "import public key with signature already exist");
        }
        mPeerPublicKeys.put(peerPublicKeyAuthId, peerPublicKey);

        return true;
    }
}
