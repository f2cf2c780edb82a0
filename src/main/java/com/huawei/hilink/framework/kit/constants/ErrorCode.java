package com.huawei.hilink.framework.kit.constants;

/**
 * 错误码
 *
 */
public class ErrorCode {
    /**
     * COMMON_SUCCESS
     */
    public static final int COMMON_SUCCESS = 0;

    /**
     * COMMON_FAILED
     */
    public static final int COMMON_FAILED = -1;

    /**
     * COMMON_TIMEOUT
     */
    public static final int COMMON_TIMEOUT = -2;

    /**
     * COMMON_NO_NETWORK
     */
    public static final int COMMON_NO_NETWORK = -3;

    /**
     * COMMON_PARAMETER_INVALID
     */
    public static final int COMMON_PARAMETER_INVALID = -4;

    /**
     * COMMON_SERVICE_NOT_SUPPORT
     */
    public static final int COMMON_SERVICE_NOT_SUPPORT = -5;

    /**
     * COMMON_AREA_NOT_SUPPORT
     */
    public static final int COMMON_AREA_NOT_SUPPORT = -6;

    /**
     * Proxy错误码
     */
    public static class Proxy {
        /**
         * PROXY OK
         */
        public static final int PROXY_OK = 0;

        /**
         * 服务不可用
         */
        public static final int PROXY_SERVICE_UNAVAILABLE = -1;

        /**
         * 无权限
         */
        public static final int PROXY_NO_PERMISSION = -2;

        /**
         * 地域不支持
         */
        public static final int REGION_NOT_SUPPORT = -3;

        /**
         * 无签名
         */
        public static final int NO_SIGN_INFO = -4;

        /**
         * 隐私协议更新
         */
        public static final int PRIVACY_UPDATED = -5;

        /**
         * 业务请求需要升级proxy，弹窗提示用户升级
         */
        public static final int PROXY_CLIENT_NEED_UPGRADE = 1;

        /**
         * 需要升级proxy service，云端提供链接下载
         */
        public static final int PROXY_SERVICE_NEED_UPGRADE = 2;
    }
}
