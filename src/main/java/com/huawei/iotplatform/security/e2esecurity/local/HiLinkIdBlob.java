/*
 * Holds one identity record: an auth id, a public key, and a private key with two keys derived
 * from it. The private key and the derived keys stay in memory only as KeyStoreManager-encrypted
 * bytes, and the getters decrypt them on demand. A record is built in one of three ways: generated
 * fresh as a temporary id from a userId, imported from a pin-protected blob through the nested
 * HiLinkIdParser, or loaded back from the keystore. Every path wraps the private key with
 * KeyStoreManager.encrypt, then calls deriveDekAndKek, then clears its plaintext copies in
 * finally. Stored records sit under the authId string plus KEY_HI_LINK_ID, as version(4) +
 * public(32) + private(64) after an import and as public(32) + private(64) for a temporary id.
 */
package com.huawei.iotplatform.security.e2esecurity.local;

import static com.huawei.iotplatform.security.common.util.CommonUtil.bytesToInt;
import static com.huawei.iotplatform.security.common.util.CommonUtil.bytesToIntForLittleEndian;
import static com.huawei.iotplatform.security.common.util.CommonUtil.bytesToString8859;
import static com.huawei.iotplatform.security.common.util.CommonUtil.clearBytes;
import static com.huawei.iotplatform.security.common.util.CommonUtil.concatenateAll;
import static com.huawei.iotplatform.security.common.util.CommonUtil.copyByteArray;
import static com.huawei.iotplatform.security.common.util.CommonUtil.intToBytes;
import static com.huawei.iotplatform.security.common.util.CommonUtil.isEmpty;
import static com.huawei.iotplatform.security.common.util.CommonUtil.stringToBytes;
import static com.huawei.iotplatform.security.common.util.CommonUtil.stringToBytes8859;
import static com.huawei.iotplatform.security.common.util.HashUtils.sha256;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.crypto.AesCcm256Cipher;
import com.huawei.iotplatform.security.common.crypto.OpenSsl;
import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.local.assetexception.AssetNotFoundException;
import com.huawei.iotplatform.security.e2esecurity.local.assetexception.AssetUnknownException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.KeyStoreManager;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HiLinkId Blob
 */
public class HiLinkIdBlob {
    /**
     * Key suffix under which the temp auth id suffix is stored.
     */
    public static final String KEY_TEMP_AUTH_ID_SUFFIX = "temp_auth_id_suffix";

    public static final String TAG = "HiLinkIdBlob";

    /**
     * These sizes match the slices the load methods take from a stored record: 64 bytes of private
     * key and 32 bytes of public key.
     */
    public static final int PRIVATE_KEY_LENGTH = 64;

    public static final int PUBLIC_KEY_LENGTH = 32;

    /**
     * Appended to the authId string to form the keystore entry name for the stored key material.
     */
    public static final String KEY_HI_LINK_ID = "hilink_id";

    /**
     * The HMAC messages that derive the data key and the key key from the private key; changing
     * either changes every derived key.
     */
    public static final String DEK_FACTOR = "hichain_data_enc_key";

    public static final String KEK_FACTOR = "hichain_key_enc_key";

    /**
     * Derive dek and kek from the private key and store them encrypted in the blob.
     *
     * @param hiLinkIdBlob HiLink Id blob
     * @param privateKey private key
     * @throws AssetUnknownException unknown exception
     */
    public static void deriveDekAndKek(final HiLinkIdBlob hiLinkIdBlob,
            final byte[] privateKey) throws AssetUnknownException {
        // Declared outside the try so that finally can clear any plaintext that was produced
        // before a failure.
        byte[] dek = null;
        byte[] kek = null;
        try {
            // The dek is HMAC-SHA256 keyed with the private key over the DEK_FACTOR bytes, so it
            // is always 32 bytes and the same for the same private key.
            dek = hmacSha256(privateKey, stringToBytes(DEK_FACTOR));
            // Only the encrypted form is kept; if this encrypt fails, mEncryptedKek is never set
            // and the blob is left half filled.
            hiLinkIdBlob.mEncryptedDek = KeyStoreManager.getInstance().encrypt(dek);

            kek = hmacSha256(privateKey, stringToBytes(KEK_FACTOR));
            hiLinkIdBlob.mEncryptedKek = KeyStoreManager.getInstance().encrypt(kek);
        } catch (IotKeyStoreException ex1) {
            LogUtil.error(TAG, "derive dek and kek IotKeyStoreException " + ex1.getMessage());
            // Keystore errors reach callers only as AssetUnknownException, the same wrapper used
            // for HMAC failures.
            throw new AssetUnknownException(ex1);
        } finally {
            clearBytes(dek);
            clearBytes(kek);
        }
    }

