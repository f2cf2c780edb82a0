/*
 * Supplies the shorter encrypt overloads of StaticCipherCodec by filling in defaults from
 * subclasses. encrypt(bytes) adds getDefaultWorkKeySuitId(), and encrypt(bytes, suit) then adds
 * getDefaultCipherModeId(), ending at the three-argument encrypt that the subclass implements.
 */
package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;

/**
 * BaseStaticMultiLayerCodec
 *
 */
public abstract class BaseStaticMultiLayerCodec implements StaticCipherCodec {
    @Override
    public String encrypt(byte[] plainBytes, String workKeySuitId) throws CipherServiceException {
        return encrypt(plainBytes, workKeySuitId, getDefaultCipherModeId());
    }

    @Override
    public String encrypt(byte[] plainBytes) throws CipherServiceException {
        return encrypt(plainBytes, getDefaultWorkKeySuitId());
    }

    /**
     * getDefaultCipherModeId
     *
     * @return DefaultCipherModeId
     */
    public abstract String getDefaultCipherModeId();

    /**
     * getDefaultWorkKeySuitId
     *
     * @return DefaultWorkKeySuitId
     */
    public abstract String getDefaultWorkKeySuitId();
}
