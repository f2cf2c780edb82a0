/*
 * Encrypts and decrypts strings with keys that are loaded lazily from internal storage and cached
 * in two volatile static arrays, one general key and one for serial-number data; both are loaded
 * and cleared under LOCK. Encryption draws a random 16-byte salt and a 16-byte random value and
 * passes them with the cached key to CryptoUtil2.deriveKey. It takes the IV from the first 16
 * bytes of the salt's SHA-256 and outputs salt hex, random hex and ciphertext joined together.
 * Decryption splits the string at 32 and 64 characters and repeats the same derivation, so the two
 * paths must stay in step. The public entry points call initAesKey or initAesKeyForSn before they
 * use the cache.
 */
package com.huawei.smarthome.common.db.utils;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import cafebabe.ArrayFactory;
import cafebabe.CryptoUtil2;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.cust.CustCommUtil;

import java.security.SecureRandom;
import cafebabe.NpsManager;

public class AesCryptUtils {

    /**
     * iv长度
     */
    public static final int IV_LENGTH = 32;

    /**
     * 原始数据长度
     */
    public static final int ORIGINAL_LENGTH = 32;

    /**
     * 默认长度
     */
    public static final int DEFAULT_LENGTH = 8;

    public static final String TAG = AesCryptUtils.class.getSimpleName();

    /**
     * random key长度
     */
    public static final int RANDOM_LENGTH = 16;

    /**
     * 最小的长度
     */
    public static final int MIN_LENGTH = 0;

    /**
     * 索引最小的
     */
    public static final int MIN_INDEX = 0;

    /**
     * LOCK serializes loading and clearing of both caches, while readers outside it see the
     * volatile fields directly.
     */
    public static final Object LOCK = new Object();

    /**
     * sKeys is null or empty until initAesKey loads it, and again after cleanKey.
     * handDecryptToChars reads it without loading, so initAesKey must run first.
     */
    public static volatile byte[] sKeys;

    public static volatile byte[] sSnKeys;

    static {
        // Runs once at class load, before any method of this class runs.
        SecurityHelper.initWhiteBoxKey();
    }

    /**
     * aes decrypt
     *
     * @param data data
     * @return String
     */
    public static String aesDecrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        // A valid string carries 64 hex characters of salt and random value ahead of the
        // ciphertext, so a string of 64 characters or fewer holds no ciphertext and yields an
        // empty string; empty input yields null.
        if (data.length() <= IV_LENGTH * 2) {
            return "";
        }

