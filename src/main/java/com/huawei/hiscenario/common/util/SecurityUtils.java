/*
 * Keeps two per-install values in the "HiScenario" PLSharedPreferences store: a random IV saved as
 * hex, and a random work key saved only in KeyStoreCipher-encrypted form under its own name as
 * alias. Each getter generates and saves its value only when the stored entry is empty, so later
 * calls return the same value. Also hashes strings into SHA-256 hex names for disk use and passes
 * data to SecurityHelper.fuzzyRange.
 */
package com.huawei.hiscenario.common.util;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.HexUtil;
import cafebabe.KeyStoreCipher;
import cafebabe.SecurityHelper;
import cafebabe.SecureRandomUtil2;

import com.huawei.hiscenario.common.storage.PLSharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtils {

    public static String fuzzyData(String data) {
        return SecurityHelper.fuzzyRange(data, 9, 0);
    }

    public static byte[] getIV(Context context) {
        // 12 random bytes are saved as 24 hex characters; later calls decode the same string back
        // into those 12 bytes.
        PLSharedPreferences pLSharedPreferences = new PLSharedPreferences(context, "HiScenario");
        String string = pLSharedPreferences.getString("HiScenario_IV");
        if (TextUtils.isEmpty(string)) {
            string = HexUtil.bytesToHex(SecureRandomUtil2.generateBytes(12));
            pLSharedPreferences.putString("HiScenario_IV", string);
        }
        if (string == null) {
            return new byte[0];
        }
        return HexUtil.hexToBytes(string);
    }

    public static String getWorkKey(Context context) {
        // A new key is 16 random bytes written as 32 hex characters; the caller gets this hex
        // text, while preferences hold only its encrypted form, which later calls decrypt.
        PLSharedPreferences pLSharedPreferences = new PLSharedPreferences(context, "HiScenario");
        String string = pLSharedPreferences.getString("HiScenario_WORK");
        if (TextUtils.isEmpty(string)) {
            String encodeString = HexUtil.bytesToHex(SecureRandomUtil2.generateBytes(16));
            pLSharedPreferences.putString("HiScenario_WORK", KeyStoreCipher.encryptString("HiScenario_WORK", encodeString));
            return encodeString;
        }
        return KeyStoreCipher.decryptString("HiScenario_WORK", string);
    }

    public static String hashKeyForDisk(String key) {
        // The result is 64 lowercase hex characters: b & 255 maps a byte such as -1 to 255,
        // written "ff", and 10 gives "a", padded to "0a" so each byte takes two characters. If
        // SHA-256 is unavailable, the decimal String.hashCode of key is used instead.
        String hashed;
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            digester.update(key.getBytes(StandardCharsets.UTF_8));
            byte[] digest = digester.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            hashed = sb.toString();
        } catch (NoSuchAlgorithmException unused) {
            hashed = String.valueOf(key.hashCode());
        }
        return hashed;
    }
}
