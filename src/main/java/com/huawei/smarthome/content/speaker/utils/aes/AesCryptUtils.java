/*
 * Encrypts and decrypts strings with an AES key cached in a volatile static field and also hides
 * short byte arrays inside a larger random buffer. The key is built by CommonLibUtil.getAesKey
 * from the ske value, the device udid and the user id, which must be set first through setSke and
 * setUserId. initAesKey fills the cache at most once under LOCK, and cleanKey empties it under the
 * same lock so the next call rebuilds it. aesEncrypt and aesDecrypt ensure the key exists and then
 * delegate to the *Method variants. Those read and write the format "hex IV + Base64 ciphertext"
 * through AesCbc's app-user-data cipher.
 */
package com.huawei.smarthome.content.speaker.utils.aes;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import cafebabe.SharedHelpers;

import com.huawei.smarthome.content.speaker.HiContent;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SecureRandomUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * AES Utils
 *
 */

public class AesCryptUtils {
    public static final String TAG = AesCryptUtils.class.getSimpleName();

    public static final int IV_OCT_BINARY_LENGTH = 8;

    public static final int IV_HEX_BINARY_LENGTH = 16;

    /**
     * Holds the key once built, and an empty array after cleanKey. An empty or null value makes
     * the encrypt and decrypt methods return "".
     */
    public static final int AES_KEY_LENGTH = 255;

    public static final int IV_LENGTH = 32;

    public static final int SHIFT_NUM = 5;

    public static final int UNSIGNED_SHIFT_NUM = 3;

    public static final int FOR_HALF = 2;

    public static final int KO_SHIFT_NUM = 2;

    public static final byte[] SKE_THIRD_PART_BYTES = new byte[] {-107, 12, 91, 10, -123, -117, -97, 113, -99,
        -117, -45, 51, -10, -66, -92, 39, 89};

    public static final int MAX_HEX = 255;

    public static final int DEFAULT_CAPACITY = 16;

    public static final int ENCODE_LENGTH = 64;

    /**
     * Size of the random buffer that toDummyData hides the real bytes in.
     */
    public static final int DUMMY_DATA_LENGTH = 1024;

    public static final Object LOCK = new Object();

    public static volatile byte[] sKeyBytes;

    public static String sUserId = null;

    public static String sSke = null;

    /**
     * setter method of userId;
     *
     * @param userId userId;
     */
    public static void setUserId(String userId) {
        sUserId = userId;
    }

    /**
     * Return the value of the userId.
     *
     * @return userId;
     */
    public static String getUserId() {
        return sUserId;
    }

    /**
     * Set the value of ske;
     *
     * @param ske ske value;
     */
    public static void setSke(String ske) {
        sSke = ske;
    }

    /**
     * Return the value of the ske;
     *
     * @return ske;
     */
    public static String getSke() {
        return sSke;
    }

    /**
     * Get the AES key cache
     *
     * @return byte[] of AES key
     */
    public static byte[] getAesKey() {
        // All three inputs must be non-empty. If any is missing, a warning is logged and an empty
        // array is returned, which initAesKey treats as failure.
        byte[] result = new byte[0];
        String udid = CommonLibUtil.getUdid(HiContent.INSTANCE.getApplicationContext());
        if (TextUtils.isEmpty(sUserId)) {
            Log.warn(TAG, new Object[] {"new aesUtil userId is null"});
            return result;
        }

        if (TextUtils.isEmpty(udid)) {
            Log.warn(TAG, new Object[] {"new aesUtil udid is null"});
            return result;
        }

        if (TextUtils.isEmpty(sSke)) {
            Log.warn(TAG, new Object[] {"new aesUtil ske is null"});
            return result;
        }

        result = CommonLibUtil.getAesKey(sSke, udid, sUserId);
        return result;
    }

    /**
     * Returns len bytes from SecureRandomUtil's generator, or an empty array when len is zero or
     * negative.
     */
    public static byte[] genByte(int len) {
        if (len <= 0) {
            Log.error(TAG, new Object[] {"parameter size is invalid"});
            return new byte[0];
        }
        byte[] data = new byte[len];
        SecureRandom random = SecureRandomUtil.getSecureRandom();
        random.nextBytes(data);
        return data;
    }

    public static boolean isDenyEmpty(byte[] keyBytes) {
        return !isEmpty(keyBytes);
    }

    public static boolean isEmpty(byte[] keyBytes) {
        return keyBytes == null || keyBytes.length == 0;
    }