    /**
     * Generate temp HiLink Identity
     *
     * @param userId user id
     * @return HiLinkIdBlob
     * @throws AssetUnknownException unknown exception
     */
    public static HiLinkIdBlob generateTempHiLinkId(@NonNull final byte[] userId)
            throws AssetUnknownException {
        // Held outside the try so that finally can wipe the private key and the key pair on
        // success and on failure alike.
        byte[] privateKey = null;
        OpenSsl.KeyPair keyPair = null;
        try {
            HiLinkIdBlob hiLinkIdBlob = new HiLinkIdBlob();

            // Generate the random auth id suffix.
            String authIdSuffix = UUID.randomUUID().toString().replace("-", "");
            // The UUID without hyphens is 32 hex characters, which becomes 32 bytes, so an 8-byte
            // userId gives a 40-byte mAuthId.
            hiLinkIdBlob.mAuthId = concatenateAll(userId, stringToBytes8859(authIdSuffix));
            // Records where the userId prefix ends inside mAuthId.
            hiLinkIdBlob.mUserIdLength = userId.length;

            // Generate the HiLink ID.
            keyPair = OpenSsl.generateEd25519KeyPair();
            // Keeps only the public key in plain form; the private key is wrapped below before it
            // is stored on the blob.
            hiLinkIdBlob.mPublicKey = keyPair.getPublicKey();
            privateKey = keyPair.getPrivateKey();
            hiLinkIdBlob.mEncryptedPrivateKey = KeyStoreManager.getInstance().encrypt(privateKey);

            // Store the auth id suffix and the key pair.
            KeyStoreManager.getInstance().save(bytesToString8859(userId)
                    + KEY_TEMP_AUTH_ID_SUFFIX, stringToBytes8859(authIdSuffix));
            // The temporary record is saved as public key followed by private key with no version
            // prefix, which is the layout loadTempHiLinkId reads back.
            KeyStoreManager.getInstance().save(bytesToString8859(hiLinkIdBlob.mAuthId) + KEY_HI_LINK_ID,
                    concatenateAll(hiLinkIdBlob.mPublicKey, privateKey));

            // Runs after both saves, so a failure here still leaves the keystore entries in place.
            deriveDekAndKek(hiLinkIdBlob, privateKey);
            return hiLinkIdBlob;
        } catch (IotKeyStoreException ex1) {
            LogUtil.error(TAG, "generate temp HiLink ID IotKeyStoreException "
                + ex1.getMessage());
            throw new AssetUnknownException(ex1);
        } finally {
            // The private key is wiped here after it has been written to the keystore and wrapped
            // into the blob.
            clearBytes(privateKey);
            if (keyPair != null) {
                keyPair.clear();
            }
        }
    }

