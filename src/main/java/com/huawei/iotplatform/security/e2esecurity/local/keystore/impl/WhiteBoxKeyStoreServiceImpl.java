/*
 * Encrypts and decrypts byte arrays with AES-GCM, using symmetric keys kept in private shared
 * preferences, each stored wrapped by the WhiteBox host master key. Construction initializes
 * WhiteBox and creates the two 256-bit keys when their aliases have no stored value. encrypt and
 * decrypt choose a path by key type: the 128-bit type goes through the Cipher-based helpers and
 * the 256-bit types through AesGcmUtil. Both paths get the raw key from getSymmetricKey. Encrypted
 * data is always ciphertext followed by a 12-byte IV, while a stored key is the wrapped key
 * followed by a 16-byte IV, Base64-encoded.
 */
package com.huawei.iotplatform.security.e2esecurity.local.keystore.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.crypto.AesGcmUtil;
import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.KeyStoreService;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.KeyType;
import com.huawei.iotplatform.security.whitebox.openapi.TypeEnum;
import com.huawei.iotplatform.security.whitebox.openapi.WhiteBox;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *
 * White box key store service implementation
 *
 */
public class WhiteBoxKeyStoreServiceImpl implements KeyStoreService {
    public static final String TAG = "WhiteBoxKeyStoreServiceImpl";

    /**
     * IV length in bytes for data encryption. The IV is appended after the ciphertext and split
     * off the end on decryption.
     */
    public static final int AES_IV_LENGTH = 12;

    /**
     * GCM tag length in bits used by the Cipher path of the 128-bit type.
     */
    public static final int TAG_SIZE = 128;

    /**
     * Length of the IV used when wrapping a key with WhiteBox; it is stored after the wrapped key
     * bytes.
     */
    public static final int WHITE_BOX_IV_SIZE = 16;

    public static final int KEY_SIZE_128BITS = 16;

    /**
     * These lengths are in bytes, not bits: 32 bytes make a 256-bit key.
     */
    public static final int KEY_SIZE_256BITS = 32;

    /**
     * Preference file holding each wrapped key as Base64 under its key type's alias; entries
     * persist across instances and restarts.
     */
    public SharedPreferences mSharedPreference;

    /**
     * Creates the service and makes sure the white box protected keys exist.
     *
     * @param context context used to open the key preferences
     * @throws IotKeyStoreException if the context is null or key generation fails
     */
    public WhiteBoxKeyStoreServiceImpl(@NonNull Context context) throws IotKeyStoreException {
        // Checked explicitly because the NonNull annotation does not stop a null argument at run
        // time.
        if (context == null) {
            throw new IotKeyStoreException("Context object is null");
        }
        mSharedPreference = context.getSharedPreferences("AndroidKeyStorePreference",
            Context.MODE_PRIVATE);
        // Keys are created here, before any encrypt or decrypt call can look them up.
        initWhiteBoxService();
    }

    /**
     * For the two 256-bit types only, creates and stores a wrapped key unless a value already
     * exists under the alias. A random 32-byte key and a 16-byte IV are drawn. The key is wrapped
     * with the WhiteBox host master key and then wiped from memory. The wrapped bytes plus the IV
     * are Base64-encoded without line breaks and saved.
     */
    private void generateAesKey(@NonNull KeyType keyType) throws IotKeyStoreException {
        int keySize;
        if (keyType == KeyType.SYMMETRIC_KEY_256_BITS) {
            keySize = KEY_SIZE_256BITS;
        } else if (keyType == KeyType.BUSINESS_SYMMETRIC_KEY_256_BITS) {
            keySize = KEY_SIZE_256BITS;
        } else {
            throw new IotKeyStoreException("Unsupported key type");
        }

        String wbAesKey = mSharedPreference.getString(keyType.getKeyAlias(), "");
        // An existing entry is kept, so data encrypted earlier stays decryptable.
        if (!TextUtils.isEmpty(wbAesKey)) {
            return;
        }
        LogUtil.info(TAG, "generate new AES key");
        byte[] aesKey = new byte[keySize];
        byte[] iv = new byte[WHITE_BOX_IV_SIZE];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(aesKey);
        secureRandom.nextBytes(iv);
        byte[] cipherData = WhiteBox.whiteBoxEncrypt(TypeEnum.TYPE_HOST_MASTER_KEY, iv, aesKey);
        // The raw key is cleared before the result check, so it is wiped even when wrapping fails.
        CommonUtil.clearBytes(aesKey);
        if (CommonUtil.isEmpty(cipherData)) {
            throw new IotKeyStoreException("WhiteBox encrypt failed");
        }

        // stored as white box ciphertext followed by the IV
        String wbEncrypt = Base64.encodeToString(CommonUtil.concatenateAll(cipherData, iv),
            Base64.NO_WRAP);
        SharedPreferences.Editor edit = mSharedPreference.edit();
        edit.putString(keyType.getKeyAlias(), wbEncrypt);
        // apply() writes to disk asynchronously, but the in-memory preferences already hold the
        // value for immediate reads.
        edit.apply();
    }

