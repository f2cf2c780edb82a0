/*
 * Encrypts and decrypts strings with AES, building a 16-byte key by shifting and XOR-ing hex key
 * parts. Encryption hands the content and key to AesUtil. Decryption first tries AesUtil with the
 * salted or default key. On failure it falls back to a local AES/CBC decrypt with the default key,
 * and then to one with a key built the older way. The local path expects the hex IV interleaved
 * into the ciphertext at fixed offsets. Building a salted key also writes the salt into
 * HexKeyUtil's shared cached key.
 */
package com.huawei.hms.support.hwid.common.crypto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cafebabe.AesUtil;

import com.huawei.hms.support.hwid.common.util.ByteUtil;
import com.huawei.hms.support.hwid.common.util.HwIdLogger;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * for AES128 encryption
 *
 */
public class Aes128CbcUtil {
    /**
     * Get the encrypted string based on the string.
     *
     * @param context Context
     * @param content String to be encrypted
     * @param isGetIvAndKey Whether to use the salted key instead of the default key
     * @param isPrivateKeyAvailable Salt for the key
     * @return Encrypted string
     */
    @SuppressLint("TrulyRandom")
    public static String encrypt(
            Context context, String content, boolean isGetIvAndKey, String isPrivateKeyAvailable) {
        // Empty or null content returns "" before any key is built.
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        String result = "";
        byte[] ivKey;
        if (isGetIvAndKey) {
            ivKey = buildKeyWithSalt(context, isPrivateKeyAvailable);
        } else {
            ivKey = buildDefaultKey(context);
        }
        result = AesUtil.encrypt(content, ivKey);
        return result;
    }

    /**
     * Decrypt the string based on the key.
     *
     * @param context Context
     * @param content  Encrypted string
     * @param iv Salt for the key; empty for the default key
     * @return Decrypted string
     */
    public static String decryptWithKey(Context context, String content, String iv) {
        String result = "";

        try {
            byte[] ivKey;
            // The third parameter is the key salt, not an IV: empty selects the default key,
            // anything else a salted key.
            if (TextUtils.isEmpty(iv)) {
                ivKey = buildDefaultKey(context);
            } else {
                ivKey = buildKeyWithSalt(context, iv);
            }

            // Any exception from key building or AesUtil is swallowed here, and the content is
            // retried through decryptLegacy, which has its own fallback.
            result = AesUtil.decrypt(content, ivKey);
        } catch (Exception e) {
            result = decryptLegacy(context, content);
        }
        return result;
    }

    /**
     * The decrypted character processing based on the old version.
     *
     * @param context Context
     * @param content  Encrypted character string
     * @return Decrypted string
     */
    public static String decryptWithLegacyKey(Context context, String content) {
        String result = "";
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            // This key skips the per-byte shifts before XOR; it XORs all three parts first and
            // then shifts each byte right by 2.
            byte[] ivKey = buildKey(context);
            // This is the last fallback, so failures are only logged and the caller gets "".
            result = decryptAes(context, content, ivKey);
        } catch (RuntimeException e) {
            HwIdLogger.warn("Aes128CbcUtil", "decrypterOldkey RuntimeException", true);
        } catch (Exception e) {
            HwIdLogger.warn("Aes128CbcUtil", "decrypterOldkey Exception", true);
        }

