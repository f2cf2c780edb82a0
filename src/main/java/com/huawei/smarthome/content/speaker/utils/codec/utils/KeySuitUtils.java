/*
 * Validates a single key suit. It must be present, have a version of at least 100 and have a
 * non-empty cipher data string; the first rule that fails is raised as CipherServiceException.
 */
package com.huawei.smarthome.content.speaker.utils.codec.utils;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.codec.bean.KeySuit;

/**
 * Key Suit Utils Class
 *
 */
public class KeySuitUtils {
    /**
     * Same floor as CipherDataUtils.MIN_KEY_SUIT_VERSION but held separately, so changing one
     * leaves the other as is. For example, version 99 fails and 100 passes.
     */
    public static final int MIN_KEY_SUIT_VERSION = 100;

    /**
     * keySuit合规性校验
     *
     * @param keySuit keySuit
     * @throws CipherServiceException 异常
     */
    public static void checkKeySuit(KeySuit keySuit) throws CipherServiceException {
        if (ObjectUtils.isEmpty(keySuit)) {
            throw new CipherServiceException("KeySuitUtils checkKeySuit failed, keySuit is null");
        }
        if (keySuit.getVersion() < MIN_KEY_SUIT_VERSION) {
            throw new CipherServiceException(
                    "KeySuitUtils checkKeySuit failed, keySuitVersion is less than MIN_KEY_SUIT_VERSION");
        }
        if (ObjectUtils.isEmpty(keySuit.getCipherDataStr())) {
            throw new CipherServiceException("KeySuitUtils checkKeySuit failed, cipherDataStr is empty");
        }
    }

}