    /**
     * Reverses generateAesKey: decodes the stored Base64, takes the last 16 bytes as the IV and
     * unwraps the rest with WhiteBox, returning the raw key bytes. Example: a decoded value of 50
     * bytes yields 34 wrapped bytes and a 16-byte IV.
     */
    private byte[] getSymmetricKey(@NonNull KeyType keyType) throws IotKeyStoreException {
        String wbAesKey = mSharedPreference.getString(keyType.getKeyAlias(), "");
        if (TextUtils.isEmpty(wbAesKey)) {
            throw new IotKeyStoreException(
                "Can not find the symmetric key");
        }

        byte[] cipherData = Base64.decode(wbAesKey, Base64.NO_WRAP);
        // At least one wrapped byte must precede the IV; shorter values are rejected instead of
        // leaving an empty array to unwrap.
        if (cipherData.length <= WHITE_BOX_IV_SIZE) {
            throw new IotKeyStoreException("The symmetric key is invalid");
        }
        byte[] keyData = new byte[cipherData.length - WHITE_BOX_IV_SIZE];
        byte[] ivBytes = new byte[WHITE_BOX_IV_SIZE];
        CommonUtil.copyByteArray(cipherData, 0, keyData, 0, keyData.length);
        CommonUtil.copyByteArray(cipherData, keyData.length, ivBytes, 0, ivBytes.length);
        return WhiteBox.whiteBoxDecrypt(TypeEnum.TYPE_HOST_MASTER_KEY, ivBytes, keyData);
    }

    private void initWhiteBoxService() throws IotKeyStoreException {
        // WhiteBox is initialized first because generateAesKey wraps the keys with it.
        WhiteBox.init();
        generateAesKey(KeyType.SYMMETRIC_KEY_256_BITS);
        generateAesKey(KeyType.BUSINESS_SYMMETRIC_KEY_256_BITS);
    }

    /**
     * Splits the data into the ciphertext with its tag and the trailing 12-byte IV. Unwraps the
     * key stored for the 128-bit type and decrypts with Cipher. The finally block wipes the
     * unwrapped key after success and after any thrown exception; it is null and skipped if the
     * failure came before the key was read.
     */
    private byte[] symmetricDecrypt(@NonNull byte[] cipherData) throws IotKeyStoreException {
        byte[] wbAesKey = null;
        try {
            byte[] decryptIv = new byte[AES_IV_LENGTH];
            byte[] cipherText = new byte[cipherData.length - AES_IV_LENGTH];
            CommonUtil.copyByteArray(cipherData, 0, cipherText, 0, cipherText.length);
            CommonUtil.copyByteArray(cipherData, cipherText.length, decryptIv, 0, decryptIv.length);
            GCMParameterSpec gcmParamSpec = new GCMParameterSpec(TAG_SIZE, decryptIv);

            wbAesKey = getSymmetricKey(KeyType.SYMMETRIC_KEY_128_BITS);
            SecretKeySpec secretKeySpec = new SecretKeySpec(wbAesKey, "AES/GCM/NoPadding");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmParamSpec);
            return cipher.doFinal(cipherText);
        } catch (NoSuchAlgorithmException e) {
            throw new IotKeyStoreException(
                "NoSuchAlgorithmException occurs when decryption with key store.");
        } catch (NoSuchPaddingException e) {
            throw new IotKeyStoreException("NoSuchPaddingException occurs when decryption with key store.");
        } catch (InvalidKeyException e) {
            throw new IotKeyStoreException("InvalidKeyException occurs when decryption with key store.");
        } catch (BadPaddingException e) {
            throw new IotKeyStoreException(
                "BadPaddingException occurs when decryption with key store." + e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            throw new IotKeyStoreException(
                "InvalidAlgorithmParameterException occurs when decryption with key store.");
        } catch (IllegalBlockSizeException e) {
            throw new IotKeyStoreException(
                "IllegalBlockSizeException occurs when decryption with key store.");
        } catch (NumberFormatException e) {
            throw new IotKeyStoreException(
                "NumberFormatException occurs when decryption with key store.");
        } finally {
            CommonUtil.clearBytes(wbAesKey);
        }
    }

