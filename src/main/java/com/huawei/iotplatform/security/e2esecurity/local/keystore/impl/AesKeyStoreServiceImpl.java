/*
 * Encrypts and decrypts byte arrays with AES-GCM, using 128-bit secret keys held in the Android
 * key store under each key type's alias. The constructor loads the key store once. It creates the
 * primary key and the business primary key if their aliases are missing, so later calls only look
 * keys up. encrypt and decrypt check their input and then delegate to aesEncrypt and aesDecrypt,
 * which fetch the key through getSecretKey. Data travels as the GCM output (ciphertext plus
 * 16-byte tag) followed by the 12-byte IV. The listed crypto and key store exceptions are rethrown
 * as IotKeyStoreException carrying only a message.
 */
package com.huawei.iotplatform.security.e2esecurity.local.keystore.impl;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.KeyStoreService;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.KeyType;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 *
 * AES key store service implementation
 *
 */
public class AesKeyStoreServiceImpl implements KeyStoreService {
    public static final String TAG = "AesKeyStoreServiceImpl";

    /**
     * IV length in bytes. aesEncrypt appends the IV after the ciphertext and aesDecrypt splits it
     * off the end, so both sides must use the same value.
     */
    public static final int AES_IV_LENGTH = 12;

    /**
     * GCM authentication tag length in bits (16 bytes). doFinal appends the tag on encryption and
     * checks it on decryption.
     */
    public static final int TAG_SIZE = 128;

    /**
     * Size in bits of the AES keys generated by initAesKeyStore.
     */
    public static final int KEY_SIZE = 128;

    /**
     * Key store shared by every method. The first initAesKeyStore call loads it and the second
     * reuses it, so it is non-null once the constructor returns.
     */
    public KeyStore mKeyStore;

    /**
     * Creates the service and makes sure both primary keys exist in the Android key store.
     *
     * @throws IotKeyStoreException if the key store cannot be initialized
     */
    public AesKeyStoreServiceImpl() throws IotKeyStoreException {
        // The first call also loads mKeyStore; getSecretKey depends on both aliases being present
        // afterwards.
        initAesKeyStore(KeyType.PRIMARY_KEY);
        initAesKeyStore(KeyType.BUSINESS_PRIMARY_KEY);
    }

