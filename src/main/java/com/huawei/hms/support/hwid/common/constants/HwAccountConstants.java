/*
 * Holds constants shared across the account code, with related values gathered into nested
 * classes. They cover request result codes, check intervals in milliseconds, and string codes for
 * account types, ST status and site IDs. They also cover bundle keys, provider and permission
 * names, and the two parts of a CBC key.
 */
package com.huawei.hms.support.hwid.common.constants;

import android.net.Uri;

public abstract class HwAccountConstants {
    public static final String BLANK = " ";
    public static final String CBC_SECRET_PART_2 = "CBC_SECRET_PART_2_PLACEHOLDER";
    public static final String CBC_SECRET_PART_2_5_1 = "CBC_SECRET_PART_2_5_1_PLACEHOLDER";
    /**
     * 1296000000 ms is 15 days (15 × 86400000).
     */
    public static final long CHECK_DURATION = 1296000000L;
    /**
     * 86400000 ms is one day (24 × 60 × 60 × 1000).
     */
    public static final long CHECK_SITE_COUNTRY_DURATION = 86400000L;
    public static final int DEFAULT_REQ_CLIENT_TYPE = 7;
    public static final String EMPTY = "";
    public static final String GRS_ROOT_KEY = "Root";
    public static final String GRS_SERVICE_NAME = "com.huawei.cloud.hwid";
    public static final String HMS_PACKAGE = "com.huawei.hms";
    public static final String HWID_APPID = "com.huawei.hwid";
    /**
     * The bracketed suffix repeats SDK_VERSION, so the two need to change together.
     */
    public static final String HWID_SDK_LOG = "Account_Advanced_log[5.3.0.300]";
    public static final String PUBLIC_KEY = "public-key";
    /**
     * Result codes for a resource request: 0 marks success and 2016 marks failure.
     */
    public static final int REQUEST_GET_RESOURCE_FAILED = 2016;
    public static final int REQUEST_GET_RESOURCE_SUCCESS = 0;
    public static final String SDK_VERSION = "5.3.0.300";
    public static final String SERVICES_ACTION = "com.huawei.hms.core.aidlservice";
    public static final String SITE_DOMAIN = "siteDomain";
    public static final String SITE_DOMAIN_LASTUPDATE = "lastupdate";
    /**
     * Status is compared as a string, where "0" means valid and "1" means invalid, the reverse of
     * a 1 = true reading.
     */
    public static final String ST_STATUS_INVALID = "1";
    public static final String ST_STATUS_VALID = "0";
    /**
     * Account type codes are strings: "0" for user name, "1" for email and "2" for phone.
     */
    public static final String TYPE_EMAIL = "1";
    public static final String TYPE_PHONE = "2";
    public static final String TYPE_USER_NAME = "0";
    public static final int ZERO = 0;

    public static class VIP {
        public static final String AUTHORITY = "com.huawei.vip.provider.HwIDVipProvider";
        /**
         * Parsed once at class initialisation from the content scheme, AUTHORITY and
         * VIPDATABASE_TABLE_CONFIG, so those three values must stay in step.
         */
        public static final Uri VIP_PROVIDER = Uri.parse("content://com.huawei.vip.provider.HwIDVipProvider/vip_config");
        public static final String VIPDATABASE_TABLE_CONFIG = "vip_config";
    }

    public static class FingerPrint {
        public static final String EXTRA_BIND_FINGER_USERID = "bindFingetUserId";
    }

    public static class PERMISSION {
        public static final String ANTITHEFT = "com.huawei.android.permission.ANTITHEFT";
    }

    /**
     * Each site number has a matching form with an "as_" prefix, for example "5" and "as_5".
     */
    public static class SiteIdInfo {
        public static final String EIGHT_SITEDOMAIN = "8";
        public static final String FIVE_SITEDOMAIN = "5";
        public static final String ONE_SITEDOMAIN = "1";
        public static final String SEVEN_SITEDOMAIN = "7";
        public static final String SITE_EIGHT = "as_8";
        public static final String SITE_FIVE = "as_5";
        public static final String SITE_ONE = "as_1";
        public static final String SITE_SEVEN = "as_7";
    }

    public interface BundleKey {
        public static final String BUNDLE_KEY_FOR_GET_BUNDLE_DUMMYACTIVITY = "bundle_key_for_get_bundle_dummyactivity";
        public static final String BUNDLE_KEY_FOR_TRANSID_CHECK_PASSWORD_BY_USERID = "bundle_key_for_transid_check_password_by_userid";
        public static final String BUNDLE_KEY_FOR_TRANSID_GETACCOUNTS_BY_TYPE = "bundle_key_for_transid_getaccounts_by_type";
    }

    /* First part of the CBC key. */
    public static String getCbcPwd1() {
        return "CBC_SECRET_PART_1_PLACEHOLDER";
    }
}
