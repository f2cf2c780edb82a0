/*
 * Produces a string holding a random IV and ciphertext as hex, joined by a colon. encrypt creates
 * the IV as hex with randomHex and trims or pads the key to exactly 16 bytes with createAesKey. It
 * then decodes the hex IV back to bytes before passing data, key and IV to AesCipher.encrypt.
 */
package com.huawei.hwidauth.crypto;

import android.annotation.SuppressLint;

import cafebabe.AesCipher;
import cafebabe.SharedHelpers;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import cafebabe.SecureRandomUtil2;

public class CipherUtils {
    @SuppressLint({"TrulyRandom"})
    public static String randomHex() {
        // 16 random bytes become 32 hex characters, which hexToBytes in encrypt turns back into
        // the same 16 bytes.
        byte[] randomBytes = SecureRandomUtil2.generateBytes(16);
        return HexUtils.bytesToHex(randomBytes, randomBytes.length);
    }

    // Copies at most 16 bytes of the key material into a zero-filled 16-byte key.
    public static SecretKeySpec createAesKey(byte[] keyBytes, int length) {
        // A length of zero or past the array end means use the whole array. For example, a 20-byte
        // key with length 0 contributes its first 16 bytes, while a 10-byte key leaves the last 6
        // key bytes zero.
        if (length <= 0 || length > keyBytes.length) {
            length = keyBytes.length;
        }
        int copyLength = length > 16 ? 16 : length;
        byte[] key = new byte[16];
        for (int index = 0; index < 16; index++) {
            key[index] = 0;
        }
        for (int index = 0; index < copyLength; index++) {
            key[index] = keyBytes[index];
        }
        return new SecretKeySpec(key, 0, 16, "AES/CBC/PKCS5Padding");
    }

    // Returns "<hex IV>:<hex ciphertext>" using a freshly generated random IV.
    public static String encrypt(byte[] data, byte[] keyBytes) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        String randomHex = randomHex();
        // Passing length 0 makes createAesKey consider the whole key array. The same hex string
        // serves as both the printed prefix and the IV bytes, so the prefix matches the IV used.
        return SharedHelpers.concatToBuilder(randomHex, ":").append(HexUtils.bytesToHex(AesCipher.encrypt(data, createAesKey(keyBytes, 0).getEncoded(), HexUtils.hexToBytes(randomHex)))).toString();
    }
}