    /**
     * Splits cipherData into the ciphertext with its tag and the trailing IV, then runs AES-GCM
     * decryption with the key for keyType. A tag mismatch arrives as AEADBadTagException, which is
     * caught through its BadPaddingException parent. Example: 40 input bytes give a 28-byte
     * ciphertext (12 data bytes plus the 16-byte tag) and a 12-byte IV.
     */
    private byte[] aesDecrypt(@NonNull KeyType keyType, @NonNull byte[] cipherData)
        throws IotKeyStoreException {
        try {
            SecretKey secretKey = getSecretKey(keyType);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

            // cipher data is laid out as ciphertext followed by the IV
            byte[] decryptIv = new byte[AES_IV_LENGTH];
            // decrypt has already ensured the length is greater than 12, so this size is at least
            // 1. Inputs of 13 to 27 bytes still cannot hold the 16-byte tag, so decryption fails
            // on them.
            byte[] cipherText = new byte[cipherData.length - AES_IV_LENGTH];
            CommonUtil.copyByteArray(cipherData, 0, cipherText, 0, cipherText.length);
            CommonUtil.copyByteArray(cipherData, cipherText.length, decryptIv, 0, AES_IV_LENGTH);
            GCMParameterSpec gcmParamSpec = new GCMParameterSpec(TAG_SIZE, decryptIv);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParamSpec);
            return cipher.doFinal(cipherText);
        } catch (NoSuchAlgorithmException e) {
            throw new IotKeyStoreException(
                "NoSuchAlgorithmException occurs when decryption with key store.");
        } catch (NoSuchPaddingException e) {
            throw new IotKeyStoreException("NoSuchPaddingException occurs when decryption with key store.");
        } catch (InvalidKeyException e) {
            throw new IotKeyStoreException("InvalidKeyException occurs when decryption with key store.");
        } catch (BadPaddingException e) {
            throw new IotKeyStoreException("BadPaddingException occurs when decryption with key store.");
        } catch (InvalidAlgorithmParameterException e) {
            throw new IotKeyStoreException(
                "InvalidAlgorithmParameterException occurs when decryption with key store.");
        } catch (IllegalBlockSizeException e) {
            throw new IotKeyStoreException(
                "IllegalBlockSizeException occurs when decryption with key store.");
        } catch (NumberFormatException e) {
            throw new IotKeyStoreException(
                "NumberFormatException occurs when decryption with key store.");
        } catch (ProviderException e) {
            throw new IotKeyStoreException(
                "ProviderException occurs when decryption with key store.");
        }
    }

    /**
     * Draws a fresh random 12-byte IV on every call, because reusing an IV with the same GCM key
     * would expose the data. Returns the GCM output followed by the IV, the layout aesDecrypt
     * expects. Example: 10 plain bytes give 10 + 16 tag + 12 IV = 38 bytes.
     */
    private byte[] aesEncrypt(@NonNull KeyType keyType, @NonNull byte[] plainData)
        throws IotKeyStoreException {
        try {
            SecretKey secretKey = getSecretKey(keyType);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] ivByte = CommonUtil.getRandomBytes(AES_IV_LENGTH);
            GCMParameterSpec gcmParamSpec = new GCMParameterSpec(TAG_SIZE, ivByte);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmParamSpec);
            return CommonUtil.concatenateAll(cipher.doFinal(plainData), ivByte);
        } catch (NoSuchAlgorithmException e) {
            throw new IotKeyStoreException(
                "NoSuchAlgorithmException occurs when encryption with key store.");
        } catch (NoSuchPaddingException e) {
            throw new IotKeyStoreException("NoSuchPaddingException occurs when encryption with key store.");
        } catch (InvalidKeyException e) {
            throw new IotKeyStoreException("InvalidKeyException occurs when encryption with key store.");
        } catch (BadPaddingException e) {
            throw new IotKeyStoreException("BadPaddingException occurs when encryption with key store.");
        } catch (IllegalBlockSizeException e) {
            throw new IotKeyStoreException(
                "IllegalBlockSizeException occurs when encryption with key store.");
        } catch (InvalidAlgorithmParameterException e) {
            throw new IotKeyStoreException(
                "InvalidAlgorithmParameterException occurs when encryption with key store.");
        } catch (ProviderException e) {
            throw new IotKeyStoreException(
                "ProviderException occurs when encryption with key store.");
        }
    }

    /**
     * Reads the entry under keyType's alias with no protection parameter. A missing alias, an
     * entry that is not a secret-key entry, or an entry with no key each raise
     * IotKeyStoreException, and so do lookup failures from the key store.
     */
    private SecretKey getSecretKey(@NonNull KeyType keyType) throws IotKeyStoreException {
        try {
            KeyStore.Entry keyEntry = mKeyStore.getEntry(keyType.getKeyAlias(), null);
            if (keyEntry == null) {
                LogUtil.error(TAG,
                    "The key entry for primary key is null . Exception occurs,"
                    + "check whether the primary key has been initialized.");
                throw new IotKeyStoreException("The key entry for primary key is null.");
            } else if (keyEntry instanceof KeyStore.SecretKeyEntry) {
                KeyStore.SecretKeyEntry keyInfo = (KeyStore.SecretKeyEntry) keyEntry;
                if (keyInfo.getSecretKey() == null) {
                    throw new IotKeyStoreException(
                        "The SecretKey entry for primary key is null.");
                }
                return keyInfo.getSecretKey();
            }
            throw new IotKeyStoreException("Error occurs when cast entry to SecretKeyEntry");
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException | KeyStoreException 
            | ProviderException e) {
            throw new IotKeyStoreException("Exception occurs when get primary key from keystore.");
        }
    }

    /**
     * Accepts only the two primary key types and loads the key store on first use. It generates a
     * key only when the alias is absent, so an existing key, and the data encrypted with it,
     * survives repeated construction. KeyGenParameterSpec needs API level 23, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initAesKeyStore(@NonNull KeyType keyType) throws IotKeyStoreException {
        if (keyType != KeyType.PRIMARY_KEY && keyType != KeyType.BUSINESS_PRIMARY_KEY) {
            throw new IotKeyStoreException("Unsupported key type");
        }
        try {
            String keyAlias = keyType.getKeyAlias();
            if (mKeyStore == null) {
                mKeyStore = KeyStore.getInstance("AndroidKeyStore");
                // A key store must be loaded before any other call on it; AndroidKeyStore takes no
                // stream or password, so null is passed.
                mKeyStore.load(null);
            }

            if (!mKeyStore.containsAlias(keyAlias)) {
                final KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // The key is limited to GCM with no padding for both encryption and decryption.
                // Randomized encryption is turned off because aesEncrypt supplies its own IV,
                // which the key store otherwise rejects when encrypting.
                keyGenerator.init(
                    new KeyGenParameterSpec.Builder(keyAlias,
                        KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM).setKeySize(KEY_SIZE)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false).build());
                keyGenerator.generateKey();
            } else {
                LogUtil.info(TAG, "AES key has been initialized, skip the initialization.");
            }
        } catch (KeyStoreException e) {
            throw new IotKeyStoreException(
                "KeyStoreException occurs when initialize key store.");
        } catch (CertificateException e) {
            throw new IotKeyStoreException("CertificateException occurs when initialize key store.");
        } catch (NoSuchAlgorithmException e) {
            throw new IotKeyStoreException(
                "NoSuchAlgorithmException occurs when initialize key store.");
        } catch (IOException e) {
            throw new IotKeyStoreException("IOException occurs when initialize key store.");
        } catch (NoSuchProviderException e) {
            throw new IotKeyStoreException(
                "NoSuchProviderException occurs when initialize key store.");
        } catch (InvalidAlgorithmParameterException e) {
            throw new IotKeyStoreException(
                "InvalidAlgorithmParameterException occurs when initialize key store.");
        } catch (ProviderException e) {
            throw new IotKeyStoreException(
                "ProviderException occurs when initialize key store.");
        } catch (NullPointerException e) {
            throw new IotKeyStoreException(
                "NullPointerException occurs when initialize key store.");
        }
    }

    @Override
    public byte[] decrypt(@NonNull KeyType keyType, byte[] cipherData)
        throws IotKeyStoreException {
        // The input must hold at least one byte beyond the 12-byte IV. Null, empty and IV-only
        // data are rejected before the key store is touched.
        if (CommonUtil.isEmpty(cipherData) || (cipherData.length <= AES_IV_LENGTH)) {
            throw new IotKeyStoreException(
                "Decrypt cipher data is invalid.");
        }
        return aesDecrypt(keyType, cipherData);
    }

    @Override
    public byte[] encrypt(@NonNull KeyType keyType, byte[] plainData)
        throws IotKeyStoreException {
        // Null or empty plain data is rejected here. keyType is not checked, so any type is passed
        // on to the key lookup.
        if (CommonUtil.isEmpty(plainData)) {
            throw new IotKeyStoreException(
                "Encrypt plain data must be not null or empty.");
        }
        return aesEncrypt(keyType, plainData);
    }
}
