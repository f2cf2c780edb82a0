/*
 * Validates a key suit group before use. The group must be present and have a key suit id and a
 * non-empty list of key suits, and each suit in the list must pass KeySuitUtils.checkKeySuit.
 */
package com.huawei.smarthome.content.speaker.utils.codec.utils;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.codec.bean.KeySuit;
import com.huawei.smarthome.content.speaker.utils.codec.bean.KeySuitGroup;

import java.util.List;

/**
 * keySuitGroup utils
 *
 */
public class KeySuitGroupUtils {
    /**
     * keySuitGroup 密钥合规性校验
     *
     * @param keySuitGroup keySuitGroup
     * @throws CipherServiceException 异常
     */
    public static void checkKeySuitGroup(KeySuitGroup keySuitGroup)
            throws CipherServiceException {
        if (ObjectUtils.isEmpty(keySuitGroup)) {
            throw new CipherServiceException(
                    "KeySuitGroupUtils checkKeySuitGroup failed, keySuitGroup is null");
        }

        if (ObjectUtils.isEmpty(keySuitGroup.getKeySuitId())) {
            throw new CipherServiceException(
                    "KeySuitGroupUtils checkKeySuitGroup failed, keySuitId is Empty");
        }

        List<KeySuit> keySuits = keySuitGroup.getKeySuits();
        if (ObjectUtils.isEmpty(keySuits)) {
            throw new CipherServiceException(
                    "KeySuitGroupUtils checkKeySuitGroup failed, keySuits is Empty");
        }

        // Validation stops at the first invalid suit, and that suit's exception propagates
        // unchanged to the caller.
        for (KeySuit keySuit : keySuits) {
            KeySuitUtils.checkKeySuit(keySuit);
        }
    }

}
