// Stand-in for the HMS push PushEncrypter (not served as a jar): only what this app calls.
package com.huawei.hms.aaid.encrypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts push settings with AES-GCM under a random key made for this app on first use. The
 * text is Base64 of the 12-byte IV followed by the sealed data; "" stands for nothing.
 */
public final class PushEncrypter {
    private static final String PREFS = "push_encrypter";

    private static final String KEY_NAME = "key";

    private static final int KEY_BYTES = 16;

    private static final int IV_BYTES = 12;

    private static final int TAG_BITS = 128;

    private PushEncrypter() {
    }

    private static synchronized byte[] key(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_NAME, "");
        if (!TextUtils.isEmpty(stored)) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] key = new byte[KEY_BYTES];
        new SecureRandom().nextBytes(key);
        prefs.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).apply();
        return key;
    }

    public static String encrypter(Context context, String plainText) {
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        try {
            byte[] iv = new byte[IV_BYTES];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(context), "AES"), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    public static String decrypter(Context context, String cipherText) {
        if (TextUtils.isEmpty(cipherText)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            if (in.length <= IV_BYTES) {
                return "";
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(context), "AES"),
                    new GCMParameterSpec(TAG_BITS, in, 0, IV_BYTES));
            return new String(cipher.doFinal(in, IV_BYTES, in.length - IV_BYTES), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }
}