    /**
     * Encrypts with the unwrapped 128-bit type key and a fresh random 12-byte IV, returning the
     * ciphertext with its 16-byte tag followed by the IV. Example: 5 plain bytes give 5 + 16 + 12
     * = 33 bytes. The key bytes are wiped in finally.
     */
    private byte[] symmetricEncrypt(@NonNull byte[] plainData) throws IotKeyStoreException {
        byte[] wbAesKey = null;
        try {
            wbAesKey = getSymmetricKey(KeyType.SYMMETRIC_KEY_128_BITS);
            SecretKeySpec secretKeySpec = new SecretKeySpec(wbAesKey, "AES/GCM/NoPadding");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] ivByte = CommonUtil.getRandomBytes(AES_IV_LENGTH);
            GCMParameterSpec gcmParamSpec = new GCMParameterSpec(TAG_SIZE, ivByte);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, gcmParamSpec);
            return CommonUtil.concatenateAll(cipher.doFinal(plainData), ivByte);
        } catch (NoSuchAlgorithmException e) {
            throw new IotKeyStoreException("NoSuchAlgorithmException occurs when symmetric decryption with key store.");
        } catch (NoSuchPaddingException e) {
            throw new IotKeyStoreException("NoSuchPaddingException occurs when symmetric decryption with key store.");
        } catch (InvalidKeyException e) {
            throw new IotKeyStoreException("InvalidKeyException occurs when symmetric decryption with key store.");
        } catch (BadPaddingException e) {
            throw new IotKeyStoreException("BadPaddingException occurs when symmetric decryption with key store.");
        } catch (IllegalBlockSizeException e) {
            throw new IotKeyStoreException("IllegalBlockSizeException occurs when symmetric decryption.");
        } catch (NumberFormatException e) {
            throw new IotKeyStoreException(
                "NumberFormatException occurs when symmetric decryption.");
        } catch (InvalidAlgorithmParameterException e) {
            throw new IotKeyStoreException(
                "InvalidAlgorithmParameterException occurs when symmetric decryption with key store.");
        } finally {
            CommonUtil.clearBytes(wbAesKey);
        }
    }

    @Override
    public byte[] decrypt(@NonNull KeyType keyType, byte[] cipherData)
        throws IotKeyStoreException {
        // The data must be longer than the 12-byte IV; null, empty or IV-only input is rejected
        // for every key type.
        if (CommonUtil.isEmpty(cipherData) || (cipherData.length <= AES_IV_LENGTH)) {
            throw new IotKeyStoreException(
                "Decrypt cipher data is invalid.");
        }

        if (keyType == KeyType.SYMMETRIC_KEY_128_BITS) {
            return symmetricDecrypt(cipherData);
        }
        // For the 256-bit types, the same ciphertext-then-IV layout is split here and AesGcmUtil
        // decrypts with no associated data. An empty result is treated as failure.
        if (keyType == KeyType.SYMMETRIC_KEY_256_BITS || keyType == KeyType.BUSINESS_SYMMETRIC_KEY_256_BITS) {
            byte[] decryptIv = new byte[AES_IV_LENGTH];
            byte[] cipherText = new byte[cipherData.length - AES_IV_LENGTH];
            CommonUtil.copyByteArray(cipherData, 0, cipherText, 0, cipherText.length);
            CommonUtil.copyByteArray(cipherData, cipherText.length, decryptIv, 0, decryptIv.length);
            byte[] plainData = AesGcmUtil
                .aesGcmDecrypt(cipherText, null, getSymmetricKey(keyType), decryptIv);
            if (CommonUtil.isEmpty(plainData)) {
                throw new IotKeyStoreException(
                    "Call AesGcmUtil decrypt failed.");
            }
            return plainData;
        }
        // Any other key type is refused.
        throw new IotKeyStoreException("Decrypt unsupported key type.");
    }

    @Override
    public byte[] encrypt(@NonNull KeyType keyType, byte[] plainData)
        throws IotKeyStoreException {
        if (CommonUtil.isEmpty(plainData)) {
            throw new IotKeyStoreException("Encrypt plain data must be not null or empty.");
        }

        if (keyType == KeyType.SYMMETRIC_KEY_128_BITS) {
            return symmetricEncrypt(plainData);
        }
        if (keyType == KeyType.SYMMETRIC_KEY_256_BITS || keyType == KeyType.BUSINESS_SYMMETRIC_KEY_256_BITS) {
            // A new random IV on each call keeps IVs unique under the same stored key, which GCM
            // needs.
            byte[] encryptionIv = CommonUtil.getRandomBytes(AES_IV_LENGTH);
            byte[] cipherData = AesGcmUtil
                .aesGcmEncrypt(plainData, null, getSymmetricKey(keyType), encryptionIv);
            if (CommonUtil.isEmpty(cipherData)) {
                throw new IotKeyStoreException(
                    "Call AesGcmUtil encrypt failed.");
            }
            // Appending the IV gives the layout decrypt splits apart: for example, 20 bytes of
            // AesGcmUtil output become 32 bytes.
            return CommonUtil.concatenateAll(cipherData, encryptionIv);
        }
        throw new IotKeyStoreException("Encrypt unsupported key type.");
    }
}
