package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.ServiceException;

/**
 * ConfigurationManager
 *
 */
public interface ConfigurationManager {
    /**
     * get the config value according the configKey
     *
     * @param configKey configKey
     * @return config value
     * @throws ServiceException ServiceException
     */
    String getConfigValue(String configKey) throws ServiceException;
}
