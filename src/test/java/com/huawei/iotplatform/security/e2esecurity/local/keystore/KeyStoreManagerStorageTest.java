/*
 * Tests KeyStoreManager's persistence and key choice by setting its fields directly. It uses a
 * real preference store from the Robolectric application and key store services that shift bytes
 * and log every key type they receive. Saved values are the key's mode byte followed by the
 * shifted bytes, Base64-encoded; read, readByKeySuffix and remove work by alias. Other tests cover
 * destroy, the white-box path when the platform key store is unsupported, and init retrying after
 * a failed native load. Because the manager is a singleton, setUp and tearDown reset every field
 * these tests touch.
 */
package com.huawei.iotplatform.security.e2esecurity.local.keystore;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.Base64;

import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.DataType;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.KeyType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class KeyStoreManagerStorageTest {
    /**
     * Shared singleton; fields set here stay visible to other test classes unless tearDown resets
     * them.
     */
    private final KeyStoreManager mManager = KeyStoreManager.getInstance();

    /**
     * Key types sent to the platform service, in call order; the white-box list below works the
     * same way, and the counts are asserted.
     */
    private final List<KeyType> mPlatformKeys = new ArrayList<>();

    private final List<KeyType> mWhiteBoxKeys = new ArrayList<>();

    private Context mContext;

    // reversible stand-in for a key store service: records the key type and adds delta to each byte
    private static KeyStoreService standIn(final List<KeyType> used, final int delta) {
        return new KeyStoreService() {
            @Override
            public byte[] decrypt(KeyType keyType, byte[] ciphertext) {
                used.add(keyType);
                return shift(ciphertext, -delta);
            }

            @Override
            public byte[] encrypt(KeyType keyType, byte[] plaintext) {
                used.add(keyType);
                return shift(plaintext, delta);
            }
        };
    }

    /**
     * Adds delta to each byte with wrap-around, so shifting by delta and then by -delta restores
     * the input.
     */
    private static byte[] shift(byte[] data, int delta) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] + delta);
        }
        return out;
    }

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        mManager.mSharedPreferences = mContext.getSharedPreferences("AndroidKeyStorePreference", Context.MODE_PRIVATE);
        mManager.mKeyStoreService = standIn(mPlatformKeys, 1);
        mManager.mWhiteBoxKeyStoreService = null;
        mManager.mIsKeyStoreSupported = true;
        // Marking init finished lets save and encrypt run without init, which fails in the JVM.
        mManager.mIsInitFinished = true;
    }

    @After
    public void tearDown() {
        mManager.mSharedPreferences = null;
        mManager.mKeyStoreService = null;
        mManager.mWhiteBoxKeyStoreService = null;
        mManager.mIsKeyStoreSupported = false;
        mManager.mIsInitFinished = false;
    }

    @Test
    public void valuesAreStoredSealedAsBase64AndReadBackByAliasOrSuffixUntilRemoved() throws Exception {
        mManager.save("a_peer", new byte[] {5});
        mManager.save("b_peer", new byte[] {6});
        mManager.save("c_other", new byte[] {7});

        String stored = mManager.mSharedPreferences.getString("a_peer", "");
        // The stored value decodes to the PRIMARY_KEY mode byte followed by 5 + 1 = 6, so save
        // seals with the primary key.
        assertArrayEquals(new byte[] {KeyType.PRIMARY_KEY.getMode(), 6}, Base64.decode(stored, Base64.NO_WRAP));
        assertArrayEquals(new byte[] {5}, mManager.read("a_peer"));
        // A missing alias reads as empty bytes, not null or an exception.
        assertArrayEquals(new byte[0], mManager.read("missing"));
        List<byte[]> peers = mManager.readByKeySuffix("_peer");
        assertEquals(2, peers.size());
        // The order of suffix matches is not fixed, so the values are summed: 5 + 6 = 11, and
        // c_other is excluded.
        assertEquals(11, peers.get(0)[0] + peers.get(1)[0]);
        // A null suffix matches nothing.
        assertTrue(mManager.readByKeySuffix(null).isEmpty());

        mManager.remove("a_peer");
        assertArrayEquals(new byte[0], mManager.read("a_peer"));
        assertEquals(1, mManager.readByKeySuffix("_peer").size());
    }

    @Test
    public void anEmptyAliasIsRefusedAndDestroyWipesTheStoreAndNeedsANewInit() throws Exception {
        mManager.save("kept", new byte[] {1});
        try {
            // An empty alias throws IotKeyStoreException.
            mManager.save("", new byte[] {1});
            fail("empty alias accepted");
        } catch (IotKeyStoreException expected) {
            // expected
        }

        // destroy clears every stored entry and resets the init flag, so the manager must be
        // initialised again before use.
        mManager.destroy(mContext);

        assertTrue(mManager.mSharedPreferences.getAll().isEmpty());
        assertFalse(mManager.mIsInitFinished);
    }

    @Test
    public void withoutPlatformKeyStoreTheWhiteBoxKeysSealAndWhiteBoxDataStillOpensWithIt() throws Exception {
        mManager.mWhiteBoxKeyStoreService = standIn(mWhiteBoxKeys, 2);
        // With the platform key store off, encrypt uses white-box keys with a shift of 2. E2E 10
        // becomes 12 under SYMMETRIC_KEY_256_BITS, and business 20 becomes 22 under
        // BUSINESS_SYMMETRIC_KEY_256_BITS.
        mManager.mIsKeyStoreSupported = false;
        byte[] e2e = mManager.encrypt(DataType.E2E_DATA, new byte[] {10});
        byte[] business = mManager.encrypt(DataType.BUSINESS_DATA, new byte[] {20});
        assertArrayEquals(new byte[] {KeyType.SYMMETRIC_KEY_256_BITS.getMode(), 12}, e2e);
        assertArrayEquals(new byte[] {KeyType.BUSINESS_SYMMETRIC_KEY_256_BITS.getMode(), 22}, business);

        // once the platform key store exists, data sealed earlier by the white box still opens through it
        mManager.mIsKeyStoreSupported = true;
        // Tagged with the 128-bit mode: 32 - 2 gives 30, and it opens as E2E data only.
        byte[] legacy = {KeyType.SYMMETRIC_KEY_128_BITS.getMode(), 32};
        assertArrayEquals(new byte[] {10}, mManager.decrypt(DataType.E2E_DATA, e2e));
        assertArrayEquals(new byte[] {20}, mManager.decrypt(DataType.BUSINESS_DATA, business));
        assertArrayEquals(new byte[] {30}, mManager.decrypt(DataType.E2E_DATA, legacy));
        // No platform call was made, so decrypt picked the service from the leading mode byte and
        // not from the support flag.
        assertTrue(mPlatformKeys.isEmpty());
        try {
            // The 128-bit mode belongs to E2E data, so opening it as business data throws.
            mManager.decrypt(DataType.BUSINESS_DATA, legacy);
            fail("E2E data opened as business data");
        } catch (IotKeyStoreException expected) {
            // expected
        }
        // Two encrypts plus three successful decrypts make five; the refused business decrypt
        // never reached the service.
        assertEquals(5, mWhiteBoxKeys.size());
    }

    @Test
    public void initNeedsAContextIsSkippedOnceDoneAndCanBeRetriedAfterAFailure() throws Exception {
        try {
            // A null context is refused.
            mManager.init(null);
            fail("init without context");
        } catch (IotKeyStoreException expected) {
            // expected
        }
        // Returns at once, because init is already marked finished.
        mManager.init(mContext);
        assertTrue(mManager.mIsInitFinished);

        // the native crypto libraries do not load in the JVM, so a fresh init fails; it must not lock out a retry
        mManager.mIsInitFinished = false;
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                mManager.init(mContext);
                fail("attempt " + attempt + " returned without initialising");
            } catch (UnsatisfiedLinkError expected) {
                // expected
            }
            // Both flags are false after the error, so the guard is released and the second pass
            // also reaches the native load and throws.
            assertFalse(mManager.mIsInitializing);
            assertFalse(mManager.mIsInitFinished);
        }
    }
}
