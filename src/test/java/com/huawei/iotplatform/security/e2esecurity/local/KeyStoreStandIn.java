/*
 * Prepares the KeyStoreManager singleton so tests can run on the JVM. install sets a preference
 * store taken from the Robolectric application and a key store service that adds 1 to each byte on
 * encrypt and subtracts 1 on decrypt. It also marks the key store supported and init finished.
 * uninstall clears those fields so the next test starts unset. install must run before save,
 * because save goes through the manager.
 */
package com.huawei.iotplatform.security.e2esecurity.local;

import android.content.Context;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.KeyStoreManager;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.KeyStoreService;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.KeyType;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Points KeyStoreManager at the app's real preference store with a reversible stand-in cipher (each
 * byte + 1) in place of the platform key store, which the JVM does not have.
 */
final class KeyStoreStandIn {
    private KeyStoreStandIn() {
    }

    static void install() {
        KeyStoreManager manager = KeyStoreManager.getInstance();
        manager.mSharedPreferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("AndroidKeyStorePreference", Context.MODE_PRIVATE);
        manager.mKeyStoreService = new KeyStoreService() {
            @Override
            public byte[] decrypt(KeyType keyType, byte[] ciphertext) {
                return shift(ciphertext, -1);
            }

            @Override
            public byte[] encrypt(KeyType keyType, byte[] plaintext) {
                return shift(plaintext, 1);
            }
        };
        // No white-box service is set, so data tagged with a white-box key mode cannot be opened
        // while this is installed.
        manager.mWhiteBoxKeyStoreService = null;
        manager.mIsKeyStoreSupported = true;
        manager.mIsInitFinished = true;
    }

    static void uninstall() {
        KeyStoreManager manager = KeyStoreManager.getInstance();
        manager.mSharedPreferences = null;
        manager.mKeyStoreService = null;
        manager.mIsKeyStoreSupported = false;
        manager.mIsInitFinished = false;
    }

    /**
     * Joins the parts with CommonUtil.concatenateAll and stores the result under alias through the
     * manager, so install must have run first.
     */
    static void save(String alias, byte[]... parts) throws Exception {
        KeyStoreManager.getInstance().save(alias, CommonUtil.concatenateAll(parts));
    }

    /**
     * Gives length bytes, each holding the low 8 bits of value; for example filled(3, 0x11) gives
     * {0x11, 0x11, 0x11}.
     */
    static byte[] filled(int length, int value) {
        byte[] out = new byte[length];
        Arrays.fill(out, (byte) value);
        return out;
    }

    /**
     * Adds delta to each byte with wrap-around, so 0x7f + 1 becomes -128; shifting by +1 and then
     * -1 restores the input exactly.
     */
    private static byte[] shift(byte[] data, int delta) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] + delta);
        }
        return out;
    }
}
