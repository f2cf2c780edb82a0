package com.huawei.smarthome.content.speaker.utils.codec;

/**
 * MultiLayerCodecConfig
 *
 */
public class MultiLayerCodecConfig {
    /**
     * WorkKeySuitConfig
     *
     */
    public static final class WorkKeySuitConfig {
        //默认工作密钥
        public static final String WORK_KEY_AES_COMMON_SUIT = "aes_work_key_common";
        /**
         * WORK_KEY_AES_MUSIC_SUIT
         */
        public static final String WORK_KEY_AES_MUSIC_SUIT = "aes_work_key_music";
    }

    /**
     * CipherModeConfig
     *
     */
    public static final class CipherModeConfig {
        //默认加密模式
        public static final String CIPHER_MODE_AES_COMMON_CONFIG = "fixedDataPreferredCipher";
    }
}
