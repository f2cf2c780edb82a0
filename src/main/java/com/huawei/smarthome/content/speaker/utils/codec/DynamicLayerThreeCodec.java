/*
 * Adapts AesCryptUtils to the MultiLayerCodec contract. encrypt converts the bytes to a String
 * with ByteUtils.getString before encrypting, and decrypt converts the decrypted String back with
 * ByteUtils.getBytes, so data passes through String form in both directions.
 */
package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.ByteUtils;
import com.huawei.smarthome.content.speaker.utils.aes.AesCryptUtils;

/**
 * DynamicLayerThreeCodec
 *
 */
public final class DynamicLayerThreeCodec implements DynamicCipherCodec {
    @Override
    public byte[] decrypt(String cipherText) throws CipherServiceException {
        return ByteUtils.getBytes(AesCryptUtils.aesDecrypt(cipherText));
    }

    @Override
    public String encrypt(byte[] plainText) throws CipherServiceException {
        return AesCryptUtils.aesEncrypt(ByteUtils.getString(plainText));
    }
}
