/*
 * Holds shared constants: type and origin flag codes, a no-connection marker of -1, key names for
 * config callback data, an empty string, and a hash multiplier; RETRY_COUNT is zero.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.constants;

public class Constants {
    public static final int RETRY_COUNT = 0;

    public static class Type {
        public static final int DEVICE = 1;
        public static final int USER = 0;
    }

    public static class Flag {
        public static final int FROM_CLOUD = 1;
        public static final int FROM_LOCAL = 0;
    }

    public static final int NO_CONNECTION = -1;
    public static final String CONFIG_CALLBACK_TYPE = "type";
    public static final String CONFIG_CONTEXT = "configContent";
    public static final String CONFIG_DEVICE_VERSION_CODE = "versioncode";
    public static final String CONFIG_PRODUCT_ID = "productid";

    public static final String EMPTY_STRING = "";
    /**
     * Odd prime multiplier for combining field hashes, as in h = 31 * h + fieldHash; for two
     * fields hashing to 2 and 5 this gives 31 * 2 + 5 = 67.
     */
    public static final int HASHCODE_CONSTANTS_INT = 31;
}
