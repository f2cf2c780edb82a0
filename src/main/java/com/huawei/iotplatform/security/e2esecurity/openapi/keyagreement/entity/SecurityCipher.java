/*
 * Holds a negotiated session key and HMAC key, each kept only in keystore-encrypted form, and uses
 * them to seal and check command messages. The constructor decrypts the key material once and
 * splits it into an encryption key and an HMAC key, using an optional leading version byte to pick
 * the layout. It then re-encrypts each key separately. Every later operation decrypts only the key
 * it needs from the keystore, per call, and clears the plain copy in a finally block. Two message
 * formats are built and checked: one MACs the timestamp joined to the Base64 ciphertext, the other
 * MACs the JSON body and takes its sequence number from SessionManager, which verifyCommand
 * updates on receipt.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.crypto.Cipher;
import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.KeyVersion;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.KeyStoreManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.SessionManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SessionException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Security cipher.
 */
public class SecurityCipher {
    public static final String TAG = "SecurityCipher";

    /**
     * JSON field names shared by the builders and the parsers; the signed text in signCommand and
     * verifyCommand includes these keys, so both sides must use identical names for the HMAC to
     * match.
     */
    public static final String PHONE_UUID = "puuid";
    public static final String TIMESTAMP = "timestamp";
    public static final String DATA = "data";
    public static final String HMAC = "hmac";
    public static final String SEQUENCE_NUM = "seqNum";

    /**
     * Keystore-encrypted AES session key. It stays null if the constructor returned early or
     * caught an error, and destroy passes it to CommonUtil.clearBytes.
     */
    public byte[] mSessionKeyEncrypted;
    /**
     * Keystore-encrypted HMAC-SHA256 key, built, stored and cleared alongside the session key.
     */
    public byte[] mHmacKeyEncrypted;

    /**
     * Create security cipher.
     *
     * @param encryptedSessionKey the encrypted session key
     */
    public SecurityCipher(@NonNull byte[] encryptedSessionKey) {
        // All three plain buffers start null so the finally block can clear whatever was assigned
        // before an early return or exception.
        byte[] decryptedSessionKey = null;
        byte[] sessionKey = null;
        byte[] hmacKey = null;

        try {
            // The constructor never throws on bad input; each failure is logged and returns,
            // leaving both encrypted fields null.
            if (CommonUtil.isEmpty(encryptedSessionKey)) {
                LogUtil.error(TAG, "the encrypted session key is empty");
                return;
            }

            try {
                decryptedSessionKey = KeyStoreManager.getInstance().decrypt(encryptedSessionKey);
                if (CommonUtil.isEmpty(decryptedSessionKey)) {
                    LogUtil.error(TAG, "the decrypted session key is empty");
                    return;
                }

                // Material shorter than the default derived length cannot hold both keys in either
                // layout.
                if (decryptedSessionKey.length < KeyVersion.VERSION_DEFAULT.getDerivedKeyLen()) {
                    LogUtil.error(TAG, "the decrypted session key length is invalid");
                    return;
                }

                boolean isNewProtocol = false;
                KeyVersion keyVersion = KeyVersion.VERSION_DEFAULT;
                // Layout rule: with a default derived length D, an array of exactly D bytes has no
                // version byte and its keys start at offset 0. An array of D+1 or more bytes is
                // read as a version byte at index 0 followed by that version's keys.
                if (decryptedSessionKey.length > KeyVersion.VERSION_DEFAULT.getDerivedKeyLen()) {
                    keyVersion = KeyVersion.getKeyVersion(decryptedSessionKey[0]);
                    if (keyVersion == KeyVersion.UNKNOWN) {
                        LogUtil.error(TAG, "the key version is unknown");
                        return;
                    }

                    // The chosen version's derived length plus one byte for the version itself
                    // must fit in the array.
                    if (decryptedSessionKey.length < keyVersion.getDerivedKeyLen() + 1) {
                        LogUtil.error(TAG, "the session key length is invalid");
                        return;
                    }

                    isNewProtocol = true;
                }

                if (isNewProtocol) {
                    // The encryption key starts right after the version byte and the HMAC key
                    // follows it directly. readBytes throws CipherException if the version's key
                    // lengths run past the array end, and the catch below turns that into a logged
                    // return.
                    sessionKey = readBytes(decryptedSessionKey, 1, keyVersion.getEncryptionKeyLen());
                    hmacKey = readBytes(decryptedSessionKey, 1 + keyVersion.getEncryptionKeyLen(), keyVersion.getHmacKeyLen());
                } else {
                    // Legacy layout: the encryption key occupies the first bytes and the HMAC key
                    // immediately follows, both sized by VERSION_DEFAULT.
                    sessionKey = readBytes(decryptedSessionKey, 0, keyVersion.getEncryptionKeyLen());
                    hmacKey = readBytes(decryptedSessionKey, keyVersion.getEncryptionKeyLen(), keyVersion.getHmacKeyLen());
                }

                // Each key is re-encrypted on its own, so encrypt and decrypt never need the HMAC
                // key and hmac never needs the session key.
                mSessionKeyEncrypted = KeyStoreManager.getInstance().encrypt(sessionKey);
                mHmacKeyEncrypted = KeyStoreManager.getInstance().encrypt(hmacKey);
            } catch (IotKeyStoreException e) {
                // Keystore and slicing errors are logged and swallowed, so callers cannot tell
                // from construction alone whether the keys were set.
                LogUtil.error(TAG, "build SecurityCipher IotKeyStoreException, " + e.getMessage());
            } catch (CipherException e) {
                LogUtil.error(TAG, "build SecurityCipher CipherException, " + e.getMessage());
            }
        } finally {
            // Plain key copies are wiped on every exit path, including the early returns above.
            CommonUtil.clearBytes(sessionKey);
            CommonUtil.clearBytes(hmacKey);
            CommonUtil.clearBytes(decryptedSessionKey);
        }
    }

