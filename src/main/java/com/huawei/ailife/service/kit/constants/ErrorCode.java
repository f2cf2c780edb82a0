package com.huawei.ailife.service.kit.constants;

/**
 * ErrorCode
 */
public class ErrorCode {
    /* Common Error code */
    /**
     * Operation succeeded
     */
    public static final int COMMON_SUCCESS = 0;

    /**
     * Operation failed
     */
    public static final int COMMON_FAILED = -1;

    /**
     * Time out
     */
    public static final int COMMON_TIMEOUT = -2;

    /**
     * Network error
     */
    public static final int COMMON_NO_NETWORK = -3;

    /**
     * Parameter is invalid
     */
    public static final int COMMON_PARAMETER_INVALID = -4;

    /**
     * Service is not supported
     */
    public static final int COMMON_SERVICE_NOT_SUPPORT = -5;

    /**
     * Area is not supported
     */
    public static final int COMMON_AREA_NOT_SUPPORT = -6;

    /**
     * Service is not ready
     */
    public static final int COMMON_SERVICE_NOT_READY = -7;

    /**
     * Service anomaly
     */
    public static final int COMMON_SERVICE_EXCEPTION = -8;

    /**
     * Scope is not available
     */
    public static final int COMMON_NO_SCOPE = -9;

    /**
     * device is not supported
     */
    public static final int COMMON_DEVICE_NOT_SUPPORT = -10;

    /**
     * LocalScan Error code
     */
    public static class LocalScan {
        /**
         * Parameter error
         */
        public static final int PARA_ERROR = 9100;
        /**
         * New device scanned
         */
        public static final int NEW_DEVICE = 9101;

        /**
         * Scan timeout
         */
        public static final int TIMEOUT = 9102;

        /**
         * Scan failed
         */
        public static final int FAILED = 9103;

        /**
         * Scan id
         */
        public static final int SCAN_ID = 9104;
    }
}