    /**
     * Compute the HmacSHA256 of the data with the key.
     *
     * @param key key
     * @param data data
     * @return mac
     * @throws AssetUnknownException unknown exception
     */
    public static byte[] hmacSha256(byte[] key, byte[] data) throws AssetUnknownException {
        try {
            // A new Mac is created on each call, so callers share no state; the output is always
            // 32 bytes.
            Mac hmacSha = Mac.getInstance("hmacSHA256");
            // An empty or null key makes SecretKeySpec throw IllegalArgumentException, which is
            // not converted to AssetUnknownException.
            hmacSha.init(new SecretKeySpec(key, "hmacSHA256"));
            hmacSha.update(data);
            return hmacSha.doFinal();
        } catch (NoSuchAlgorithmException ex) {
            LogUtil.error(TAG, "hmac NoSuchAlgorithmException");
            throw new AssetUnknownException(ex);
        } catch (InvalidKeyException ex) {
            LogUtil.error(TAG, "hmac InvalidKeyException");
            throw new AssetUnknownException(ex);
        }
    }

    /**
     * Import HiLinkId
     *
     * @param hiLinkIdBlob HiLink Id blob
     * @param pinCode pin code
     * @return HiLink Id Blob
     * @throws AssetUnknownException unknown exception
     */
    public static HiLinkIdBlob importHiLinkId(final byte[] hiLinkIdBlob, final String pinCode)
            throws AssetUnknownException {
        HiLinkIdBlob newHiLinkIdBlob = new HiLinkIdBlob();
        // All decoding, decryption, storing and key derivation happen inside the parser, which
        // fills the new instance in place.
        HiLinkIdParser.parseHiLinkId(newHiLinkIdBlob, hiLinkIdBlob, pinCode);
        return newHiLinkIdBlob;
    }

    /**
     * Load HiLinkIdBlob
     *
     * @param authId auth id
     * @return HiLinkIdBlob
     * @throws AssetUnknownException unknown exception
     * @throws AssetNotFoundException can't find asset
     */
    public static HiLinkIdBlob loadHiLinkId(@NonNull final byte[] authId)
            throws AssetUnknownException, AssetNotFoundException {
        byte[] hiLinkIdInfo = null;
        byte[] privateKey = null;
        try {
            HiLinkIdBlob hiLinkIdBlob = new HiLinkIdBlob();
            // Cloned so that the caller can reuse or clear its own array without changing the
            // blob.
            hiLinkIdBlob.mAuthId = authId.clone();
            // Reads the entry that parseHiLinkId saved as version + public key + private key.
            hiLinkIdInfo = KeyStoreManager.getInstance().read(bytesToString8859(hiLinkIdBlob.mAuthId) + KEY_HI_LINK_ID);

            // An absent entry is reported as AssetNotFoundException, separate from a present but
            // malformed one.
            if (isEmpty(hiLinkIdInfo)) {
                LogUtil.warn(TAG, "load HiLink ID hiLinkIdInfo is empty");
                throw new AssetNotFoundException();
            }

            // 100 = 4-byte version + 32-byte public key + 64-byte private key; a shorter record
            // cannot be sliced.
            if (hiLinkIdInfo.length < 100) {
                LogUtil.error(TAG, "load HiLink ID hiLinkIdInfo is invalid");
                throw new AssetUnknownException(new IllegalArgumentException("hiLinkIdInfo is invalid"));
            }

            // The version is read from the first 4 bytes with bytesToInt, the same way intToBytes
            // wrote it in parseHiLinkId.
            hiLinkIdBlob.mPrimaryKeyVersion = bytesToInt(Arrays.copyOfRange(hiLinkIdInfo, 0, 4));
            LogUtil.warn(TAG, "load HiLink ID primary key version is " + hiLinkIdBlob.mPrimaryKeyVersion);

            hiLinkIdBlob.mPublicKey = Arrays.copyOfRange(hiLinkIdInfo, 4, 36);
            // Bytes 36 to 99; any bytes after 100 are ignored.
            privateKey = Arrays.copyOfRange(hiLinkIdInfo, 36, 100);
            // The plaintext private key is wrapped again for this instance and then wiped in
            // finally, together with the whole record it came from.
            hiLinkIdBlob.mEncryptedPrivateKey = KeyStoreManager.getInstance().encrypt(privateKey);
            deriveDekAndKek(hiLinkIdBlob, privateKey);
            return hiLinkIdBlob;
        } catch (IotKeyStoreException ex1) {
            LogUtil.error(TAG, "load HiLink ID IotKeyStoreException " + ex1.getMessage());
            throw new AssetUnknownException(ex1);
        } finally {
            // Clears the whole record read from the keystore as well, since it holds the private
            // key in plaintext.
            clearBytes(privateKey);
            clearBytes(hiLinkIdInfo);
        }
    }

