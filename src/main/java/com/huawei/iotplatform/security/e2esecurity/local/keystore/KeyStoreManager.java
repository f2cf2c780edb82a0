/*
 * Singleton that encrypts byte values and stores them Base64-encoded in the
 * "AndroidKeyStorePreference" shared preferences, choosing between two KeyStoreService
 * implementations. init must succeed before read, save, remove, encrypt or decrypt, which
 * otherwise throw. encrypt prefixes its output with the key type's mode byte, and decrypt reads
 * that byte back to choose the key type and service, so stored data stays readable whichever
 * service wrote it. mLock and the volatile flags stop concurrent init calls from running setup
 * twice.
 */
package com.huawei.iotplatform.security.e2esecurity.local.keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.crypto.OpenSsl;
import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.impl.AesKeyStoreServiceImpl;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.impl.WhiteBoxKeyStoreServiceImpl;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.DataType;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.KeyType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyStoreManager {

    public static final String TAG = "KeyStoreManager";

    /**
     * Guards mIsInitializing so only one thread claims initialization.
     */
    public final Object mLock = new Object();

    public volatile boolean mIsInitializing = false;

    public volatile boolean mIsInitFinished = false;

    public SharedPreferences mSharedPreferences;

    /**
     * Set by init; decides which service encrypt uses.
     */
    public boolean mIsKeyStoreSupported = false;

    public KeyStoreService mKeyStoreService;

    /**
     * Created on older platforms, or on newer ones when white-box key aliases already exist, so
     * older data can be decrypted.
     */
    public KeyStoreService mWhiteBoxKeyStoreService;

    private KeyStoreManager() {
    }

    public static KeyStoreManager getInstance() {
        return KeyStoreManager.SingletonHolder.SINGLETON;
    }

    private void checkInitialization() throws IotKeyStoreException {
        if (!mIsInitFinished) {
            LogUtil.error(TAG, "Keystore service was not initialized , please init it.");
            throw new IotKeyStoreException("Keystore service or shared preference is null." +
                    "Check whether KeyStoreManager has been initialized.");
        }
    }

    /**
     * Must run after mSharedPreferences is set, because isWhiteBoxKeyExist reads it.
     */
    private void initKeyStoreService(Context context) throws IotKeyStoreException {
        mIsKeyStoreSupported = Build.VERSION.SDK_INT >= 23;
        if (mIsKeyStoreSupported) {
            LogUtil.info(TAG, "create AesKeyStoreService.");
            mKeyStoreService = new AesKeyStoreServiceImpl();
            if (isWhiteBoxKeyExist()) {
                LogUtil.info(TAG, "create WhiteBoxKeyStoreService.");
                mWhiteBoxKeyStoreService = new WhiteBoxKeyStoreServiceImpl(context);
            }
        } else {
            LogUtil.info(TAG, "create WhiteBoxKeyStoreService.");
            mWhiteBoxKeyStoreService = new WhiteBoxKeyStoreServiceImpl(context);
        }
    }

    /**
     * Atomically tests and claims the initializing flag; true means another caller already holds
     * it.
     */
    private boolean isInitializing() {
        synchronized (mLock) {
            if (mIsInitializing) {
                return true;
            }
            mIsInitializing = true;
            return false;
        }
    }

    private boolean isWhiteBoxKeyExist() {
        if (!TextUtils.isEmpty(mSharedPreferences.getString(KeyType.SYMMETRIC_KEY_128_BITS.getKeyAlias(), ""))) {
            return true;
        }
        if (!TextUtils.isEmpty(mSharedPreferences.getString(KeyType.SYMMETRIC_KEY_256_BITS.getKeyAlias(), ""))) {
            return true;
        }
        return !TextUtils.isEmpty(mSharedPreferences.getString(KeyType.BUSINESS_SYMMETRIC_KEY_256_BITS.getKeyAlias(), ""));
    }

    private void resetInitialSate() {
        synchronized (mLock) {
            mIsInitializing = false;
        }
    }

    public byte[] decrypt(@NonNull byte[] ciphertext) throws IotKeyStoreException {
        return this.decrypt(DataType.E2E_DATA, ciphertext);
    }

    /**
     * Clears every entry, data and white-box key aliases alike, and marks the manager
     * uninitialized; the service fields are kept until a later init replaces them. apply writes
     * asynchronously.
     */
    public void destroy(@NonNull Context context) {
        LogUtil.info(TAG, "destroy KeyStoreManager");
        if (context == null) {
            LogUtil.error(TAG, "context is null");
            return;
        }
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("AndroidKeyStorePreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : sharedPreferences.getAll().keySet()) {
            editor.remove(key);
        }
        editor.apply();
        mIsInitFinished = false;
    }

    public byte[] encrypt(@NonNull byte[] plaintext) throws IotKeyStoreException {
        return this.encrypt(DataType.E2E_DATA, plaintext);
    }

    /**
     * A caller arriving while another thread initializes returns at once without waiting, so it
     * may still see the manager uninitialized. The finally block frees the flag even after a
     * failure, letting a later call retry.
     */
    public void init(Context context) throws IotKeyStoreException {
        if (context == null) {
            throw new IotKeyStoreException("Context object is null");
        }
        LogUtil.info(TAG, "init: start to init keystore service");
        if (isInitializing()) {
            LogUtil.info(TAG, "Initialization is in process, no need to initialize again.");
            return;
        }
        try {
            if (mIsInitFinished) {
                LogUtil.info(TAG, "Initialization has finished, no need to initialize again.");
                return;
            }
            OpenSsl.init(context);
            mSharedPreferences = context
                    .getSharedPreferences("AndroidKeyStorePreference", Context.MODE_PRIVATE);
            initKeyStoreService(context);
            mIsInitFinished = true;
        } finally {
            resetInitialSate();
        }
        LogUtil.info(TAG, "init: end to init keystore service");
    }

    /**
     * A missing or empty value gives an empty array rather than an exception; otherwise the value
     * is Base64-decoded and decrypted as E2E_DATA.
     */
    public byte[] read(@NonNull String keyAlias) throws IotKeyStoreException {
        checkInitialization();
        if (TextUtils.isEmpty(keyAlias)) {
            throw new IotKeyStoreException("keyAlias to be read must be not null or empty.");
        }
        String value = mSharedPreferences.getString(keyAlias, "");
        if (TextUtils.isEmpty(value)) {
            LogUtil.warn(TAG, "read empty value.");
            return new byte[0];
        }
        return decrypt(Base64.decode(value, Base64.NO_WRAP));
    }

    /**
     * Reads every entry whose key ends with the suffix; one entry that fails to decrypt aborts the
     * whole scan with an exception.
     */
    public List<byte[]> readByKeySuffix(@NonNull String keyAliasSuffix) throws IotKeyStoreException {
        checkInitialization();
        List<byte[]> valueList = new ArrayList<>(0);
        if (keyAliasSuffix == null) {
            return valueList;
        }
        for (String entry : mSharedPreferences.getAll().keySet()) {
            if (TextUtils.isEmpty(entry)) {
                continue;
            }
            if (!entry.endsWith(keyAliasSuffix)) {
                continue;
            }
            byte[] value = read(entry);
            if (CommonUtil.isEmpty(value)) {
                continue;
            }
            valueList.add(value);
        }
        return valueList;
    }

    /**
     * Unlike save, accepts any alias; removing one that isn't there is harmless.
     */
    public void remove(@NonNull String keyAlias) throws IotKeyStoreException {
        checkInitialization();
        SharedPreferences.Editor preferencesEditor = mSharedPreferences.edit();
        preferencesEditor.remove(keyAlias);
        preferencesEditor.apply();
    }

    public void save(@NonNull String keyAlias, @NonNull byte[] ciphertext) throws IotKeyStoreException {
        checkInitialization();
        if (TextUtils.isEmpty(keyAlias)) {
            throw new IotKeyStoreException("alias to be saved must be not null or empty.");
        }
        // The bytes are encrypted as E2E_DATA before being stored.
        final String value = Base64.encodeToString(encrypt(ciphertext), Base64.NO_WRAP);
        SharedPreferences.Editor preferencesEditor = mSharedPreferences.edit();
        preferencesEditor.putString(keyAlias, value);
        preferencesEditor.apply();
    }

    /**
     * Expects the layout encrypt produces: first byte the key type's mode, the rest the service's
     * output. For E2E_DATA, a tag for PRIMARY_KEY, SYMMETRIC_KEY_128_BITS or
     * SYMMETRIC_KEY_256_BITS is accepted; for BUSINESS_DATA, only the two business types; any
     * other result from getKeyTypeByMode, null included, fails the match check before the switch.
     */
    public byte[] decrypt(@NonNull DataType dataType, @NonNull byte[] ciphertext) throws IotKeyStoreException {
        checkInitialization();
        if (CommonUtil.isEmpty(ciphertext)) {
            throw new IotKeyStoreException("decrypt keyInfo is null or empty.");
        }
        byte mode = ciphertext[0];
        byte[] content = Arrays.copyOfRange(ciphertext, 1, ciphertext.length);
        KeyType keyType = KeyType.getKeyTypeByMode(mode);
        boolean match = false;
        if (dataType == DataType.E2E_DATA) {
            match = keyType == KeyType.PRIMARY_KEY
                    || keyType == KeyType.SYMMETRIC_KEY_128_BITS
                    || keyType == KeyType.SYMMETRIC_KEY_256_BITS;
        } else if (dataType == DataType.BUSINESS_DATA) {
            match = keyType == KeyType.BUSINESS_PRIMARY_KEY
                    || keyType == KeyType.BUSINESS_SYMMETRIC_KEY_256_BITS;
        } else {
            throw new IotKeyStoreException("decrypt unknown data type.");
        }

        if (!match) {
            throw new IotKeyStoreException("decrypt key type does not match data type.");
        }

        // Primary keys route to the AES service, symmetric keys to the white-box service; a
        // one-byte ciphertext reaches the service with empty content.
        switch (keyType) {
            case PRIMARY_KEY:
                // fall-through
            case BUSINESS_PRIMARY_KEY:
                if (mKeyStoreService != null) {
                    return mKeyStoreService.decrypt(keyType, content);
                }
                throw new IotKeyStoreException("decrypt KeyStoreService is null.");
            case SYMMETRIC_KEY_128_BITS:
                // fall-through
            case SYMMETRIC_KEY_256_BITS:
                // fall-through
            case BUSINESS_SYMMETRIC_KEY_256_BITS:
                if (mWhiteBoxKeyStoreService != null) {
                    return mWhiteBoxKeyStoreService.decrypt(keyType, content);
                }
                throw new IotKeyStoreException("decrypt WhiteBoxKeyStoreService is null.");
            default:
                throw new IotKeyStoreException("decrypt unsupported key type.");
        }
    }

    /**
     * On platforms with key store support it uses PRIMARY_KEY or BUSINESS_PRIMARY_KEY; otherwise
     * SYMMETRIC_KEY_256_BITS or BUSINESS_SYMMETRIC_KEY_256_BITS. SYMMETRIC_KEY_128_BITS is never
     * written here, though decrypt accepts it.
     */
    public byte[] encrypt(@NonNull DataType dataType, @NonNull byte[] plaintext) throws IotKeyStoreException {
        checkInitialization();
        if (CommonUtil.isEmpty(plaintext)) {
            throw new IotKeyStoreException("encrypt keyInfo is null or empty.");
        }
        byte[] result;
        if (mIsKeyStoreSupported) {
            if (mKeyStoreService != null) {
                KeyType keyType;
                if (dataType == DataType.E2E_DATA) {
                    keyType = KeyType.PRIMARY_KEY;
                } else if (dataType == DataType.BUSINESS_DATA) {
                    keyType = KeyType.BUSINESS_PRIMARY_KEY;
                } else {
                    throw new IotKeyStoreException("encrypt unknown data type.");
                }
                result = CommonUtil.concatenateAll(new byte[]{keyType.getMode()},
                        mKeyStoreService.encrypt(keyType, plaintext));
            } else {
                throw new IotKeyStoreException("encrypt KeyStoreService is null.");
            }
        } else {
            if (mWhiteBoxKeyStoreService != null) {
                KeyType keyType;
                if (dataType == DataType.E2E_DATA) {
                    keyType = KeyType.SYMMETRIC_KEY_256_BITS;
                } else if (dataType == DataType.BUSINESS_DATA) {
                    keyType = KeyType.BUSINESS_SYMMETRIC_KEY_256_BITS;
                } else {
                    throw new IotKeyStoreException("encrypt unknown data type.");
                }
                result = CommonUtil.concatenateAll(new byte[]{keyType.getMode()},
                        mWhiteBoxKeyStoreService.encrypt(keyType, plaintext));
            } else {
                throw new IotKeyStoreException("encrypt WhiteBoxKeyStoreService is null.");
            }
        }
        return result;
    }

    /**
     * Class initialization creates the instance lazily on first getInstance, and the JVM makes
     * that thread-safe.
     */
    public static class SingletonHolder {

        public static final KeyStoreManager SINGLETON = new KeyStoreManager();
    }
}
