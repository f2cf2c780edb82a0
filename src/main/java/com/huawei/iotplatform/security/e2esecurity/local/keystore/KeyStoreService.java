/*
 * Encrypts and decrypts with a named key type; KeyStoreManager adds and strips the mode byte, so
 * implementations see only content.
 */
package com.huawei.iotplatform.security.e2esecurity.local.keystore;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.KeyType;

public interface KeyStoreService {

    byte[] decrypt(@NonNull KeyType keyType, byte[] ciphertext) throws IotKeyStoreException;

    byte[] encrypt(@NonNull KeyType keyType, byte[] plaintext) throws IotKeyStoreException;
}
