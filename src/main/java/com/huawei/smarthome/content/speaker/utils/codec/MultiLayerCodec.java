package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;

/**
 * MultiLayerCodec
 *
 */
public interface MultiLayerCodec {
    /**
     * encrypt
     *
     * @param plainBytes plainBytes
     * @return encrypt result
     * @throws CipherServiceException  CipherServiceException
     */
    String encrypt(byte[] plainBytes) throws CipherServiceException;

    /**
     * decrypt
     *
     * @param cipherText cipherText
     * @return decrypt result
     * @throws CipherServiceException  CipherServiceException
     */
    byte[] decrypt(String cipherText) throws CipherServiceException;
}