    /**
     * Get temp HiLinkIdBlob
     *
     * @param userId user id
     * @return HiLinkIdBlob
     * @throws AssetUnknownException unknown exception
     * @throws AssetNotFoundException can't find asset
     */
    public static HiLinkIdBlob loadTempHiLinkId(@NonNull final byte[] userId)
            throws AssetUnknownException, AssetNotFoundException {
        byte[] hiLinkIdInfo = null;
        byte[] privateKey = null;
        try {
            HiLinkIdBlob hiLinkIdBlob = new HiLinkIdBlob();

            // The suffix is saved under the userId string plus KEY_TEMP_AUTH_ID_SUFFIX by
            // generateTempHiLinkId; without it the authId cannot be rebuilt.
            byte[] authIdSuffix = KeyStoreManager.getInstance().read(bytesToString8859(userId)
                    + KEY_TEMP_AUTH_ID_SUFFIX);
            if (isEmpty(authIdSuffix)) {
                LogUtil.warn(TAG, "the temp auth id suffix is empty");
                throw new AssetNotFoundException();
            }
            // This rebuilds the same userId + suffix authId that generateTempHiLinkId created, so
            // the entry name below matches the saved one.
            hiLinkIdBlob.mAuthId = concatenateAll(userId, authIdSuffix);
            hiLinkIdBlob.mUserIdLength = userId.length;
            hiLinkIdInfo = KeyStoreManager.getInstance().read(bytesToString8859(hiLinkIdBlob.mAuthId) + KEY_HI_LINK_ID);

            if (isEmpty(hiLinkIdInfo)) {
                LogUtil.warn(TAG, "load temp HiLink ID hiLinkIdInfo is empty");
                throw new AssetNotFoundException();
            }

            // 96 = 32-byte public key + 64-byte private key; unlike the imported layout, a
            // temporary record has no leading version, so mPrimaryKeyVersion stays 0.
            if (hiLinkIdInfo.length < 96) {
                LogUtil.error(TAG, "load temp HiLink ID hiLinkIdInfo is invalid");
                throw new AssetUnknownException(new IllegalArgumentException("hiLinkIdInfo is invalid"));
            }

            // Offsets are shifted by 4 compared with loadHiLinkId because there is no version
            // field.
            hiLinkIdBlob.mPublicKey = Arrays.copyOfRange(hiLinkIdInfo, 0, 32);
            privateKey = Arrays.copyOfRange(hiLinkIdInfo, 32, 96);
            hiLinkIdBlob.mEncryptedPrivateKey = KeyStoreManager.getInstance().encrypt(privateKey);
            deriveDekAndKek(hiLinkIdBlob, privateKey);
            return hiLinkIdBlob;
        } catch (IotKeyStoreException ex1) {
            LogUtil.error(TAG, "load temp HiLink ID IotKeyStoreException " + ex1.getMessage());
            throw new AssetUnknownException(ex1);
        } finally {
            clearBytes(privateKey);
            clearBytes(hiLinkIdInfo);
        }
    }

    /**
     * Clear
     */
    public void clear() {
        // mAuthId is left in place on purpose, because destroy calls this method first and then
        // still needs mAuthId to name the keystore entry.
        clearBytes(mEncryptedPrivateKey);
        clearBytes(mEncryptedDek);
        clearBytes(mEncryptedKek);
        clearBytes(mPublicKey);
    }

