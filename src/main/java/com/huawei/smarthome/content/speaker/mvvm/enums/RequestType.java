package com.huawei.smarthome.content.speaker.mvvm.enums;

/**
 * 网络请求策略
 *
 */
public enum RequestType
{
    /**
     * 查询本地数据
     */
    LOCAL,

    /**
     * 查询网络数据
     */
    NETWORK,

    /**
     * 两者都有的情况下，先查询本地，然后查询网络
     */
    BOTH
}
