/*
 * Tests how KeyStoreManager picks keys by data type while the platform key store is on. setUp
 * installs a service that adds 1 to each byte and logs every key type it uses. It also marks init
 * finished so that encrypt and decrypt run without native init. Ciphertext is the key's mode byte
 * followed by the service output. decrypt refuses a mismatched or empty input before the service
 * is called.
 */
package com.huawei.iotplatform.security.e2esecurity.local.keystore;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;


import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.DataType;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.KeyType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class KeyStoreManagerTest {
    /**
     * Singleton shared with the other tests; setUp overwrites the fields these tests depend on
     * each time.
     */
    private final KeyStoreManager mManager = KeyStoreManager.getInstance();

    /**
     * Key types passed to the service, in call order; index 3 is the fourth call, the business
     * decrypt.
     */
    private final List<KeyType> mUsedKeys = new ArrayList<>();

    @Before
    public void setUp() {
        // a reversible stand-in for the platform key store: it records the key type and adds 1 to each byte
        KeyStoreService service = new KeyStoreService() {
            @Override
            public byte[] decrypt(KeyType keyType, byte[] ciphertext) {
                mUsedKeys.add(keyType);
                return shift(ciphertext, -1);
            }

            @Override
            public byte[] encrypt(KeyType keyType, byte[] plaintext) {
                mUsedKeys.add(keyType);
                return shift(plaintext, 1);
            }
        };
        mManager.mKeyStoreService = service;
        mManager.mWhiteBoxKeyStoreService = null;
        mManager.mIsKeyStoreSupported = true;
        mManager.mIsInitFinished = true;
    }

    @After
    public void tearDown() {
        mManager.mKeyStoreService = null;
        mManager.mIsKeyStoreSupported = false;
        mManager.mIsInitFinished = false;
    }

    /**
     * Adds delta to each byte with wrap-around, so +1 and then -1 gives back the input.
     */
    private static byte[] shift(byte[] data, int delta) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] + delta);
        }
        return out;
    }

    @Test
    public void ciphertextStartsWithTheModeOfTheDataTypesKeyAndDecryptsBackThroughIt() throws Exception {
        byte[] e2e = mManager.encrypt(DataType.E2E_DATA, new byte[] {10, 20});
        byte[] business = mManager.encrypt(DataType.BUSINESS_DATA, new byte[] {30});

        // The mode byte comes first, then each byte plus 1: {10, 20} becomes {mode, 11, 21}.
        assertArrayEquals(new byte[] {KeyType.PRIMARY_KEY.getMode(), 11, 21}, e2e);
        assertArrayEquals(new byte[] {KeyType.BUSINESS_PRIMARY_KEY.getMode(), 31}, business);
        assertArrayEquals(new byte[] {10, 20}, mManager.decrypt(DataType.E2E_DATA, e2e));
        assertArrayEquals(new byte[] {30}, mManager.decrypt(DataType.BUSINESS_DATA, business));
        assertEquals(KeyType.BUSINESS_PRIMARY_KEY, mUsedKeys.get(3));
    }

    @Test
    public void dataOfOneTypeIsNeverOpenedWithTheOtherTypesKeyNorBeforeInit() throws Exception {
        byte[] business = mManager.encrypt(DataType.BUSINESS_DATA, new byte[] {30});
        byte[] e2e = mManager.encrypt(DataType.E2E_DATA, new byte[] {10});
        byte[] whiteBox = {KeyType.SYMMETRIC_KEY_256_BITS.getMode(), 1};
        // The cases are business data read as E2E, E2E read as business, a white-box-tagged value
        // with no white-box service set, and empty input.
        byte[][] refused = {business, e2e, whiteBox, new byte[0]};
        DataType[] asType = {DataType.E2E_DATA, DataType.BUSINESS_DATA, DataType.E2E_DATA, DataType.E2E_DATA};
        for (int i = 0; i < refused.length; i++) {
            try {
                mManager.decrypt(asType[i], refused[i]);
                fail("case " + i + " was decrypted");
            } catch (IotKeyStoreException expected) {
                // expected: wrong type, no white-box service, or empty input
            }
        }
        // With init unmarked, encrypt throws before any key is used.
        mManager.mIsInitFinished = false;
        try {
            mManager.encrypt(new byte[] {1});
            fail("encrypted before init");
        } catch (IotKeyStoreException expected) {
            // expected
        }
        // Only the two encrypts at the top reached the service, so every refusal happened before
        // it.
        assertEquals(2, mUsedKeys.size());
    }
}
