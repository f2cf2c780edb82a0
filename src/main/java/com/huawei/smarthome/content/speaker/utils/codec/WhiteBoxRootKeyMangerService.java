/*
 * Supplies the root key by taking the bytes from CommonLibUtil.getKeyFromSo, failing if they are
 * empty, and returning what AesCryptUtils.getRealData makes of them. Nothing is cached, so every
 * getRootKey call fetches and transforms the key again.
 */
package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.aes.AesCryptUtils;

/**
 * 通过白盒获取根密钥
 *
 */
public final class WhiteBoxRootKeyMangerService implements RootKeyManager {
    private byte[] getKeyFromWhiteBox() throws CipherServiceException {
        byte[] keyFromSoBytes = CommonLibUtil.getKeyFromSo();
        if (ObjectUtils.isEmpty(keyFromSoBytes)) {
            throw new CipherServiceException("getKeyFromWhiteBox failed, please check the getKeyFromSo process");
        }
        return keyFromSoBytes;
    }

    @Override
    public byte[] getRootKey() throws CipherServiceException {
        return AesCryptUtils.getRealData(getKeyFromWhiteBox());
    }
}
