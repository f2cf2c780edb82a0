package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.codec.bean.CipherData;

/**
 * KeysManager
 *
 */
public interface KeysManager {
    /**
     * getKey
     *
     * @param cipherId cipherId
     * @param version  version
     * @return CipherData
     * @throws CipherServiceException CipherServiceException
     */
    CipherData getKey(String cipherId, int version) throws CipherServiceException;

    /**
     * getLatestKey
     *
     * @param cipherId cipherId
     * @return CipherData
     * @throws CipherServiceException CipherServiceException
     */
    CipherData getLatestKey(String cipherId) throws CipherServiceException;

    /**
     * getLatestKeyVersion
     *
     * @param cipherId cipherId
     * @return version
     * @throws CipherServiceException CipherServiceException
     */
    int getLatestKeyVersion(String cipherId) throws CipherServiceException;

    /**
     * isLatestKey
     *
     * @param cipherId cipherId
     * @param version  version
     * @return is latestKey
     * @throws CipherServiceException CipherServiceException
     */
    boolean isLatestKey(String cipherId, int version) throws CipherServiceException;
}
