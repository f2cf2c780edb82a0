package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;

/**
 * StaticCipherCodec
 *
 */
public interface StaticCipherCodec extends MultiLayerCodec {
    /**
     * encrypt
     *
     * @param plainBytes    plainBytes
     * @param workKeySuitId workKeySuitId
     * @param cipherModeId  cipherModeId
     * @return encrypt result
     * @throws CipherServiceException CipherServiceException
     */
    String encrypt(byte[] plainBytes, String workKeySuitId, String cipherModeId) throws CipherServiceException;

    /**
     * encrypt
     *
     * @param plainBytes    plainBytes
     * @param workKeySuitId workKeySuitId
     * @return encrypt result
     * @throws CipherServiceException CipherServiceException
     */
    String encrypt(byte[] plainBytes, String workKeySuitId) throws CipherServiceException;
}
