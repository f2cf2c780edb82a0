/*
 * Holds one process-wide pair of codecs: a DynamicLayerThreeCodec, and a StaticLayerThreeCodec
 * built from root-key, work-key and cipher-mode managers with default suit and mode ids. init must
 * complete before either getter succeeds; it uses double-checked locking on LOCK over volatile
 * fields and sets mIsInitSuccess only after both codecs exist. Each getter checks the flag and its
 * codec under LOCK and throws ServiceException until then.
 */
package com.huawei.smarthome.content.speaker.utils.codec;

import android.content.Context;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

/**
 * encrypt algorithm
 *
 */
public class MultiLayerCodecSingleton {
    //默认工作密钥
    public static final String DEFAULT_WORK_KEY_SUIT_ID = "aes_work_key_common";
    //默认加密模式
    public static final String DEFAULT_CIPHER_MODE_ID = "fixedDataPreferredCipher";
    /**
     * LOCK
     */
    public static final Object LOCK = new Object();
    /**
     * aes key config file
     */
    public static final int KEYS_CONFIG_ID = R.raw.aes_key;
    /**
     * cipher mode config file
     */
    public static final int CIPHER_MODE_CONFIG_ID = R.raw.cipher_mode;

    /**
     * init writes these under LOCK. volatile lets the unlocked fast path in init, and the getters'
     * returns outside the lock, see values another thread wrote.
     */
    public volatile DynamicCipherCodec mDynamicCipherCodec;
    public volatile StaticCipherCodec mStaticCipherCodec;
    public volatile boolean mIsInitSuccess;

    private MultiLayerCodecSingleton() {
        // empty body by default
    }

    /**
     * The static inner class SingletonHolder
     *
     */
    public static class SingletonHolder {
        /**
         * The holder class is initialised on first use, so the instance is created lazily and
         * exactly once under the JVM's class-initialisation guarantee.
         */
        public static final MultiLayerCodecSingleton INSTANCE = new MultiLayerCodecSingleton();
    }

    /**
     * get MultiLayerCodecSingleton instance
     *
     * @return MultiLayerCodecSingleton instance
     */
    public static MultiLayerCodecSingleton getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * get DynamicCipherCodec instance
     *
     * @return DynamicCipherCodec instance
     * @throws ServiceException ServiceException
     */
    public DynamicCipherCodec getDynamicCipherCodec() throws ServiceException {
        synchronized (LOCK) {
            if (!mIsInitSuccess || ObjectUtils.isEmpty(mDynamicCipherCodec)) {
                throw new ServiceException("get dynamic Codec failed, LayerCodec is invalid,please check the init process");
            }
        }
        return mDynamicCipherCodec;
    }

    /**
     * get StaticCipherCodec instance
     *
     * @return StaticCipherCodec instance
     * @throws ServiceException ServiceException
     */
    public StaticCipherCodec getStaticCipherCodec() throws ServiceException {
        synchronized (LOCK) {
            if (!mIsInitSuccess || ObjectUtils.isEmpty(mStaticCipherCodec)) {
                throw new ServiceException("get static Codec failed, LayerCodec is invalid,please check the init process");
            }
        }
        return mStaticCipherCodec;
    }

    /**
     * init param
     *
     * @param context context
     * @throws ServiceException ServiceException
     */
    public void init(Context context) throws ServiceException {
        // Unlocked fast path: after a completed init, later calls return without contending for
        // LOCK.
        if (mIsInitSuccess && ObjectUtils.isDenyEmpty(mStaticCipherCodec) && ObjectUtils.isDenyEmpty(mDynamicCipherCodec)) {
            return;
        }
        synchronized (LOCK) {
            // Re-checked under the lock, because another thread may have finished init between the
            // first check and acquiring LOCK.
            if (mIsInitSuccess && ObjectUtils.isDenyEmpty(mStaticCipherCodec) && ObjectUtils.isDenyEmpty(mDynamicCipherCodec)) {
                return;
            }
            // 动态解密 三层密钥
            this.mDynamicCipherCodec = new DynamicLayerThreeCodec();
            // 静态解密 三层密钥默认实现
            WhiteBoxRootKeyMangerService rootKeysManager = new WhiteBoxRootKeyMangerService();
            // If a manager constructor throws, mIsInitSuccess stays false and the getters keep
            // refusing, even though mDynamicCipherCodec is already assigned. A later init call
            // then rebuilds both codecs.
            CipherKeysManagerService keysManager = new CipherKeysManagerService(context, KEYS_CONFIG_ID);
            CipherModeConfigurationManagerService configurationManager = new CipherModeConfigurationManagerService(context, CIPHER_MODE_CONFIG_ID);
            this.mStaticCipherCodec = new StaticLayerThreeCodec.Builder()
                    .rootKeyManager(rootKeysManager)
                    .keysManager(keysManager)
                    .configurationManager(configurationManager)
                    .defaultCipherModeId(DEFAULT_CIPHER_MODE_ID)
                    .defaultWorkKeySuitId(DEFAULT_WORK_KEY_SUIT_ID)
                    .build();
            // Written last, so a thread that reads true here also sees both codec fields assigned
            // before it.
            this.mIsInitSuccess = true;
        }
    }
}