    /**
     * Returns a copy of readLen bytes starting at srcPos. Ranges past the end are rejected here
     * rather than letting Arrays.copyOfRange pad the result with zeros.
     */
    private byte[] readBytes(@NonNull byte[] src, int srcPos, int readLen) throws CipherException {
        if ((src.length < srcPos + readLen)) {
            throw new CipherException("readBytes invalid parameters");
        }
        return Arrays.copyOfRange(src, srcPos, srcPos + readLen);
    }

    /**
     * The function decrypts the cipher_data.
     *
     * @param cipherData The encrypted data.
     * @return The decrypted data.
     * @throws CipherException Throws CipherException when decrypt failed.
     */
    public byte[] decrypt(@NonNull byte[] cipherData) throws CipherException {
        byte[] sessionKey = null;

        try {
            // The session key is decrypted for this call only and cleared in finally, even when
            // aesDecrypt throws.
            sessionKey = KeyStoreManager.getInstance().decrypt(mSessionKeyEncrypted);
            return Cipher.aesDecrypt(cipherData, sessionKey);
        } catch (IotKeyStoreException e) {
            LogUtil.error(TAG, "keystore decrypt session key error");
            // Keystore failures reach callers as CipherException, the only checked exception the
            // public methods of this class declare.
            throw new CipherException("keystore decrypt session key error");
        } finally {
            CommonUtil.clearBytes(sessionKey);
        }
    }

    /**
     * Destroy the security cipher.
     */
    public void destroy() {
        // Clears both encrypted key buffers, which are the only key material this object keeps
        // between calls.
        CommonUtil.clearBytes(mSessionKeyEncrypted);
        CommonUtil.clearBytes(mHmacKeyEncrypted);
    }

