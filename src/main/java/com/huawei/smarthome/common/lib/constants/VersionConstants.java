/*
 * Holds the version numbers of the user agreement and privacy texts for each region, plus keys and
 * codes for the overseas variants.
 */
package com.huawei.smarthome.common.lib.constants;

/**
 * 版本存储
 *
 */
public class VersionConstants {
    // version agreement
    public static final int AGREEMENT_DEFAULT_VERSION = 0;
    /**
     * Region versions are ints and can be compared numerically, while the speaker and AI screen
     * versions below are Strings and must be compared as text.
     */
    public static final int AGREEMENT_CHINA_VERSION = 20210730;
    public static final int AGREEMENT_OVERSEA_VERSION = 20200611;
    public static final int AGREEMENT_ASIAAFRICA_REGION_VERSION = 20200815;
    public static final int AGREEMENT_ASIAAFRICA_RUSSIAN_VERSION = 20200815;
    public static final int AGREEMENT_EUROPE_VERSION = 20200515;
    /**
     * The privacy default matches the agreement default of 0.
     */
    public static final int PRIVACY_DEFAULT_VERSION = 0;
    public static final int PRIVACY_CHINA_VERSION = 20210730;
    public static final int PRIVACY_OVERSEA_VERSION = 20200611;
    public static final String SPEAKER_AGREEMENT_DEFAULT_VERSION = "20201030";
    public static final String SPEAKER_PRIVACY_DEFAULT_VERSION = "20201030";
    public static final String AI_SCREEN_AGREEMENT_DEFAULT_VERSION = "20190629";
    public static final String AI_SCREEN_PRIVACY_DEFAULT_VERSION = "20190629";

    public static final int PRIVACY_ASIAAFRICA_REGION_VERSION = 20200815;
    public static final int PRIVACY_ASIAAFRICA_RUSSIAN_VERSION = 20200815;
    public static final int PRIVACY_EUROPE_VERSION = 20200825;

    public static final int SMARTHOME_NOTICE_VERSION = 1006;
    /**
     * Each KEY string pairs with the CODE int declared after it: privacy uses code 1 and agreement
     * uses code 0.
     */
    public static final String PRIVACY_OVERSEA_KEY = "privacy_oversea_code";
    public static final int PRIVACY_OVERSEA_CODE = 1;
    public static final String AGREEMENT_OVERSEA_KEY = "agreement_oversea_code";
    public static final int AGREEMENT_OVERSEA_CODE = 0;
}