    /**
     * Destroy asset
     */
    public void destroy() {
        // Clears the in-memory fields first; a keystore failure after that is only logged and is
        // not thrown.
        clear();

        // Remove asset from keystore
        try {
            // Removes only the hilink_id entry; the temp auth id suffix entry is not touched here.
            KeyStoreManager.getInstance().remove(bytesToString8859(mAuthId) + KEY_HI_LINK_ID);
        } catch (IotKeyStoreException ex1) {
            LogUtil.error(TAG, "destroy HiLink ID IotKeyStoreException " + ex1.getMessage());
        }
    }

    /**
     * Get authId of the asset
     *
     * @return authId
     */
    public byte[] getAuthId() {
        // Returns an empty array, not null, before any auth id is set; the copy keeps callers from
        // changing the field.
        return mAuthId == null ? new byte[0] : mAuthId.clone();
    }

    /**
     * Get dek
     *
     * @return dek
     * @throws AssetUnknownException unknown exception
     */
    public byte[] getDek() throws AssetUnknownException {
        try {
            // Decrypts on each call; the plaintext returned belongs to the caller.
            return KeyStoreManager.getInstance().decrypt(mEncryptedDek);
        } catch (IotKeyStoreException ex1) {
            LogUtil.error(TAG, "get dek IotKeyStoreException " + ex1.getMessage());
            throw new AssetUnknownException(ex1);
        }
    }

    /**
     * Get kek
     *
     * @return kek
     * @throws AssetUnknownException unknown exception
     */
    public byte[] getKek() throws AssetUnknownException {
        try {
            return KeyStoreManager.getInstance().decrypt(mEncryptedKek);
        } catch (IotKeyStoreException ex1) {
            LogUtil.error(TAG, "get kek IotKeyStoreException " + ex1.getMessage());
            throw new AssetUnknownException(ex1);
        }
    }

    /**
     * Get primary key version of the asset
     *
     * @return primary key version
     */
    public int getPrimaryKeyVersion() {
        // It is 0 for temporary ids and otherwise the value read from the record or blob header.
        return mPrimaryKeyVersion;
    }

    /**
     * Get private key
     *
     * @return private key
     * @throws AssetUnknownException unknown exception
     */
    public byte[] getPrivateKey() throws AssetUnknownException {
        try {
            // Returns the plaintext private key; the blob itself keeps only mEncryptedPrivateKey.
            return KeyStoreManager.getInstance().decrypt(mEncryptedPrivateKey);
        } catch (IotKeyStoreException ex1) {
            LogUtil.error(TAG, "get private key IotKeyStoreException " + ex1.getMessage());
            throw new AssetUnknownException(ex1);
        }
    }

    /**
     * Get public key
     *
     * @return public key
     */
    public byte[] getPublicKey() {
        // Returns an empty array before a key is set, and a copy otherwise, so clear() on this
        // blob does not affect arrays already handed out.
        return mPublicKey == null ? new byte[0] : mPublicKey.clone();
    }

    /**
     * HiLinkIdParser
     */
    public static class HiLinkIdParser {
        public static final String TAG = "HiLinkIdParser";

        /**
         * The number of HMAC rounds in pbkdf2WithHmacSha256, counting the first one.
         */
        public static final int ITERATION_COUNT = 10000;

        public static final int DERIVED_KEY_LENGTH_IN_BYTES = 32;

        /**
         * Field widths in the imported blob: 1-byte length prefixes in the header and 4-byte
         * version, type and length words.
         */
        public static final int LENGTH_BYTES = 1;

        public static final int ASSET_LENGTH_BYTES = 4;

        public static final int ASSET_TYPE_BYTES = 4;

        /**
         * The number of bytes skipped after the version before the authId length byte.
         */
        public static final int AUTH_ID_LENGTH_OFFSET = 2;

        /**
         * Offsets into the decrypted plaintext: the public key is bytes 128 to 159 and the private
         * key is bytes 160 to 223.
         */
        public static final int PUBLIC_KEY_OFFSET = 128;

        public static final int PRIVATE_KEY_OFFSET = 160;

