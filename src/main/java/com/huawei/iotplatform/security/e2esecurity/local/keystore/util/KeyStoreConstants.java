package com.huawei.iotplatform.security.e2esecurity.local.keystore.util;

/**
 * KeyStore常量值定义
 *
 */
public final class KeyStoreConstants {
    /**
     * 初始化存储名称
     */
    public static final String INIT_NAME = "AndroidKeyStorePreference";

    /**
     * 加解密算法
     */
    public static final String AES_GCM_ALGORITHM = "AES/GCM/NoPadding";

    /**
     * Android系统key存储器名字
     */
    public static final String ANDROID_KEY_STORE = "AndroidKeyStore";
}
