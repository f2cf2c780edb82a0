package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;

/**
 * 对称密钥服务
 *
 */
public interface SymmetricCipherService {
    /**
     * 对称密钥加密方法
     *
     * @param data 加密数据
     * @param key 对称密钥
     * @param cipherTransform 算法、模式和填充方式
     * @param iv iv向量
     * @return byte[] 加密后的数据
     * @throws CipherServiceException 加密异常
     */
    byte[] encrypt(byte[] data, byte[] key, String cipherTransform, byte[] iv)
        throws CipherServiceException;

    /**
     * 对称密钥解密方法
     *
     * @param data 解密数据
     * @param key 对称密钥
     * @param cipherTransform 算法、模式和填充方式
     * @param iv iv向量
     * @return byte[] 解密后的数据
     * @throws CipherServiceException 解密异常
     */
    byte[] decrypt(byte[] data, byte[] key, String cipherTransform, byte[] iv)
        throws CipherServiceException;
}
