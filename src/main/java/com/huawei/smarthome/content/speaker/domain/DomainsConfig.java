package com.huawei.smarthome.content.speaker.domain;

import java.util.Map;

/**
 * 服务域信息的model
 *
 */
public class DomainsConfig {
    /**
     * Filled by JSON parsing of domains.json; entries are whatever the file holds, and this may be
     * null if the key is missing.
     */
    public Map<String, String> urls;

    /**
     * Defaults to 0 when the parsed JSON carries no version field.
     */
    public int version;

    /**
     * 获取urls
     *
     * @return DomainsConfig实例对象的瞬时状态
     */
    public Map<String, String> getUrls() {
        // Returns the map itself, not a copy, so callers can change the shared config.
        return urls;
    }

    /**
     * 获取version
     *
     * @return DomainsConfig实例对象的瞬时状态
     */
    public int getVersion() {
        return version;
    }

    /**
     * 设置urls
     *
     * @param urls MAP对象
     */
    public void setUrls(Map<String, String> urls) {
        this.urls = urls;
    }

    /**
     * 设置version
     *
     * @param version 版本号
     */
    public void setVersion(int version) {
        this.version = version;
    }
}
