/*
 * Validates parameters for AES encryption and decryption; the inherited BaseSymmetricCipherService
 * methods call checkCipherParams before doing any JCE work. The check requires four things: a
 * non-empty key, a cipher mode whose algorithm part is "AES", a work mode that names an
 * AlgorithmWorkModeEnum constant, and an iv whose length equals that constant's getIvLength().
 */
package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.codec.bean.AlgorithmWorkModeEnum;
import com.huawei.smarthome.content.speaker.utils.codec.utils.CipherModeUtils;

/**
 * AesCipherService
 *
 */
public final class AesCipherService extends BaseSymmetricCipherService {
    /**
     * algorithm
     *
     */
    public static final String ALGORITHM_NAME = "AES";

    /**
     * check the cipherMode and iv
     *
     * @param cipherMode cipherMode
     * @param iv         iv
     * @throws CipherServiceException CipherServiceException
     */
    private void checkCipherModeWithIv(String cipherMode, byte[] iv) throws CipherServiceException {
        String algorithm = CipherModeUtils.getAlgorithm(cipherMode);
        // The comparison is a case-sensitive equals, so any algorithm part other than exactly
        // "AES" is refused, and this service only ever builds AES ciphers.
        if (!ALGORITHM_NAME.equals(algorithm)) {
            throw new CipherServiceException("checkCipherMode failed, aes service can't support the algorithm:" + algorithm);
        }
        String workMode = CipherModeUtils.getWorkMode(cipherMode);
        // Enum.valueOf throws for an unknown name instead of returning null, so that case is
        // mapped to null and rejected by the empty check below.
        AlgorithmWorkModeEnum workModeEnum = null;
        try {
            workModeEnum = AlgorithmWorkModeEnum.valueOf(workMode);
        } catch (IllegalArgumentException e) {
            workModeEnum = null;
        }
        if (ObjectUtils.isEmpty(workModeEnum)) {
            throw new CipherServiceException("checkCipherMode failed, aes service can't support the workMode:" + workMode);
        }
        // Both conditions must hold: the iv is non-empty and its length matches the mode. For
        // example, a 12-byte iv for a mode whose getIvLength() is 16 falls through to the
        // exception below.
        if (!ObjectUtils.isEmpty(iv) && workModeEnum.getIvLength() == iv.length) {
            return;
        }
        throw new CipherServiceException("checkCipherMode failed, iv is empty or iv length can't match the rule");
    }

    @Override
    public void checkCipherParams(byte[] secretKey, String cipherMode, byte[] iv) throws CipherServiceException {
        // An empty key is rejected before the mode and iv are examined, so key errors are reported
        // first.
        if (ObjectUtils.isEmpty(secretKey)) {
            throw new CipherServiceException("checkCipherParams failed, secretKey is empty");
        }
        checkCipherModeWithIv(cipherMode, iv);
    }
}
