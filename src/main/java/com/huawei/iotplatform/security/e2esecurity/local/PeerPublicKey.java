/*
 * Holds one peer's public key record (owner, local and auth ids, key bytes, key type) and moves it
 * between objects, hex-encoded JSON bytes and encrypted KeyStoreManager storage. saveToLocal
 * writes toBytes(false) under hex(authId followed by localId) plus the suffix, deleteFromLocal
 * removes that alias, and loadLocalPeerPublicKeys scans aliases by suffix and parses each with
 * fromBytes(..., false). Storage calls need KeyStoreManager.init to have finished first.
 */
package com.huawei.iotplatform.security.e2esecurity.local;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.KeyStoreManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PeerPublicKey {

    /**
     * Ends every storage alias, so KeyStoreManager.readByKeySuffix can pick these entries out of
     * the preferences file.
     */
    public static final String KEY_PEER_PUBLIC_KEY_SUFFIX = "peer_public_key";

    public static final String TAG = "PeerPublicKey";

    /**
     * Getters and Builder setters copy these arrays, but the fields are public and can be shared
     * by direct access.
     */
    public byte[] mOwnerId;

    public byte[] mLocalId;

    public byte[] mAuthId;

    public byte[] mPublicKey;

    public byte[] mKeyType;

    private PeerPublicKey() {
    }

    /**
     * Reverses toBytes, turning each hex value back into bytes; with ignoreLocalId no localId key
     * is needed and the owner id is copied in, matching toBytes(true). Malformed JSON or a missing
     * key throws JSONException and gives null, so callers must check.
     */
    public static PeerPublicKey fromBytes(@NonNull byte[] obj, boolean ignoreLocalId) {
        try {
            JSONObject jsonObj = new JSONObject(CommonUtil.bytesToString(obj));
            PeerPublicKey peerPublicKey = new PeerPublicKey();
            peerPublicKey.mOwnerId = CommonUtil.toBytesFromHex(jsonObj.getString("ownerId"));
            if (ignoreLocalId) {
                peerPublicKey.mLocalId = peerPublicKey.mOwnerId.clone();
            } else {
                peerPublicKey.mLocalId = CommonUtil.toBytesFromHex(jsonObj.getString("localId"));
            }
            peerPublicKey.mAuthId = CommonUtil.toBytesFromHex(jsonObj.getString("authId"));
            peerPublicKey.mPublicKey = CommonUtil.toBytesFromHex(jsonObj.getString("publicKey"));
            peerPublicKey.mKeyType = CommonUtil.toBytesFromHex(jsonObj.getString("keyType"));
            return peerPublicKey;
        } catch (JSONException exception) {
            LogUtil.error(TAG, "from bytes JSONException");
            return null;
        }
    }

    /**
     * Matches aliases ending in hex(ownerId) plus the suffix; since saveToLocal appends localId
     * last, this finds entries whose localId hex ends with the owner's hex, e.g. localId equal to
     * ownerId. Unparsable entries are skipped and key store failures give an empty list.
     */
    public static List<PeerPublicKey> loadLocalPeerPublicKeys(@NonNull byte[] ownerId) {
        try {
            String keyAliasSuffix = CommonUtil.toHexString(ownerId) + KEY_PEER_PUBLIC_KEY_SUFFIX;
            List<byte[]> peerPublicKeyBytesList = KeyStoreManager.getInstance().readByKeySuffix(keyAliasSuffix);
            List<PeerPublicKey> peerPublicKeys = new ArrayList<>(peerPublicKeyBytesList.size());
            for (byte[] peerPublicKeyBytes : peerPublicKeyBytesList) {
                PeerPublicKey peerPublicKey = PeerPublicKey.fromBytes(peerPublicKeyBytes, false);
                if (peerPublicKey == null) {
                    continue;
                }
                peerPublicKeys.add(peerPublicKey);
            }
            return peerPublicKeys;
        } catch (IotKeyStoreException exception) {
            LogUtil.error(TAG, "load local peer public keys IotKeyStoreException " + exception.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * Targets the alias for the current authId and localId, so calling setLocalId first changes
     * which entry goes; false only if the key store throws.
     */
    public boolean deleteFromLocal() {
        String keyAliasSuffix = CommonUtil.toHexString(CommonUtil.concatenateAll(mAuthId, mLocalId)) + KEY_PEER_PUBLIC_KEY_SUFFIX;
        try {
            KeyStoreManager.getInstance().remove(keyAliasSuffix);
        } catch (IotKeyStoreException keyStoreException) {
            LogUtil.error(TAG, "saveToLocal IotKeyStoreException " + keyStoreException.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Each getter throws NullPointerException if its field was never set.
     */
    public byte[] getAuthId() {
        return this.mAuthId.clone();
    }

    public byte[] getLocalId() {
        return this.mLocalId.clone();
    }

    public byte[] getOwnerId() {
        return this.mOwnerId.clone();
    }

    public byte[] getPublicKey() {
        return this.mPublicKey.clone();
    }

    /**
     * A second save with the same ids overwrites the entry. A failed toBytes gives an empty array,
     * which KeyStoreManager.encrypt rejects, so this returns false.
     */
    public boolean saveToLocal() {
        byte[] peerPublicKeyBytes = this.toBytes(false);
        String keyAliasSuffix = CommonUtil.toHexString(CommonUtil.concatenateAll(mAuthId, mLocalId))
                + KEY_PEER_PUBLIC_KEY_SUFFIX;
        try {
            KeyStoreManager.getInstance().save(keyAliasSuffix, peerPublicKeyBytes);
        } catch (IotKeyStoreException keyStoreException) {
            LogUtil.error(TAG, "saveToLocal IotKeyStoreException " + keyStoreException.getMessage());
            return false;
        }
        return true;
    }

    public void setLocalId(@NonNull byte[] localId) {
        this.mLocalId = localId.clone();
    }

    /**
     * Returns an empty array, not null, on JSONException.
     */
    public byte[] toBytes(boolean ignoreLocalId) {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!ignoreLocalId) {
                jsonObj.put("localId", CommonUtil.toHexString(this.mLocalId));
            }
            jsonObj.put("ownerId", CommonUtil.toHexString(this.mOwnerId));
            jsonObj.put("authId", CommonUtil.toHexString(this.mAuthId));
            jsonObj.put("publicKey", CommonUtil.toHexString(this.mPublicKey));
            jsonObj.put("keyType", CommonUtil.toHexString(this.mKeyType));
            return CommonUtil.stringToBytes(jsonObj.toString());
        } catch (JSONException exception) {
            LogUtil.error(TAG, "toBytes JSONException");
            return new byte[0];
        }
    }

    /**
     * build returns the same instance each time, so setters called after build change objects
     * already handed out; unset fields stay null.
     */
    public static class Builder {
        public PeerPublicKey mPeerPublicKey;

        public Builder() {
            this.mPeerPublicKey = new PeerPublicKey();
        }

        public PeerPublicKey build() {
            return this.mPeerPublicKey;
        }

        public Builder setAuthId(@NonNull byte[] authId) {
            this.mPeerPublicKey.mAuthId = authId.clone();
            return this;
        }

        public Builder setKeyType(@NonNull byte[] keyType) {
            this.mPeerPublicKey.mKeyType = keyType.clone();
            return this;
        }

        public Builder setLocalId(@NonNull byte[] localId) {
            this.mPeerPublicKey.mLocalId = localId.clone();
            return this;
        }

        public Builder setOwnerId(@NonNull byte[] ownerId) {
            this.mPeerPublicKey.mOwnerId = ownerId.clone();
            return this;
        }

        public Builder setPublicKey(@NonNull byte[] publicKey) {
            this.mPeerPublicKey.mPublicKey = publicKey.clone();
            return this;
        }
    }
}
