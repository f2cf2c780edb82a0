/*
 * Login response with app id, status code, message, version strings, cache refresh time and nested
 * ability set info; Lombok generates accessors, equals, hashCode and toString.
 */
package com.huawei.hiscenario.network.bean.login;

import lombok.Data;
import lombok.ToString;

/**
 * LoginRes
 *
 */
@Data
public class LoginRes {
    /**
     * 应用id
     */
    public String appId;

    /**
     * 状态码
     */
    public int code;

    /**
     * 错误消息
     */
    public String message;
    /**
     * 支持的版本
     */
    public String supportVersion = "";
    /**
     * 地图API KEY，不输出到toString
     */
    @ToString.Exclude
    public String autoMapApiKey = "";
    /**
     * Starts as an empty string, not null, like the other version and key fields.
     */
    public String specialVersion = "";
    /**
     * 缓存刷新时间
     */
    public int cacheRefreshTime;
    /**
     * 能力集信息
     */
    public AbilitySetInfo abilitySetInfo;
}
