/*
 * Maps configuration keys to cipher-mode strings, read once from a raw JSON resource at
 * construction. getConfigValue returns the stored string for a key. It throws ServiceException
 * instead of returning a value whenever the key, the loaded map or the stored value is empty
 * according to ObjectUtils.isEmpty.
 */
package com.huawei.smarthome.content.speaker.utils.codec;

import android.content.Context;

import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.codec.utils.RawJsonUtils;

import java.util.Map;

/**
 * CipherModeConfigurationManagerService
 *
 */
public class CipherModeConfigurationManagerService implements ConfigurationManager {
    /**
     * cipherMode
     */
    public Map<String, String> mCipherModes;

    /**
     * init
     *
     * @param context            context
     * @param cipherModeRawJsonId cipherModeRawJsonId
     * @throws ServiceException ServiceException
     */
    public CipherModeConfigurationManagerService(Context context, int cipherModeRawJsonId) throws ServiceException {
        this.mCipherModes = RawJsonUtils.getMapFromRawJson(context, cipherModeRawJsonId);
    }

    @Override
    public String getConfigValue(String configKey) throws ServiceException {
        // Checking the map here also catches a resource that loaded no entries. That case is
        // reported with the same exception as an empty key argument.
        if (ObjectUtils.isEmpty(configKey) || ObjectUtils.isEmpty(this.mCipherModes)) {
            throw new ServiceException("cipherMode map or configKey is empty ,please check the params or init process");
        }
        String cipherMode = this.mCipherModes.get(configKey);
        if (ObjectUtils.isEmpty(cipherMode)) {
            throw new ServiceException("can't find the cipherMode for the config key: " + configKey);
        }
        return cipherMode;
    }
}
