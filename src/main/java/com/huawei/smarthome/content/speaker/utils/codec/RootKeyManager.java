package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;

/**
 * RootKeyManager
 *
 */
public interface RootKeyManager {
    /**
     * getRootKey
     *
     * @return RootKey
     * @throws CipherServiceException CipherServiceException
     */
    byte[] getRootKey() throws CipherServiceException;
}