        /**
         * Parse HiLinkId local
         *
         * @param hiLinkIdBlob the locally loaded asset container that is used to build.
         * @param blob the asset data.
         * @param pinCode the pin code.
         * @throws AssetUnknownException unknown exception
         */
        public static void parseHiLinkId(@NonNull final HiLinkIdBlob hiLinkIdBlob,
                                         @NonNull final byte[] blob, String pinCode)
                throws AssetUnknownException {
            // Declared outside the try so that the plaintext, the private key and the pin-derived
            // key are wiped even when decryption or storage fails.
            byte[] out = null;
            byte[] derivedKey = null;
            byte[] privateKey = null;
            try {
                // One shared cursor that the header and parseBlob calls advance in turn, so the
                // reads must happen in this order.
                final AtomicInteger readLength = new AtomicInteger(0);

                // Read the header.
                parseHiLinkIdExtension(hiLinkIdBlob, readLength, blob);

                // Build the associated data from the header.
                byte[] associatedData = readBytes(blob, ASSET_LENGTH_BYTES, readLength.get() - ASSET_LENGTH_BYTES);
                // The associated data is the SHA-256 of a fixed string prefix followed by the
                // SHA-256 of the header bytes after the version, so any change to the header makes
                // decryption fail.
                associatedData = sha256(concatenateAll(stringToBytes("86310d18-5659-47c9-b212-841a3ca4f814"),
                        sha256(associatedData)));

                // Read the salt used to derive the key.
                final byte[] salt = parseBlob(blob, readLength);

                // The four sections follow the header in this order: salt, ciphertext, IV, tag.
                final byte[] cipherText = parseBlob(blob, readLength);
                final byte[] iv = parseBlob(blob, readLength);
                final byte[] tag = parseBlob(blob, readLength);

                // Derive the key and decrypt.
                derivedKey = pbkdf2WithHmacSha256(pinCode, salt);
                // The pieces are joined as IV, then ciphertext, then tag before they are passed to
                // the cipher together with the pin-derived key.
                out = AesCcm256Cipher.decrypt(concatenateAll(iv, cipherText, tag), derivedKey, associatedData);

                // 224 is the end of the private key slice, so a shorter plaintext cannot be
                // sliced.
                if (out.length < 224) {
                    LogUtil.error(TAG, "parse HiLink ID plainText length is invalid "
                            + out.length);
                    throw new AssetUnknownException(
                            new IllegalArgumentException("parse HiLink ID plainText length is invalid"));
                }

                // Bytes outside 128 to 223 of the plaintext are not kept.
                hiLinkIdBlob.mPublicKey = Arrays.copyOfRange(out, PUBLIC_KEY_OFFSET, PRIVATE_KEY_OFFSET);
                privateKey = Arrays.copyOfRange(out, PRIVATE_KEY_OFFSET, 224);
                hiLinkIdBlob.mEncryptedPrivateKey = KeyStoreManager.getInstance().encrypt(privateKey);
                // Writes version + public key + private key (4 + 32 + 64 = 100 bytes), which is
                // the record loadHiLinkId later expects.
                KeyStoreManager.getInstance().save(bytesToString8859(hiLinkIdBlob.mAuthId) + KEY_HI_LINK_ID,
                        concatenateAll(intToBytes(hiLinkIdBlob.mPrimaryKeyVersion),
                                hiLinkIdBlob.mPublicKey, privateKey));

                // Derivation runs after the save, so a keystore failure here leaves the saved
                // entry behind.
                deriveDekAndKek(hiLinkIdBlob, privateKey);
                LogUtil.info(TAG, "parse HiLink ID success");
            } catch (IotKeyStoreException | CipherException ex1) {
                LogUtil.error(TAG, "parse HiLink ID Exception " + ex1.getMessage());
                throw new AssetUnknownException(ex1);
            } finally {
                // Order does not matter here; each buffer is independent, and derivedKey is null
                // if key derivation failed.
                clearBytes(out);
                clearBytes(privateKey);
                clearBytes(derivedKey);
            }
        }