        return !initAesKey() ? "" : aesDecryptMethod(data, sKeys);
    }

    /**
     * aes decrypt for sn
     *
     * @param data data
     * @return String
     */
    public static String aesDecryptForSn(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        if (data.length() <= IV_LENGTH * 2) {
            return "";
        }

        return !initAesKeyForSn() ? "" : aesDecryptMethod(data, sSnKeys);
    }

    @Nullable
    public static String aesDecryptMethod(String data, byte[] keys) {
        String originData = null;
        try {
            // Characters 0-31 hold the salt and 32-63 the random value that aesEncryptMethod wrote
            // as hex; for example, a 100-character string leaves 36 characters of ciphertext
            // starting at index 64.
            String saltStr = data.substring(MIN_LENGTH, ORIGINAL_LENGTH);
            byte[] saltBytes = SecurityHelper.hexStringToBytes(saltStr);
            String randStr = data.substring(ORIGINAL_LENGTH, ORIGINAL_LENGTH * 2);
            byte[] rand = SecurityHelper.hexStringToBytes(randStr);
            byte[] newKey = CryptoUtil2.deriveKey(rand, keys, saltBytes);
            String originalStr = data.substring(IV_LENGTH * 2);

            // The IV is not stored in the string but rebuilt from the salt, so the same salt gives
            // the same IV. A missing or too-short hash gives an empty result instead of an
            // exception.
            byte[] sha256Result = SecurityHelper.sha256(saltBytes);
            if (sha256Result != null && sha256Result.length > RANDOM_LENGTH) {
                byte[] iv = new byte[RANDOM_LENGTH];
                System.arraycopy(sha256Result, MIN_INDEX, iv, MIN_INDEX, iv.length);
                originData = CryptoUtil2.decryptString(originalStr, newKey, iv);
            } else {
                originData = "";
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            AppLogger.logError(true, TAG, "got ArrayIndexOutOfBoundsException");
        } catch (IllegalArgumentException e) {
            AppLogger.logError(true, TAG, "got IllegalArgumentException");
        } catch (IllegalStateException e) {
            AppLogger.logError(true, TAG, "got IllegalStateException");
        } catch (StringIndexOutOfBoundsException e) {
            AppLogger.logError(true, TAG, "got StringIndexOutOfBoundsException");
        }
        return originData;
    }

    /**
     * aes en char array decrypt
     *
     * @param data data
     * @return char array
     */
    public static char[] aesDecryptToChars(String data) {
        if (TextUtils.isEmpty(data)) {
            return new char[0];
        }

        if (data.length() <= IV_LENGTH * 2) {
            return new char[0];
        }

        // Unlike aesDecrypt, every failure here returns an empty array rather than null or an
        // empty string, and the key is read from sKeys inside handDecryptToChars.
        return !initAesKey() ? new char[0] : handDecryptToChars(data);
    }

    /**
     * aes encrypt
     *
     * @param originStr origin string
     * @return encrypted data
     */
    public static String aesEncrypt(String originStr) {
        if (TextUtils.isEmpty(originStr)) {
            return null;
        }

        // Empty input returns null, and a key that cannot be loaded returns an empty string, so
        // callers cannot treat an empty result as encrypted data.
        return !initAesKey() ? "" : aesEncryptMethod(originStr, sKeys);
    }

    /**
     * aes encrypt for sn
     *
     * @param originStr origin string
     * @return encrypted data
     */
    public static String aesEncryptForSn(String originStr) {
        if (TextUtils.isEmpty(originStr)) {
            return null;
        }

        return !initAesKeyForSn() ? "" : aesEncryptMethod(originStr, sSnKeys);
    }

    @Nullable
    public static String aesEncryptMethod(String originStr, byte[] keys) {
        String strToReturn = null;
        try {
            // The salt and the random value come from two separate SecureRandom instances, 16
            // bytes each. Both are written into the output so that decryption can derive the same
            // key.
            final SecureRandom saltRandom = NpsManager.newSecureRandom();
            byte[] saltBytes = new byte[RANDOM_LENGTH];
            saltRandom.nextBytes(saltBytes);
            final SecureRandom randRandom = NpsManager.newSecureRandom();
            byte[] randBytes = new byte[RANDOM_LENGTH];
            randRandom.nextBytes(randBytes);
            byte[] newKey = CryptoUtil2.deriveKey(randBytes, keys, saltBytes);

            byte[] sha256Result = SecurityHelper.sha256(saltBytes);
            if (sha256Result != null && sha256Result.length > RANDOM_LENGTH) {
                byte[] iv = new byte[RANDOM_LENGTH];
                System.arraycopy(sha256Result, MIN_INDEX, iv, MIN_INDEX, iv.length);
                String encrypted = CryptoUtil2.encryptString(originStr, newKey, iv);
                String saltHex = SecurityHelper.toUpperHex(saltBytes);
                String randHex = SecurityHelper.toUpperHex(randBytes);
                // The layout is salt hex, then random hex, then ciphertext. aesDecryptMethod reads
                // the first two as 32 characters each, so they must keep that length.
                strToReturn = saltHex + randHex + encrypted;
            } else {
                strToReturn = "";
            }
        } catch (IllegalArgumentException e) {
            AppLogger.logError(true, TAG, "got IllegalArgumentException");
        } catch (ArrayIndexOutOfBoundsException e) {
            AppLogger.logError(true, TAG, "got ArrayIndexOutOfBoundsException");
        } catch (IllegalStateException e) {
            AppLogger.logError(true, TAG, "got IllegalStateException");
        }
        return strToReturn;
    }

    /**
     * clean key
     */
    public static void cleanKey() {
        // Clears both caches together, so the next init call reloads each key from storage.
        synchronized (LOCK) {
            sKeys = null;
            sSnKeys = null;
        }
    }

    /**
     * clear char array data safely
     *
     * @param charArray char array
     */
    public static void clearCharArrayData(char[] charArray) {
        CryptoUtil2.clearChars(charArray);
    }

    /**
     * encrypt
     *
     * @param key  key
     * @param data data
     * @param pwd  password
     * @return encrypted data bytes
     */
    public static byte[] encrypt(byte[] key, String data, byte[] pwd) {
        // A null key, empty data, or a null or empty pwd returns an empty array without calling
        // the crypto helpers.
        if (key == null || TextUtils.isEmpty(data) || pwd == null || pwd.length == 0) {
            return new byte[0];
        }
        try {
            // data is expected to be Base64 text, and its decoded bytes, not the string, are
            // passed to deriveKey together with key and pwd.
            byte[] base64Bytes = Base64.decode(data, Base64.DEFAULT);
            return CryptoUtil2.deriveKey(key, base64Bytes, pwd);
        } catch (IllegalStateException e) {
            AppLogger.logError(true, TAG, "got IllegalStateException");
        } catch (ArrayIndexOutOfBoundsException e) {
            AppLogger.logError(true, TAG, "got ArrayIndexOutOfBoundsException");
        }
        return new byte[0];
    }

    /**
     * generate a random sn
     *
     * @return byte[] randomKey
     */
    public static byte[] generateRandmonSn() {
        final SecureRandom secureRandom = NpsManager.newSecureRandom();
        // Each call returns 8 fresh bytes from SecureRandom.
        byte[] randomKey = new byte[DEFAULT_LENGTH];
        secureRandom.nextBytes(randomKey);
        return randomKey;
    }

    /**
     * get decode char array length
     *
     * @return length
     */
    public static int getDecodeCharArrayLength() {
        return CryptoUtil2.DECODE_CHAR_ARRAY_LENGTH;
    }

    /**
     * 获取AesKey
     *
     * @return aes key
     */
    public static byte[] getAesKey() {
        // When no ske value is stored, the fallback key from ArrayFactory is fetched and saved, so
        // later calls read it from storage. If that also fails, an empty array signals failure to
        // initAesKey.
        String febId = DataBaseApi.getInternalStorage("ske");
        if (TextUtils.isEmpty(febId)) {
            AppLogger.logInfo(true, TAG, "get ske from WB");
            febId = ArrayFactory.fetchFallbackKey();
            if (TextUtils.isEmpty(febId)) {
                return new byte[0];
            }
            DataBaseApi.setInternalStorage("ske", febId);
        }

        String lastId = DataBaseApi.getInternalStorage("last_id");
        String uuid = DataBaseApi.getDefaultUuid();
        // Outside the global region a stored last_id is required, and without it the method
        // returns an empty array. In the global region the stored value is ignored and replaced.
        if (CustCommUtil.isGlobalRegion()) {
            lastId = "";
        } else {
            if (TextUtils.isEmpty(lastId)) {
                AppLogger.logInfo(true, TAG, "para error!");
                return new byte[0];
            }
        }
        return SecurityHelper.decryptPayload(febId, uuid, lastId);
    }

    /**
     * get aes key for sn
     *
     * @return aes key for sn
     */
    public static byte[] getAesKeyForSn() {
        // Unlike getAesKey, a fetched fallback is not saved and last_id is never read, so this key
        // depends only on ske and the default UUID.
        String febId = DataBaseApi.getInternalStorage("ske");
        if (TextUtils.isEmpty(febId)) {
            febId = ArrayFactory.fetchFallbackKey();
            if (TextUtils.isEmpty(febId)) {
                return new byte[0];
            }
        }
        String uuid = DataBaseApi.getDefaultUuid();
        return SecurityHelper.decryptPayload(febId, uuid, "");
    }

    public static char[] handDecryptToChars(String data) {
        try {
            String salt = data.substring(MIN_LENGTH, ORIGINAL_LENGTH);
            byte[] byteSalt = SecurityHelper.hexStringToBytes(salt);
            // The substring from 32 to 64 is the random value, not an IV; the IV is built from the
            // salt hash below, the same way as in aesDecryptMethod.
            String randomIv = data.substring(ORIGINAL_LENGTH, IV_LENGTH * 2);
            byte[] randomIvBytes = SecurityHelper.hexStringToBytes(randomIv);
            byte[] newKey = CryptoUtil2.deriveKey(randomIvBytes, sKeys, byteSalt);
            String originalStr = data.substring(IV_LENGTH * 2);

            byte[] sha256Result = SecurityHelper.sha256(byteSalt);
            if (sha256Result != null && sha256Result.length > RANDOM_LENGTH) {
                byte[] iv = new byte[RANDOM_LENGTH];
                System.arraycopy(sha256Result, MIN_INDEX, iv, MIN_INDEX, iv.length);

                return CryptoUtil2.decryptToChars(originalStr, newKey, iv);
            }
            return new char[0];
        } catch (IllegalArgumentException | IllegalStateException | StringIndexOutOfBoundsException |
                ArrayIndexOutOfBoundsException exception) {
            AppLogger.logError(true, TAG,
                "IllegalArgumentException or IllegalStateException or StringIndexOutOfBoundsException or ArrayIndexOutOfBoundsException");
            return new char[0];
        }
    }

    public static boolean initAesKey() {
        // The volatile field is read once into a local, so the check and the returned result refer
        // to the same array. Loading happens under LOCK, and an empty array from getAesKey still
        // counts as failure and is cached, so each later call tries the load again.
        byte[] keys = sKeys;
        if (keys == null || keys.length == 0) {
            AppLogger.logInfo(true, TAG, "Init AesKey !");
            synchronized (LOCK) {
                keys = getAesKey();
                sKeys = keys;
            }
        }
        if (keys == null || keys.length == 0) {
            AppLogger.logInfo(true, TAG, "Init AesKey Failed!");
            return false;
        }
        return true;
    }

    public static boolean initAesKeyForSn() {
        byte[] snKeys = sSnKeys;
        if (snKeys == null || snKeys.length == 0) {
            synchronized (LOCK) {
                snKeys = getAesKeyForSn();
                sSnKeys = snKeys;
            }
        }
        // Returns true only when a non-empty key was read or just loaded; unlike initAesKey, it
        // logs nothing on failure.
        return snKeys != null && snKeys.length != 0;
    }
}