    /**
     * Encrypt plain data.
     *
     * @param plainData the plain data to encrypt
     * @return the encrypted data
     * @throws CipherException Throws CipherException when encrypt failed.
     */
    public byte[] encrypt(@NonNull byte[] plainData) throws CipherException {
        byte[] sessionKey = null;

        try {
            // Same per-call decrypt, use and clear pattern as decrypt, applied to the session key.
            sessionKey = KeyStoreManager.getInstance().decrypt(mSessionKeyEncrypted);
            return Cipher.aesEncrypt(plainData, sessionKey);
        } catch (IotKeyStoreException e) {
            LogUtil.error(TAG, "keystore encrypt session key error");
            throw new CipherException("keystore encrypt session key error");
        } finally {
            CommonUtil.clearBytes(sessionKey);
        }
    }

    /**
     * Generate sensitive command string.
     *
     * @param command Input sensitive command
     * @return the sensitive command string
     * @throws CipherException generate failed
     */
    public String generateSensitiveCommand(@NonNull SensitiveCommand command) throws CipherException {
        if (command == null) {
            LogUtil.error(TAG, "generateSensitiveCommand param command is null");
            throw new CipherException("param command is null");
        }
        // This format requires the phone UUID and the timestamp. The output JSON carries puuid,
        // timestamp, data as Base64 ciphertext, and hmac.
        if (TextUtils.isEmpty(command.getPhoneUuid()) || TextUtils.isEmpty(command.getTimestamp())) {
            LogUtil.error(TAG, "generateSensitiveCommand param command is invalid");
            throw new CipherException("param command is invalid");
        }

        try {
            byte[] cipherData = encrypt(command.getCommandData().getBytes(StandardCharsets.UTF_8));

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(PHONE_UUID, command.getPhoneUuid());
            jsonObject.put(TIMESTAMP, command.getTimestamp());

            String cipherDataBase64 = Base64.encodeToString(cipherData, Base64.NO_WRAP);
            jsonObject.put(DATA, cipherDataBase64);

            // The MAC covers the timestamp string joined to the Base64 ciphertext text, not the
            // raw bytes. For example, timestamp "100" and data "QUJD" give "100QUJD".
            // parseSensitiveCommandRsp rebuilds the same string to check it.
            String toHmac = command.getTimestamp() + cipherDataBase64;
            // NO_WRAP keeps both Base64 values on one line with no inserted line breaks.
            String hmac = Base64.encodeToString(hmac(toHmac.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            jsonObject.put(HMAC, hmac);
            return jsonObject.toString();
        } catch (JSONException e) {
            LogUtil.error(TAG, "generateSensitiveCommand generate sensitive json command error");
            throw new CipherException("generateSensitiveCommand generate sensitive json command error");
        }
    }

    /**
     * Calculate the hmac of message.
     *
     * @param message The message.
     * @return The hmac.
     * @throws CipherException Throws CipherException when calculate  failed.
     */
    public byte[] hmac(byte[] message) throws CipherException {
        // Empty input is rejected before any key is decrypted from the keystore.
        if (CommonUtil.isEmpty(message)) {
            LogUtil.error(TAG, "input message is empty");
            throw new CipherException("input message is empty");
        }
        byte[] hmacKey = null;
        try {
            // A new Mac is created for every call, so no MAC state is shared between calls. The
            // HMAC key is decrypted per call and cleared in finally.
            Mac mac = Mac.getInstance("hmacSHA256");
            hmacKey = KeyStoreManager.getInstance().decrypt(mHmacKeyEncrypted);
            SecretKeySpec secretKeySpec = new SecretKeySpec(hmacKey, "hmacSHA256");
            mac.init(secretKeySpec);
            mac.update(message);
            return mac.doFinal();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error(TAG, "wrong algorithm");
            throw new CipherException("wrong algorithm");
        } catch (InvalidKeyException e) {
            LogUtil.error(TAG, "wrong hmac key");
            throw new CipherException("wrong hmac key");
        } catch (IotKeyStoreException e) {
            LogUtil.error(TAG, "keystore decrypt hmac key error");
            throw new CipherException("keystore decrypt hmac key error");
        } finally {
            CommonUtil.clearBytes(hmacKey);
        }
    }

    /**
     * Parse response of sensitive command, check hmac.
     *
     * @param response Input response of sensitive command
     * @return the plain response data
     * @throws CipherException parse failed
     */
    public String parseSensitiveCommandRsp(@NonNull String response) throws CipherException {
        if (response == null) {
            LogUtil.error(TAG, "parseSensitiveCommandRsp response is null");
            throw new CipherException("parseSensitiveCommandRsp response is null");
        }

        try {
            // getString throws JSONException when a field is absent, which is reported below as
            // CipherException. The emptiness check handles fields that are present but empty.
            JSONObject jsonObject = new JSONObject(response);
            String timestamp = jsonObject.getString(TIMESTAMP);
            String signatureBase64 = jsonObject.getString(HMAC);
            String cipherDataBase64 = jsonObject.getString(DATA);
            if (TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(signatureBase64) || TextUtils.isEmpty(cipherDataBase64)) {
                LogUtil.error(TAG, "parseSensitiveCommandRsp invalid response");
                throw new CipherException("parseSensitiveCommandRsp invalid response");
            }

            // The MAC is checked before any decryption, over the same timestamp plus Base64 string
            // that the sender built.
            String toCheckHmac = timestamp + cipherDataBase64;
            byte[] actualHmac = hmac(toCheckHmac.getBytes(StandardCharsets.UTF_8));
            // The received signature is decoded with Base64.DEFAULT, which also accepts wrapped
            // input, and is then compared byte for byte.
            byte[] expectHmac = Base64.decode(signatureBase64, Base64.DEFAULT);
            if (!Arrays.equals(actualHmac, expectHmac)) {
                LogUtil.error(TAG, "parseSensitiveCommandRsp check hmac failed");
                throw new CipherException("parseSensitiveCommandRsp check hmac failed");
            }

            byte[] cipherData = Base64.decode(cipherDataBase64, Base64.DEFAULT);
            byte[] plainData = decrypt(cipherData);
            return new String(plainData, StandardCharsets.UTF_8);
        } catch (JSONException e) {
            LogUtil.error(TAG, "parseSensitiveCommandRsp parse response json error");
            throw new CipherException("parseSensitiveCommandRsp parse response json error");
        }
    }

    /**
     * Signed sensitive command string.
     *
     * @param sessionId Input session ID
     * @param userId User ID
     * @param command Input sensitive command
     * @return the sensitive command string
     * @throws CipherException generate failed
     */
    public String signCommand(@NonNull String sessionId, String userId, @NonNull SensitiveCommand command) throws CipherException {
        LogUtil.info(TAG, "signCommand");
        if (command == null) {
            LogUtil.error(TAG, "signCommand param command is null");
            throw new CipherException("signCommand param command is null");
        }
        // This format requires command data and the phone UUID; the timestamp is not used.
        if (TextUtils.isEmpty(command.getCommandData()) || TextUtils.isEmpty(command.getPhoneUuid())) {
            LogUtil.error(TAG, "signCommand param command is invalid");
            throw new CipherException("signCommand param command is invalid");
        }
        try {
            byte[] cipherData = encrypt(command.getCommandData().getBytes(StandardCharsets.UTF_8));

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(PHONE_UUID, command.getPhoneUuid());
            // The sequence number comes from SessionManager for this session and user and is sent
            // as a decimal string.
            String sequenceNum = "" + SessionManager.getInstance().getSendSequenceNumber(sessionId, userId);
            jsonObject.put(SEQUENCE_NUM, sequenceNum);

            String cipherDataBase64 = Base64.encodeToString(cipherData, Base64.NO_WRAP);
            jsonObject.put(DATA, cipherDataBase64);
            // The signed bytes are the JSON text of puuid, seqNum and data with every backslash
            // removed. The hmac field is added to the same object only afterwards, so the MAC
            // never covers itself. Removing backslashes drops the escapes org.json writes, for
            // example before a '/' that Base64 text may contain.
            byte[] signData = jsonObject.toString().replaceAll("\\\\", "").getBytes(StandardCharsets.UTF_8);
            // The Base64 MAC of the signed bytes is added last, so it appears in the returned JSON
            // but not in the signed text.
            String signature = Base64.encodeToString(hmac(signData), Base64.NO_WRAP);
            jsonObject.put(HMAC, signature);
            return jsonObject.toString();
        } catch (JSONException e) {
            LogUtil.error(TAG, "generate sensitive json command error");
            throw new CipherException("generate sensitive json command error");
        } catch (SessionException e) {
            LogUtil.error(TAG, "get sequence number error : " + e.getMessage());
            throw new CipherException("get sequence number error : " + e.getMessage());
        }
    }

    /**
     * Verify response of sensitive command.
     *
     * @param sessionId Input session ID
     * @param userId User ID
     * @param response Response string
     * @return the verified plain response data string
     * @throws CipherException parse or verify failed
     */
    public String verifyCommand(@NonNull String sessionId, String userId, @NonNull String response) throws CipherException {
        LogUtil.info(TAG, "verifyCommand");
        if (response == null) {
            LogUtil.error(TAG, "verifyCommand response is null");
            throw new CipherException("verifyCommand response is null");
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            String sequenceNum = jsonObject.getString(SEQUENCE_NUM);
            String puuid = jsonObject.getString(PHONE_UUID);
            String signatureBase64 = jsonObject.getString(HMAC);
            String cipherDataBase64 = jsonObject.getString(DATA);
            // Only seqNum, hmac and data must be non-empty. puuid is copied into the rebuilt
            // object as read.
            if (TextUtils.isEmpty(sequenceNum) || TextUtils.isEmpty(signatureBase64) || TextUtils.isEmpty(cipherDataBase64)) {
                LogUtil.error(TAG, "verifyCommand invalid response");
                throw new CipherException("verifyCommand invalid response");
            }
            // Rebuilds the signed object with the same three fields added in the same order as
            // signCommand and strips backslashes the same way. Both sides then MAC the same text
            // when their JSON serialization matches.
            JSONObject defaultSigObj = new JSONObject();
            defaultSigObj.put(PHONE_UUID, puuid);
            defaultSigObj.put(SEQUENCE_NUM, sequenceNum);
            defaultSigObj.put(DATA, cipherDataBase64);
            byte[] actualData = defaultSigObj.toString().replaceAll("\\\\", "").getBytes(StandardCharsets.UTF_8);
            byte[] actualHmac = hmac(actualData);
            byte[] expectHmac = Base64.decode(signatureBase64, Base64.DEFAULT);
            if (!Arrays.equals(actualHmac, expectHmac)) {
                LogUtil.error(TAG, "check hmac failed");
                throw new CipherException("check hmac failed");
            }
            // The sequence number is parsed and stored only after the MAC check passes, and before
            // decryption. A non-numeric value raises NumberFormatException, which is mapped to
            // CipherException below.
            long realSequenceNumber = Long.parseLong(sequenceNum);
            SessionManager.getInstance().setReceiveSequenceNumber(sessionId, userId, realSequenceNumber);
            byte[] cipherData = Base64.decode(cipherDataBase64, Base64.DEFAULT);
            byte[] plainData = decrypt(cipherData);
            return new String(plainData, StandardCharsets.UTF_8);
        } catch (JSONException e) {
            LogUtil.error(TAG, "parse response json error");
            throw new CipherException("parse response json error");
        } catch (NumberFormatException e) {
            LogUtil.error(TAG, "parse sequenceNumber string to long error");
            throw new CipherException("parse sequenceNumber string to long error");
        } catch (SessionException e) {
            LogUtil.error(TAG, "session exception : " + e.getMessage());
            // SessionException from either sequence-number call is rethrown as CipherException
            // with its message appended.
            throw new CipherException("session exception : " + e.getMessage());
        }
    }
}
