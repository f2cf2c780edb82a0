/*
 * Maps a region or a partner service to the settings used when signing terms with the agreement
 * service: host, country, default language, and the user and privacy agreement type codes.
 * getGdprEnums picks one of the four regional constants from the region of the account's country
 * code. getEnumsByTermsFlagType picks a partner constant. getUrl builds the request URL from the
 * host plus USER_URL.
 */
package com.huawei.iotplatform.appcommon.privacy;

import android.text.TextUtils;

import cafebabe.AppContext2;
import cafebabe.CountryRegionHelper;

import com.huawei.iotplatform.appcommon.openapi.AiLifeCoreManager;

public enum GdprEnums {
    /**
     * Each host is read from the configured TMS domain once, when the enum is initialized; it is
     * empty if no app context existed at that point, and getUrl fills it in later.
     */
    CHINA(getTmsHostChina(), "cn", "zh_cn", "338", "10145"),
    /**
     * The country of this constant and the next two is read from AiLifeCoreManager once, at enum
     * initialization; if no presenter was set by then, it stays an empty string for the life of
     * the process.
     */
    RUSSIA(getTmsHostChina(), AiLifeCoreManager.getInstance().getCountryCode(), "zh_cn", "338",
        "10145"),
    ASIA(getTmsHostChina(), AiLifeCoreManager.getInstance().getCountryCode(), "zh_cn", "338",
        "10145"),
    EUROPE(getTmsHostChina(), AiLifeCoreManager.getInstance().getCountryCode(), "zh_cn", "338",
        "10145"),
    AILIFE_CHINA(getTmsHostChina(), "cn", "zh_cn", "108", "10051"),
    /**
     * Terms of the partner services, signed in China with the agreement types PrivacySignHelper
     * names for each terms flag.
     */
    VMALL(getTmsHostChina(), "cn", "zh_cn", "134", "10023"),
    CLUB(getTmsHostChina(), "cn", "zh_cn", "110", "10003"),
    MEETTIME(getTmsHostChina(), "cn", "zh_cn", "428", "10193"),
    SPEAKER(getTmsHostChina(), "cn", "zh_cn", "289", "10125"),
    AISCREEN(getTmsHostChina(), "cn", "zh_cn", "168", "10056");

    public static final String TAG = GdprEnums.class.getSimpleName();

    public static final String USER_URL = "/agreementservice/user";

    public final String mCountry;

    public final String mDefaultLanguage;

    public final String mUserAgreeType;

    public final String mPrivacyAgreeType;

    /**
     * Not final because getUrl replaces an empty host on demand.
     */
    public String mHost;

    GdprEnums(String host, String country, String language, String userAgreeType,
        String privacyAgreeType) {
        mHost = host;
        mCountry = country;
        mDefaultLanguage = language;
        mUserAgreeType = userAgreeType;
        mPrivacyAgreeType = privacyAgreeType;
    }

    public static GdprEnums getEuropeEnums() {
        return EUROPE;
    }

    public static GdprEnums getAsiaEnums() {
        return ASIA;
    }

    public static GdprEnums getChinaEnums() {
        return CHINA;
    }

    public static GdprEnums getRussiaEnums() {
        return RUSSIA;
    }

    public static GdprEnums getAilifeEnums() {
        return AILIFE_CHINA;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getLanguage() {
        return mDefaultLanguage;
    }

    public String getUserAgreeType() {
        return mUserAgreeType;
    }

    public String getPrivacyAgreeType() {
        return mPrivacyAgreeType;
    }

    /**
     * A host H gives H + "/agreementservice/user". An empty host is fetched again and stored, so
     * later calls reuse it; if the new value is still empty, the result is the path alone.
     */
    public String getUrl() {
        if (TextUtils.isEmpty(mHost)) {
            mHost = getTmsHostChina();
        }
        return mHost + USER_URL;
    }

    public static GdprEnums getGdprEnums() {
        // Only ZH, RU, ASIA_AFRICA_LATIN_AMERICA and EUROPE are mapped; any other region code
        // yields null, which callers such as getThreeInOneHost have to handle.
        String region =
            CountryRegionHelper.getRegionCode(AiLifeCoreManager.getInstance().getCountryCode());
        if (TextUtils.equals(region, "ZH")) {
            return GdprEnums.getChinaEnums();
        } else if (TextUtils.equals(region, "RU")) {
            return GdprEnums.getRussiaEnums();
        } else if (TextUtils.equals(region, "ASIA_AFRICA_LATIN_AMERICA")) {
            return GdprEnums.getAsiaEnums();
        } else if (TextUtils.equals(region, "EUROPE")) {
            return GdprEnums.getEuropeEnums();
        }
        return null;
    }

    /**
     * The terms of a partner service by its terms flag ("terms_vmall", "terms_speaker", ...);
     * null for an unknown flag.
     */
    public static GdprEnums getEnumsByTermsFlagType(String termsFlagType) {
        // Null is checked first because a switch on a null String throws NullPointerException.
        if (termsFlagType == null) {
            return null;
        }
        switch (termsFlagType) {
            case "terms_vmall":
                return VMALL;
            case "terms_club":
                return CLUB;
            case "terms_meettime":
                return MEETTIME;
            case "terms_speaker":
                return SPEAKER;
            case "terms_aiscreen":
                return AISCREEN;
            default:
                return null;
        }
    }

    /**
     * URL of the agreement service that signs the speaker and AI screen terms: the one of the
     * account's region, as for the other three-in-one requests; "" when the region has none.
     */
    public static String getThreeInOneHost() {
        GdprEnums enums = getGdprEnums();
        return enums == null ? "" : enums.getUrl();
    }

    public static String getTmsHostChina() {
        // Without an app context the config is not read and the host is empty; getUrl tries again
        // on a later call.
        if (AppContext2.appContext == null) {
            return "";
        }
        return AppContext2.commonConfig.getTmsDomain();
    }
}