        /**
         * Reads the header and leaves readLength at its end. Trace for authId length n, remind
         * length r and remote length m: version at 0 to 3, bytes 4 and 5 skipped, n at 6, authId
         * at 7 to 6+n, r at 7+n, remote length at 8+n+r, and the cursor ends at 9+n+r+m; for
         * example n=16, r=m=0 ends at 25.
         */
        public static void parseHiLinkIdExtension(@NonNull final HiLinkIdBlob hiLinkIdBlob,
                                                   @NonNull final AtomicInteger readLength,
                                                   @NonNull final byte[] blob)
                throws AssetUnknownException {
            // Read the primary key version.
            hiLinkIdBlob.mPrimaryKeyVersion = readInt(blob, readLength.getAndAdd(ASSET_LENGTH_BYTES), ASSET_LENGTH_BYTES);
            // getAndAdd reads at offset 0 and then moves the cursor to 4; the later reads use
            // addAndGet, which moves first and then reads.
            LogUtil.info(TAG, "parse HiLink ID primary key version is " + hiLinkIdBlob.mPrimaryKeyVersion);

            // Read the authId.
            final int authIdLength = readInt(blob, readLength.addAndGet(AUTH_ID_LENGTH_OFFSET), LENGTH_BYTES);
            // A length byte larger than the rest of the blob makes readBytes throw.
            hiLinkIdBlob.mAuthId = readBytes(blob, readLength.addAndGet(LENGTH_BYTES), authIdLength);

            // Skip those fields which are not needed.
            final int mRemindPinEnumValue = readInt(blob, readLength.addAndGet(authIdLength), LENGTH_BYTES);
            // Steps past the remind length byte; the following addAndGet then skips its r bytes of
            // value without reading them.
            readLength.addAndGet(LENGTH_BYTES);
            // The same skip pattern for the remote pin field: read its length byte, then step over
            // the byte and its m bytes of value.
            final int mRemotePinEnumValue = readInt(blob, readLength.addAndGet(mRemindPinEnumValue), LENGTH_BYTES);
            readLength.addAndGet(LENGTH_BYTES);
            readLength.addAndGet(mRemotePinEnumValue);
        }

        // Read the blob. The blob consists of a 4 bytes type field, a 4 bytes little endian integer
        // representing the length of the following byte data, and the byte data.
        public static byte[] parseBlob(@NonNull final byte[] blob, @NonNull final AtomicInteger readLength)
                throws AssetUnknownException {
            // The first addAndGet skips the 4-byte type, so the length is read from the next 4
            // bytes; with the cursor at 25, the type is bytes 25 to 28, the length is bytes 29 to
            // 32 and the data starts at 33.
            final int length = readIntForLittleEndian(
                    blob, readLength.addAndGet(ASSET_LENGTH_BYTES), ASSET_LENGTH_BYTES);
            // A negative length or one that runs past the end is rejected by readBytes before any
            // copy is made.
            final byte[] data = readBytes(blob, readLength.addAndGet(ASSET_LENGTH_BYTES), length);
            // Leaves the cursor at the start of the next section's type field.
            readLength.addAndGet(length);
            return data;
        }