        return result;
    }

    /**
     * Decrypt the string based on the key.
     *
     * @param context Context
     * @param content  Encrypted string
     * @param isPrivateKeyAvailable Salt for the key; empty for the default key
     * @return Decrypted string
     */
    public static String decrypt(Context context, String content, String isPrivateKeyAvailable) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        String result = "";
        // The empty check above is needed because decryptWithKey itself does not test the content
        // before decrypting.
        result = decryptWithKey(context, content, isPrivateKeyAvailable);

        return result;
    }

    /**
     * Decrypt data in old mode.
     *
     * @param context Context
     * @param content Encrypted string
     * @return Decrypted string
     */
    public static String decryptLegacy(Context context, String content) {
        String result = "";
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        try {
            // A failure with the default key falls through to decryptWithLegacyKey in both catch
            // blocks.
            byte[] ivKey = buildDefaultKey(context);
            result = decryptAes(context, content, ivKey);
        } catch (RuntimeException e) {
            HwIdLogger.warn("Aes128CbcUtil", "decrypterOldkey250 RuntimeException", true);
            result = decryptWithLegacyKey(context, content);
        } catch (Exception e) {
            HwIdLogger.warn("Aes128CbcUtil", "decrypterOldkey250 Exception", true);
            result = decryptWithLegacyKey(context, content);
        }

        return result;
    }

    /**
     * Decrypts locally with AES/CBC/PKCS5Padding, splitting the IV out of the content first. It
     * returns "" instead of throwing when the IV or ciphertext cannot be extracted. Exceptions
     * from the cipher propagate to the caller.
     */
    public static String decryptAes(Context context, String content, byte[] ivKey)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        SecretKeySpec sms = new SecretKeySpec(ivKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        String iv = extractIv(content);
        String sNonEnc = extractCipherText(content);
        if (!TextUtils.isEmpty(iv) && !TextUtils.isEmpty(sNonEnc)) {
            // Mode 2 is Cipher.DECRYPT_MODE. The extracted IV is 6+10+16 = 32 hex characters,
            // giving the 16-byte IV CBC needs.
            cipher.init(2, sms, new IvParameterSpec(ByteUtil.hexToBytes(iv)));
            byte[] encrypted1 = ByteUtil.hexToBytes(sNonEnc);
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original, "UTF-8");
        }

        return "";
    }

    // The IV hex characters are interleaved with the cipher text at fixed positions.
    public static String extractIv(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            StringBuffer iv = new StringBuffer();
            // Content shorter than 48 characters makes substring throw, and the catch returns "".
            // decryptAes then returns "" too.
            iv.append(content.substring(6, 12));
            iv.append(content.substring(16, 26));
            iv.append(content.substring(32, 48));
            return iv.toString();
        } catch (RuntimeException e) {
            HwIdLogger.warn("Aes128CbcUtil", "getIv RuntimeException", true);
            return "";
        } catch (Exception e) {
            HwIdLogger.warn("Aes128CbcUtil", "getIv Exception", true);
            return "";
        }
    }

    // Collects the cipher text parts around the interleaved IV.
    public static String extractCipherText(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            StringBuffer tempCipherText = new StringBuffer();
            // These ranges are the complement of extractIv's: characters 0–5, 12–15, 26–31 and 48
            // onward. A 64-character input yields 6+4+6+16 = 32 ciphertext hex characters.
            tempCipherText.append(content.substring(0, 6));
            tempCipherText.append(content.substring(12, 16));
            tempCipherText.append(content.substring(26, 32));
            tempCipherText.append(content.substring(48));
            return tempCipherText.toString();
        } catch (RuntimeException e) {
            HwIdLogger.warn("Aes128CbcUtil", "getEncryptWord RuntimeException", true);
            return "";
        } catch (Exception e) {
            HwIdLogger.warn("Aes128CbcUtil", "getEncryptWord Exception", true);
            return "";
        }
    }

    /**
     * setKey must run before getKeyPrefixB, because part C is part B plus the cached key. The call
     * also leaves the salt as HexKeyUtil's cached key for any later getKey caller.
     */
    public static byte[] buildKeyWithSalt(Context context, String salt) {
        byte[] ivPartA = ByteUtil.hexToBytes(ByteUtil.getSaltKeyPart());
        byte[] ivPartB = ByteUtil.hexToBytes("A7781DC1FFDD681E0DA2BCD572F747C9");
        HexKeyUtil.setKey(salt);
        byte[] ivPartC = ByteUtil.hexToBytes(HexKeyUtil.getKeyPrefixB());
        // shiftBytes changes arrays in place, so ivPartA and the first XOR result are overwritten.
        // Per byte, the steps are: shift A left 4, XOR B, arithmetic shift right 6, XOR C.
        byte[] ivKeyBytes = xorBytes(shiftBytes(xorBytes(shiftBytes(ivPartA, -4), ivPartB), 6), ivPartC);
        return ivKeyBytes;
    }

    /**
     * Returns null when either input is null or their lengths differ. A null key later makes
     * SecretKeySpec throw, which the callers' catch blocks absorb.
     */
    public static byte[] xorBytes(byte[] author, byte[] order) {
        byte[] xorArray = null;
        if (author != null && order != null) {
            int authorLen = author.length;
            if (authorLen != order.length) {
                return null;
            } else {
                xorArray = new byte[authorLen];

                for (int i = 0; i < authorLen; ++i) {
                    xorArray[i] = (byte) (author[i] ^ order[i]);
                }

                return xorArray;
            }
        } else {
            return xorArray;
        }
    }

    // Shifts each byte left for a negative count, right otherwise.
    public static byte[] shiftBytes(byte[] ivKeyBytes, int num) {
        // The same array is mutated and returned, and no bits carry between neighbouring bytes.
        if (ivKeyBytes == null) {
            return ivKeyBytes;
        } else {
            for (int i = 0; i < ivKeyBytes.length; ++i) {
                if (num < 0) {
                    // The result is truncated to one byte; for example 0x1F << 4 = 0x1F0 becomes
                    // 0xF0.
                    ivKeyBytes[i] = (byte) (ivKeyBytes[i] << -num);
                } else {
                    // The shift is on a signed byte, so the sign is extended: 0xC0 (-64) >> 6
                    // gives -1, which is 0xFF.
                    ivKeyBytes[i] = (byte) (ivKeyBytes[i] >> num);
                }
            }

            return ivKeyBytes;
        }
    }

    public static byte[] shiftBytesRight(byte[] ivKeyBytes) {
        if (ivKeyBytes == null) {
            return ivKeyBytes;
        } else {
            for (int i = 0; i < ivKeyBytes.length; ++i) {
                // This is an arithmetic shift, so 0x80 (-128) >> 2 gives -32, which is 0xE0, while
                // 0x7F gives 0x1F.
                ivKeyBytes[i] = (byte) (ivKeyBytes[i] >> 2);
            }

            return ivKeyBytes;
        }
    }

    /**
     * Uses the same shift/XOR pipeline as buildKeyWithSalt but with key prefix A, so no shared
     * state is touched.
     */
    public static byte[] buildDefaultKey(Context context) {
        byte[] ivPartA = ByteUtil.hexToBytes(ByteUtil.getDefaultKeyPart());
        byte[] ivPartB = ByteUtil.hexToBytes("B778D57C1D7C80E09C1FFDD68A2BCF74");
        byte[] ivPartC = ByteUtil.hexToBytes(HexKeyUtil.getKeyPrefixA());
        byte[] ivKeyBytes = xorBytes(shiftBytes(xorBytes(shiftBytes(ivPartA, -4), ivPartB), 6), ivPartC);
        return ivKeyBytes;
    }

    /**
     * Same three parts as buildDefaultKey but combined in a different order, so it yields a
     * different key. It is used only by the last decryption fallback.
     */
    public static byte[] buildKey(Context context) {
        byte[] ivPartA = ByteUtil.hexToBytes(ByteUtil.getDefaultKeyPart());
        byte[] ivPartB = ByteUtil.hexToBytes("B778D57C1D7C80E09C1FFDD68A2BCF74");
        byte[] ivPartC = ByteUtil.hexToBytes(HexKeyUtil.getKeyPrefixA());
        byte[] ivKeyBytes = xorBytes(xorBytes(ivPartA, ivPartB), ivPartC);
        return shiftBytesRight(ivKeyBytes);
    }
}
