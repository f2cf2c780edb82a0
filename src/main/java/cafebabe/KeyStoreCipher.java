/*
 * Encrypts and decrypts data with AES-256-GCM keys that the Android Keystore holds under a
 * caller-chosen alias. getKey loads or generates the key on first use and caches it per alias.
 * encrypt places the generated IV in front of the ciphertext, and decrypt splits that layout apart
 * again. The string helpers add UTF-8 conversion and a text encoding through NotificationUtils.
 * Errors never reach the caller: they yield an empty array or an empty string, and so does an API
 * level below 23.
 */
package cafebabe;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class KeyStoreCipher {
    /**
     * A failed load caches null, and getKey treats null as missing, so the next call for that
     * alias tries the Keystore again.
     */
    public static Map<String, SecretKey> keyCache = new HashMap();

    // Output layout: 12-byte IV followed by the GCM ciphertext
    public static byte[] encrypt(String alias, byte[] data) {
        // Keystore AES keys depend on KeyGenParameterSpec, which is only available from API 23.
        if (TextUtils.isEmpty(alias) || data == null || !isSdkAtLeastM()) {
            return new byte[0];
        }
        byte[] result = new byte[0];
        SecretKey key = getKey(alias);
        if (key != null && isSdkAtLeastM()) {
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed, so the provider generates a
                // random one, which is read back afterwards with getIV.
                cipher.init(1, key);
                byte[] doFinal = cipher.doFinal(data);
                byte[] iv = cipher.getIV();
                // If the IV is not exactly 12 bytes, the result stays empty even though encryption
                // succeeded. With the default 16-byte tag, a 5-byte input gives 12 + 5 + 16 = 33
                // bytes.
                if (iv != null && iv.length == 12) {
                    result = new byte[(iv.length + doFinal.length)];
                    System.arraycopy(iv, 0, result, 0, iv.length);
                    System.arraycopy(doFinal, 0, result, iv.length, doFinal.length);
                }
            } catch (NoSuchAlgorithmException e) {
                e.getMessage();
            } catch (NoSuchPaddingException e) {
                e.getMessage();
            } catch (BadPaddingException e) {
                e.getMessage();
            } catch (IllegalBlockSizeException e) {
                e.getMessage();
            } catch (InvalidKeyException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return result;
    }

    public static byte[] decrypt(String alias, byte[] data) {
        if (TextUtils.isEmpty(alias) || data == null || !isSdkAtLeastM()) {
            return new byte[0];
        }
        // Input of 12 bytes or fewer cannot hold an IV plus any ciphertext.
        if (data.length <= 12) {
            return new byte[0];
        }
        byte[] result = new byte[0];
        SecretKey key = getKey(alias);
        if (key != null && isSdkAtLeastM() && data.length > 12) {
            byte[] iv = Arrays.copyOf(data, 12);
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Mode 2 is DECRYPT_MODE, with a 128-bit tag. A tag mismatch throws
                // AEADBadTagException, a BadPaddingException subclass, so tampered or wrong-key
                // input returns an empty array.
                cipher.init(2, key, new GCMParameterSpec(128, iv));
                result = cipher.doFinal(data, 12, data.length - 12);
            } catch (NoSuchAlgorithmException e) {
                e.getMessage();
            } catch (NoSuchPaddingException e) {
                e.getMessage();
            } catch (InvalidKeyException e) {
                e.getMessage();
            } catch (InvalidAlgorithmParameterException e) {
                e.getMessage();
            } catch (IllegalBlockSizeException e) {
                e.getMessage();
            } catch (BadPaddingException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return result;
    }

    public static SecretKey getKey(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return null;
        }
        // getKey and loadOrCreateKey lock the same class monitor, and the nested lock is
        // reentrant, so the check and the load happen as one step per caller.
        synchronized (KeyStoreCipher.class) {
            if (keyCache.get(alias) == null) {
                loadOrCreateKey(alias);
            }
            return keyCache.get(alias);
        }
    }

    public static SecretKey loadOrCreateKey(String alias) {
        SecretKey secretKey;
        synchronized (KeyStoreCipher.class) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // AndroidKeyStore must be loaded, with a null parameter, before keys can be read
                // from it.
                keyStore.load(null);
                Key key = keyStore.getKey(alias, null);
                if (key instanceof SecretKey) {
                    secretKey = (SecretKey) key;
                } else {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    // Purpose 3 combines PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2). The block
                    // mode and padding must match the "AES/GCM/NoPadding" transformation used
                    // above.
                    keyGenerator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
                    secretKey = keyGenerator.generateKey();
                }
            } catch (KeyStoreException e) {
                e.getMessage();
                secretKey = null;
            } catch (IOException e) {
                e.getMessage();
                secretKey = null;
            } catch (CertificateException e) {
                e.getMessage();
                secretKey = null;
            } catch (NoSuchAlgorithmException e) {
                e.getMessage();
                secretKey = null;
            } catch (UnrecoverableKeyException e) {
                e.getMessage();
                secretKey = null;
            } catch (InvalidAlgorithmParameterException e) {
                e.getMessage();
                secretKey = null;
            } catch (NoSuchProviderException e) {
                e.getMessage();
                secretKey = null;
            } catch (Exception e) {
                e.getMessage();
                secretKey = null;
            }
            // Written while holding the class lock; reads in getKey take the same lock.
            keyCache.put(alias, secretKey);
        }
        return secretKey;
    }

    public static String encryptString(String alias, String plainText) {
        // Empty plaintext returns "" without encrypting.
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(plainText)) {
            return "";
        }
        try {
            return NotificationUtils.encodeBytes(encrypt(alias, plainText.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return "";
        }
    }

    public static String decryptString(String alias, String cipherText) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(cipherText)) {
            return "";
        }
        try {
            // A failed decryption yields an empty array, which becomes "".
            return new String(decrypt(alias, NotificationUtils.decodeString(cipherText)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * API level 23 is Android 6.0, the first level that offers KeyGenParameterSpec.
     */
    public static boolean isSdkAtLeastM() {
        return Build.VERSION.SDK_INT >= 23;
    }
}
