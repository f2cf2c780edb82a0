/*
 * Holds one process-wide IP string, initially empty, read and replaced through static accessors
 * with no validation or synchronization.
 */
package com.huawei.smarthome.common.entity.utils;

/**
 * 存储Ip地址
 *
 */
public class RestfulServiceConfig {
    public static String sIpString = "";

    public static String getIp() {
        return sIpString;
    }

    public static void setIp(String ip) {
        sIpString = ip;
    }
}