        /**
         * Derives a 32-byte key from the pin in the way PBKDF2 does with HMAC-SHA256 for one
         * block: U1 = HMAC(pin, salt || intToBytes(1)), each further U is the HMAC of the one
         * before it, and the result is U1 XOR U2 XOR ... XOR U10000.
         */
        public static byte[] pbkdf2WithHmacSha256(@NonNull final String pinCode, final byte[] salt)
                throws CipherException {
            final byte[] result = new byte[DERIVED_KEY_LENGTH_IN_BYTES];
            // result collects the XOR and out is the array that is returned; the 32-byte length
            // matches the HMAC-SHA256 output.
            final byte[] out = new byte[DERIVED_KEY_LENGTH_IN_BYTES];

            try {
                // The pin bytes act as the HMAC key in every round.
                final byte[] secretKey = stringToBytes(pinCode);

                // Generate the digest of the key.
                final byte[] digest = hmacSha256(secretKey, concatenateAll(salt, intToBytes(1)));
                // result starts as U1, so the loop below only adds rounds 2 to ITERATION_COUNT.
                if (!copyByteArray(digest, 0, result, 0, DERIVED_KEY_LENGTH_IN_BYTES)) {
                    throw new CipherException("pbkdf2WithHmacSha256 first digest is invalid");
                }

                // Xor the interim value into the result.
                for (int i = 1; i < ITERATION_COUNT; ++i) {
                    // Signing the digest with secretKey.
                    byte[] temp = hmacSha256(stringToBytes(pinCode), digest);
                    // digest is overwritten in place with each round's value, which becomes the
                    // message for the next round.
                    if (!copyByteArray(temp, 0, digest, 0, DERIVED_KEY_LENGTH_IN_BYTES)) {
                        throw new CipherException("pbkdf2WithHmacSha256 second digest is invalid");
                    }

                    // Xor the result.
                    for (int j = 0; j < DERIVED_KEY_LENGTH_IN_BYTES; ++j) {
                        // Each round's 32 bytes are XORed into the running result.
                        result[j] = (byte) (result[j] ^ digest[j]);
                    }
                }

                // Copy the result.
                if (!copyByteArray(result, 0, out, 0, DERIVED_KEY_LENGTH_IN_BYTES)) {
                    throw new CipherException("pbkdf2WithHmacSha256 out buffer is invalid");
                }
                return out;
            } catch (AssetUnknownException ex1) {
                // HMAC failures come out as CipherException, which parseHiLinkId turns back into
                // AssetUnknownException.
                throw new CipherException("pbkdf2WithHmacSha256 AssetUnknownException " + ex1.getMessage());
            }
        }

        public static byte[] readBytes(@NonNull final byte[] blob, final int offset, final int length)
                throws AssetUnknownException {
            // The bound is written as blob.length - length < offset; for example, a 10-byte blob
            // at offset 8 allows a length of at most 2.
            if (length < 0 || blob.length - length < offset) {
                throw new AssetUnknownException(
                        new IllegalArgumentException("readBytes invalid parameters"));
            }
            // Returns a new array; a length of 0 gives an empty array.
            return Arrays.copyOfRange(blob, offset, offset + length);
        }

        public static int readInt(@NonNull final byte[] blob, final int offset, final int length)
                throws AssetUnknownException {
            // Rejects any read that would run past the end of the blob; with a 1-byte length this
            // checks a single byte.
            if (blob.length < offset + length) {
                throw new AssetUnknownException(
                        new IllegalArgumentException("readInt invalid parameters"));
            }
            return bytesToInt(Arrays.copyOfRange(blob, offset, offset + length));
        }

        /**
         * The same bounds check as readInt, but the bytes are decoded little endian, which is how
         * the length word in each parseBlob section is stored.
         */
        public static int readIntForLittleEndian(@NonNull final byte[] blob, final int offset, final int length)
                throws AssetUnknownException {
            if (blob.length < offset + length) {
                throw new AssetUnknownException(
                        new IllegalArgumentException("readIntForLittleEndian invalid parameters"));
            }
            return bytesToIntForLittleEndian(Arrays.copyOfRange(blob, offset, offset + length));
        }
    }

    /**
     * Encrypted with KeyStoreManager; plaintext only comes back out through the getters.
     */
    public byte[] mEncryptedPrivateKey;

    public byte[] mEncryptedDek;

    public byte[] mEncryptedKek;

    /**
     * The identity key: userId + suffix for temporary ids, or the authId read from the header on
     * import; its string form names the keystore entries.
     */
    public byte[] mAuthId;

    public byte[] mPublicKey;

    /**
     * Written back in front of the key material when parseHiLinkId saves the record.
     */
    public int mPrimaryKeyVersion = 0;

    /**
     * Set by the temp-id paths here; the import and load paths in this file leave it at 0.
     */
    public int mUserIdLength = 0;
}
