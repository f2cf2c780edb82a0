package com.huawei.smarthome.content.speaker.domain;

/**
 * 服务器域名更新监听器
 *
 */
public interface DomainsUpdateListener {
    /**
     * 监听服务器域名更新
     *
     * @param domainsConfig 服务器返回域名
     */
    void update(DomainsConfig domainsConfig);
}