    /**
     * Initialize aes key
     *
     * @return boolean result
     */
    public static boolean initAesKey() {
        // The cache is checked again inside the lock so that concurrent callers build the key only
        // once, and a cached key is never replaced. If getAesKey returns empty, the empty result
        // is stored and the next call tries again.
        synchronized (LOCK) {
            if (isDenyEmpty(sKeyBytes)) {
                return true;
            }
            sKeyBytes = getAesKey();
            if (isDenyEmpty(sKeyBytes)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Produces 8 fresh random bytes on each call.
     */
    public static byte[] generateRandomSn() {
        SecureRandom random = SecureRandomUtil.getSecureRandom();
        byte[] result = new byte[IV_OCT_BINARY_LENGTH];
        random.nextBytes(result);
        return result;
    }

    public static String aesDecryptMethod(String srcData) {
        String result = "";
        if (sKeyBytes == null || sKeyBytes.length == 0) {
            Log.error(TAG, new Object[] {"aesDecryptMethod key is empty"});
            return result;
        }
        try {
            // The first 32 characters hold the 16-byte IV in hex and the remainder is the Base64
            // ciphertext, the same layout aesEncryptMethod writes. Input shorter than 32
            // characters throws IndexOutOfBoundsException, which is caught, and "" is returned.
            final int ivHexBinaryLength = 2 * IV_HEX_BINARY_LENGTH;
            final String ivHexForAes = srcData.substring(0, ivHexBinaryLength);
            final int aesStart = ivHexForAes.length();
            // AesCbc.desEncryptBase64 itself returns "" when the ciphertext part is empty or the
            // cipher config cannot be loaded.
            result = AesCbc.desEncryptBase64(srcData.substring(aesStart),
                sKeyBytes, CommonLibUtil.parseHexToByte(ivHexForAes));
        } catch (IndexOutOfBoundsException | InvalidKeyException
            | InvalidAlgorithmParameterException | BadPaddingException
            | UnsupportedEncodingException | IllegalBlockSizeException
            | IllegalArgumentException exception) {
            Log.error(TAG, new Object[] {"aesDecryptMethod failed"});
            return result;
        }
        return result;
    }

    /**
     * Aes encrypt
     *
     * @param srcData src data
     * @return result String
     */
    public static String aesEncrypt(String srcData) {
        String result = "";
        Log.debug(TAG, new Object[] {"aesEncrypt"});
        // Empty input returns "" before any key work, so an empty string and a failure look the
        // same to the caller.
        if (TextUtils.isEmpty(srcData)) {
            Log.warn(TAG, new Object[] {"content is empty,will return default"});
            return result;
        }
        if (!initAesKey()) {
            Log.warn(TAG, new Object[] {"initAesKey failed, will return default"});
            return result;
        }
        result = aesEncryptMethod(srcData);
        return result;
    }

    /**
     * aes encrypt method
     *
     * @param srcData src data
     * @return result String
     */
    @Nullable
    public static String aesEncryptMethod(String srcData) {
        String result = "";
        if (sKeyBytes == null || sKeyBytes.length == 0) {
            Log.error(TAG, new Object[] {"aesEncryptMethod key is empty"});
            return result;
        }
        try {
            // A new random 16-byte IV is drawn for each message and written in front of the
            // ciphertext in hex, so encrypting the same text twice gives different output that
            // aesDecryptMethod can still split and read.
            SecureRandom random = SecureRandomUtil.getSecureRandom();
            byte[] randomBytes = new byte[IV_HEX_BINARY_LENGTH];
            random.nextBytes(randomBytes);
            result = CommonLibUtil.parseByteToHexStr(randomBytes) + AesCbc.encryptBase64(srcData,
                sKeyBytes, randomBytes);
        } catch (IllegalArgumentException | ArrayStoreException | InvalidAlgorithmParameterException
            | InvalidKeyException | BadPaddingException | IllegalBlockSizeException
            | IndexOutOfBoundsException | UnsupportedOperationException | AssertionError exception) {
            Log.error(TAG, new Object[] {"aesEncryptMethod error"});
            return result;
        }
        return result;
    }

    /**
     * Aes decrypt
     *
     * @param encryptedData src data
     * @return String
     */
    public static String aesDecrypt(String encryptedData) {
        String result = "";
        if (TextUtils.isEmpty(encryptedData)) {
            return result;
        }
        // If the key cannot be built because the user id, udid or ske is missing, "" is returned.
        if (!initAesKey()) {
            return result;
        }
        result = aesDecryptMethod(encryptedData);
        return result;
    }

    /**
     * Get skeThirdPart bytes
     *
     * @return skeThirdPartBytes
     */
    public static byte[] getSkeThirdPart() {
        // A clone is returned so callers cannot change the shared static array.
        return SKE_THIRD_PART_BYTES.clone();
    }

    /**
     * The key arrives as Base64 and is decoded before use. A null input, an empty key, a null IV
     * or any caught exception yields an empty array. AesCbc.encrypt uses the Wi-Fi network config
     * cipher.
     */
    public static byte[] encrypt(byte[] from, String key, byte[] ivBytes) {
        if (from == null) {
            return new byte[0];
        }
        byte[] result = new byte[0];
        if (TextUtils.isEmpty(key)) {
            return result;
        }
        if (ivBytes == null) {
            return result;
        }
        try {
            // 将key转换成二进制
            byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
            result = AesCbc.encrypt(from, keyBytes, ivBytes);
        } catch (IllegalArgumentException | IndexOutOfBoundsException
            | IllegalStateException | UnsupportedOperationException | InvalidAlgorithmParameterException
            | InvalidKeyException | BadPaddingException | IllegalBlockSizeException exception) {
            Log.error(TAG, new Object[] {"encrypt error"});
        }
        return result;
    }

    /**
     * Clean the cached aes key
     */
    public static void cleanKey() {
        // This locks LOCK, so it serialises with initAesKey.
        synchronized (LOCK) {
            sKeyBytes = new byte[0];
        }
    }

    /**
     * Getting real data
     *
     * @param dummyData dummyData
     * @return realData
     */
    public static byte[] getRealData(byte[] dummyData) {
        // The first byte of the buffer stores the real length, which toDummyData writes (1 to 64).
        if (dummyData == null || dummyData.length == 0) {
            return new byte[0];
        }
        byte[] buffer = new byte[dummyData[0]];
        for (int i = 0; i < buffer.length; i++) {
            // Each real byte is read from the position that SharedHelpers.mulAddOffset computes
            // from its index and the length.
            buffer[i] = dummyData[SharedHelpers.mulAddOffset(i, buffer.length, IV_OCT_BINARY_LENGTH, -FOR_HALF)];
        }
        // Mirrored pairs are swapped, and each byte is bit-rotated within 8 bits as it moves. The
        // end byte moving forward is rotated right by 3, for example 0x0B becomes 0x61, and the
        // front byte moving back is rotated left by 3. For an odd length, the middle byte stays
        // unchanged.
        for (int i = 0; i < buffer.length / FOR_HALF; i++) {
            // temp keeps the original front byte because buffer[i] is overwritten before the end
            // slot is written.
            byte temp = buffer[i];
            buffer[i] = (byte) (((buffer[buffer.length - 1 - i] & 7) & MAX_HEX) << SHIFT_NUM
                | ((buffer[buffer.length - 1 - i] & ~7) & MAX_HEX) >>> UNSIGNED_SHIFT_NUM);
            buffer[buffer.length - 1 - i] = (byte) (((temp & ~0x1F) & MAX_HEX) >>> SHIFT_NUM
                | ((temp & 0x1F) & MAX_HEX) << UNSIGNED_SHIFT_NUM);
        }
        return buffer;
    }

    /**
     * generating dummy data
     *
     * @param realData realDate
     * @return dummyData
     */
    public static byte[] toDummyData(byte[] realData) {
        // Only 1 to 64 bytes are accepted, so the length fits in the single header byte at
        // buffer[0].
        if (realData == null || realData.length == 0 || realData.length > ENCODE_LENGTH) {
            return new byte[0];
        }
        byte[] buffer = genByte(DUMMY_DATA_LENGTH);
        // The caller's array is reversed in place, so realData has changed when this method
        // returns.
        for (int i = 0; i < realData.length / FOR_HALF; i++) {
            byte temp = realData[i];
            realData[i] = realData[realData.length - 1 - i];
            realData[realData.length - 1 - i] = temp;
        }
        for (int i = 0; i < realData.length; i++) {
            // Each byte is written at the offset that SharedHelpers.mulAddOffset gives. Every
            // other slot of the 1024-byte buffer keeps its random filler.
            buffer[SharedHelpers.mulAddOffset(realData.length, i, IV_OCT_BINARY_LENGTH, -FOR_HALF)] = realData[i];
        }
        // The length is written last, so it overrides whatever random byte sat at index 0.
        buffer[0] = (byte) realData.length;
        return buffer;
    }
}
