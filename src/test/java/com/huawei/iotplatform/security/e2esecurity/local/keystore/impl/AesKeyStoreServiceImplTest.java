/*
 * Tests AesKeyStoreServiceImpl against a JCA provider registered under the name "AndroidKeyStore".
 * That provider's key store and AES key generator keep keys in the static KEYS map by alias. setUp
 * empties KEYS and adds the provider, and tearDown removes it, so each test starts with no keys. A
 * second service instance can open data sealed by the first, because keys are looked up by alias
 * in KEYS. The tests expect sealed data to be the ciphertext with a 16-byte tag, followed by a
 * 12-byte IV.
 */
package com.huawei.iotplatform.security.e2esecurity.local.keystore.impl;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.security.keystore.KeyGenParameterSpec;

import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.KeyType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AesKeyStoreServiceImplTest {
    // the JVM has no AndroidKeyStore: an in-memory one holding the generated AES keys by alias stands in
    private static final Map<String, SecretKey> KEYS = new HashMap<>();

    /**
     * Offers a KeyStore type named "AndroidKeyStore" and an AES KeyGenerator, each created fresh
     * for every getInstance through newInstance.
     */
    private static final Provider PROVIDER = new Provider("AndroidKeyStore", 1.0, "test key store") {
        {
            putService(new Service(this, "KeyStore", "AndroidKeyStore", "Store", null, null) {
                @Override
                public Object newInstance(Object param) {
                    return new Store();
                }
            });
            putService(new Service(this, "KeyGenerator", "AES", "Generator", null, null) {
                @Override
                public Object newInstance(Object param) {
                    return new Generator();
                }
            });
        }
    };

    @Before
    public void setUp() {
        KEYS.clear();
        // Security.addProvider does nothing when a provider of the same name is already installed,
        // hence the removal in tearDown.
        Security.addProvider(PROVIDER);
    }

    @After
    public void tearDown() {
        Security.removeProvider(PROVIDER.getName());
    }

    /**
     * Passes only when decrypt throws IotKeyStoreException; any other exception escapes and fails
     * the test.
     */
    private static void assertRefused(AesKeyStoreServiceImpl service, KeyType keyType, byte[] cipherData) {
        try {
            service.decrypt(keyType, cipherData);
            fail("decrypted " + Arrays.toString(cipherData));
        } catch (IotKeyStoreException expected) {
            // expected
        }
    }

    @Test
    public void dataIsSealedAsTaggedCiphertextThenIvAndOpensAgainAfterARestart() throws Exception {
        byte[] plain = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        AesKeyStoreServiceImpl service = new AesKeyStoreServiceImpl();
        byte[] sealed = service.encrypt(KeyType.PRIMARY_KEY, plain);
        byte[] again = service.encrypt(KeyType.PRIMARY_KEY, plain);

        // Ten plaintext bytes plus a 16-byte tag plus a 12-byte IV makes 38.
        assertEquals(10 + 16 + 12, sealed.length);
        // Bytes 26 to 37 are the IV, and two encrypts of the same data must not share one.
        assertFalse(Arrays.equals(Arrays.copyOfRange(sealed, 26, 38), Arrays.copyOfRange(again, 26, 38)));
        assertEquals(2, KEYS.size());
        // a second service (next app start) keeps the stored keys, so older data still opens
        assertArrayEquals(plain, new AesKeyStoreServiceImpl().decrypt(KeyType.PRIMARY_KEY, sealed));
        assertArrayEquals(plain, service.decrypt(KeyType.PRIMARY_KEY, again));
    }

    @Test
    public void wrongKeyTamperedShortOrEmptyDataAndAMissingKeyAreRefused() throws Exception {
        AesKeyStoreServiceImpl service = new AesKeyStoreServiceImpl();
        byte[] sealed = service.encrypt(KeyType.PRIMARY_KEY, new byte[] {42});
        byte[] tampered = sealed.clone();
        // Flipping one ciphertext bit must make decrypt fail.
        tampered[0] ^= 1;

        // Data sealed under PRIMARY_KEY must not open with BUSINESS_PRIMARY_KEY.
        assertRefused(service, KeyType.BUSINESS_PRIMARY_KEY, sealed);
        assertRefused(service, KeyType.PRIMARY_KEY, tampered);
        // Twelve bytes is only as long as the IV, with no room for ciphertext or tag.
        assertRefused(service, KeyType.PRIMARY_KEY, Arrays.copyOf(sealed, 12));
        assertRefused(service, KeyType.PRIMARY_KEY, new byte[0]);
        try {
            // Encrypting empty input is refused as well.
            service.encrypt(KeyType.PRIMARY_KEY, new byte[0]);
            fail("empty data was encrypted");
        } catch (IotKeyStoreException expected) {
            // expected
        }
        // Once the key is deleted from the store, data sealed with it can no longer be opened.
        service.mKeyStore.deleteEntry(KeyType.PRIMARY_KEY.getKeyAlias());
        assertRefused(service, KeyType.PRIMARY_KEY, sealed);
    }

    /**
     * Key store over KEYS: only get, contains, delete and load do real work, and engineLoad
     * ignores stream and password because the keys already live in memory.
     */
    private static final class Store extends KeyStoreSpi {
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            // An unknown alias gives null instead of an entry.
            return KEYS.containsKey(alias) ? new KeyStore.SecretKeyEntry(KEYS.get(alias)) : null;
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        // not used by the service
        @Override public Key engineGetKey(String alias, char[] password) { return null; }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String a, Key k, char[] p, Certificate[] c) { }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
        @Override public Enumeration<String> engineAliases() { return null; }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return false; }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
    }

    /**
     * AES generator that takes key size and alias from the KeyGenParameterSpec passed to init, and
     * records each new key in KEYS under that alias.
     */
    private static final class Generator extends KeyGeneratorSpi {
        private KeyGenParameterSpec mSpec;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // engineGenerateKey depends on this overload, because the other init overloads leave
            // mSpec null.
            mSpec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // The key size is in bits, so 256 gives 32 random bytes.
            byte[] key = new byte[mSpec.getKeySize() / 8];
            new SecureRandom().nextBytes(key);
            SecretKey secretKey = new SecretKeySpec(key, "AES");
            // Stored before returning, so later lookups by alias, even from a new service, find
            // the same key.
            KEYS.put(mSpec.getKeystoreAlias(), secretKey);
            return secretKey;
        }
    }
}
