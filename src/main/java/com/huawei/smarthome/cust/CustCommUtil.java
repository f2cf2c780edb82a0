/*
 * Holds the app's region, country and build customisation as static state shared by every caller.
 * initCustComm keeps the application context, loads the stored region, country, service area and
 * selected country from the cust_comm preferences into public fields, then reads the customisation
 * asset and the manifest ids. Setters update a field and write it to the preferences with commit;
 * getters return the field and read the preferences while it is empty. Most other methods are
 * aliases that reduce to a region check, country-list membership, an edition or branch comparison,
 * or a feature name being absent from the disabled set.
 */
package com.huawei.smarthome.cust;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.lib.base.LanguageUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Region, country and build customisation of the app.
 * <p>
 * The service region is one of "ZH" (China), "OVERSEA" (global cloud) and "FOREIGNCLOUD" (partner
 * cloud); it and the country code are kept in the "cust_comm" preferences. A build can be
 * customised by the optional asset "cust_config.properties" (keys edition, branch,
 * disabled_features, foreign_cloud_countries); without it the build is the standard edition with
 * every feature on.
 */
public class CustCommUtil {
    /**
     * Upper-case ISO codes matched by isEuropeanUnion through inCountries; consulted only outside
     * the ZH region.
     */
    public static final String[] EUROPE_COUNTRIES = {"AT", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE", "ES",
        "FI", "FR", "GB", "GR", "HR", "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MT", "NL", "NO", "PL", "PT",
        "RO", "SE", "SI", "SK"};
    /**
     * Matched by isAsiaArea the same way; a country in neither list makes both checks false.
     */
    public static final String[] ASIA_COUNTRIES = {"AE", "AU", "BD", "BH", "EG", "HK", "ID", "IN", "JO", "JP",
        "KE", "KH", "KR", "KW", "LK", "MM", "MO", "MY", "NG", "NP", "NZ", "OM", "PH", "PK", "QA", "SA", "SG",
        "TH", "TW", "VN", "ZA"};
    /**
     * code to display name of every selectable country
     */
    public static final Map<String, String> COUNTRY_NAME_MAP = new HashMap<>();
    /**
     * Same map object as COUNTRY_NAME_MAP, so an entry added through either name shows through
     * both.
     */
    public static Map<String, String> countryNameMap = COUNTRY_NAME_MAP;
    /**
     * Every ISO country code Locale knows, filled by the static block; isSupportedCountry,
     * getCountryList and getCountryCodeList read it.
     */
    public static List<String> supportedCountries = new ArrayList<>();
    /**
     * Countries that initRegionByCountryCode maps to FOREIGNCLOUD: RU unless the asset's
     * foreign_cloud_countries gives a non-empty list, which replaces it.
     */
    public static List<String> foreignCloudCountries = new ArrayList<>(Collections.singletonList("RU"));
    /**
     * Cached region; while empty, getRegion reads the preferences on each call.
     */
    public static String currentRegion = "";
    public static String currentCountryCode = "";
    public static String serviceArea = "";
    public static String selectedCountryCode = "";
    public static boolean isRegionSwitched = false;
    public static boolean isSystemLanguageSupported = true;
    /**
     * ids from the manifest meta-data, 0 when absent
     */
    public static long appId;
    public static long pushAppId;
    public static int CLIENT_ID;
    public static int iotServerVersion;

    private static final String PREFS = "cust_comm";
    private static final String KEY_REGION = "region";
    private static final String KEY_COUNTRY = "country_code";
    private static final String KEY_SERVICE_AREA = "service_area";
    private static final String KEY_SELECTED = "selected_country";
    private static final String KEY_AREA_CHANGED = "area_changed";
    private static final String KEY_TAIWAN = "init_mcc_taiwan";
    private static final String REGION_ZH = "ZH";
    private static final String REGION_OVERSEA = "OVERSEA";
    private static final String REGION_FOREIGN_CLOUD = "FOREIGNCLOUD";
    private static final String PACKAGE = "com.huawei.smarthome";

    /**
     * Kept by initCustComm, or by the first put or get given a context; while null, context() asks
     * AppContextHelper.
     */
    private static Context sContext;
    /**
     * Makes loadCustConfig read the asset at most once until initCustComm clears it.
     */
    private static boolean sConfigLoaded;
    /**
     * Defaults used when the asset lacks a key; asset values are trimmed and lower-cased, so
     * isEdition and isBranch compare against lower-case names.
     */
    private static String sEdition = "standard";
    private static String sBranch = "standard";
    /**
     * Names from disabled_features, only trimmed, so isFeatureSupported matches them
     * case-sensitively.
     */
    private static final Set<String> DISABLED_FEATURES = new HashSet<>();

    static {
        // Display names are computed once here in the default locale; a later language change does
        // not update them.
        for (String code : Locale.getISOCountries()) {
            supportedCountries.add(code);
            COUNTRY_NAME_MAP.put(code, new Locale("", code).getDisplayCountry());
        }
    }

    private CustCommUtil() {
    }

    // ---- set-up ----

    /**
     * Keeps the context, reads the stored region and country and the build customisation.
     *
     * @param context application context
     */
    public static void initCustComm(Context context) {
        if (context != null) {
            // The application context outlives any activity passed in; the given context is kept
            // when it has none.
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        // With no context at all, prefs() is null and the fields keep their values.
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            currentRegion = prefs.getString(KEY_REGION, "");
            currentCountryCode = prefs.getString(KEY_COUNTRY, "");
            serviceArea = prefs.getString(KEY_SERVICE_AREA, "");
            selectedCountryCode = prefs.getString(KEY_SELECTED, "");
        }
        // Cleared so a re-init reads the asset again; when the asset is missing, the values of an
        // earlier load stay.
        sConfigLoaded = false;
        loadCustConfig();
        readMetaData();
    }

    /**
     * Re-reads the stored state.
     */
    public static void init() {
        // Besides the preferences, this also reloads the asset and the manifest ids.
        initCustComm(context());
    }

    public static void initialize() {
        init();
    }

    /**
     * These entry points only trigger the one-time asset load; after the first call with a context
     * they do nothing.
     */
    public static void initCustConfig() {
        loadCustConfig();
    }

    public static void checkCustConfig() {
        loadCustConfig();
    }

    public static void checkCustSupport() {
        loadCustConfig();
    }

    public static void checkEdition() {
        loadCustConfig();
    }

    public static void initHostConfig() {
        loadCustConfig();
    }

    /**
     * Reads the optional customisation asset once.
     */
    public static void loadCustConfig() {
        Context context = context();
        if (sConfigLoaded || context == null) {
            return;
        }
        // Set before opening the asset, so with no cust_config.properties the IOException returns
        // early, the standard defaults stay, and the asset is not looked for again.
        sConfigLoaded = true;
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("cust_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            return;
        }
        // Example: "edition= Custom " becomes "custom", which isCustomBuild matches; a missing key
        // keeps the current value.
        sEdition = properties.getProperty("edition", sEdition).trim().toLowerCase(Locale.ROOT);
        sBranch = properties.getProperty("branch", sBranch).trim().toLowerCase(Locale.ROOT);
        // Replaced rather than merged, so a reload without a feature turns it back on.
        DISABLED_FEATURES.clear();
        DISABLED_FEATURES.addAll(split(properties.getProperty("disabled_features", "")));
        List<String> foreign = split(properties.getProperty("foreign_cloud_countries", ""));
        // An empty or missing key keeps the current list, so the RU default survives.
        if (!foreign.isEmpty()) {
            foreignCloudCountries = foreign;
        }
    }

    private static List<String> split(String value) {
        List<String> list = new ArrayList<>();
        // Example: " tab, ,nfc" gives [tab, nfc]; blank items are dropped.
        for (String item : value.split(",")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }

    private static void readMetaData() {
        Context context = context();
        if (context == null) {
            return;
        }
        try {
            // GET_META_DATA is needed for metaData to be filled.
            ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            if (data != null) {
                // A key that is absent or not a number gives 0 through parseLong.
                appId = parseLong(data.get("com.huawei.hms.client.appid"));
                pushAppId = parseLong(data.get("push_app_id"));
                CLIENT_ID = (int) parseLong(data.get("client_id"));
                iotServerVersion = (int) parseLong(data.get("iot_server_version"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only appId is reset here; the other ids keep earlier values.
            appId = 0;
        }
    }

    private static long parseLong(Object value) {
        if (value == null) {
            return 0;
        }
        // Bundle values may be numbers or strings; String.valueOf covers both, an "appid=" prefix
        // is stripped, so "appid=123" parses to 123, and any other non-numeric text gives 0.
        String text = String.valueOf(value).replace("appid=", "").trim();
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Context context() {
        // Callers treat a null result as no storage and fall back to empty or false.
        return sContext != null ? sContext : AppContextHelper.getAppContext();
    }

    private static SharedPreferences prefs() {
        Context context = context();
        // Null without any context; get then answers empty and put false.
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Null is stored as empty; commit writes at once and its result is returned, false too when
     * there is no context.
     */
    private static boolean put(Context context, String key, String value) {
        // A context is adopted only while none is kept, so a later call never replaces sContext.
        if (context != null && sContext == null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.edit().putString(key, value == null ? "" : value).commit();
    }

    /**
     * The context argument only serves to adopt sContext as in put; a missing key or no context
     * gives empty.
     */
    private static String get(Context context, String key) {
        if (context != null && sContext == null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(key, "");
    }

    // ---- region ----

    /**
     * Sets the region from a region name or a country code: ZH and CN give ZH, a foreign-cloud
     * country or FOREIGNCLOUD gives FOREIGNCLOUD, anything else OVERSEA.
     */
    public static void init(Context context, String code) {
        initRegionByCountryCode(context, code);
    }

    public static void initRegionByCountryCode(Context context, String countryCode) {
        // Upper-cased first, so "cn" and "zh" also give ZH. Example: "de" becomes DE, which is not
        // a foreign-cloud country, so region OVERSEA and country DE are stored; "ru" gives
        // FOREIGNCLOUD and country RU.
        String code = countryCode == null ? "" : countryCode.toUpperCase(Locale.ROOT);
        String region;
        if (REGION_ZH.equals(code) || "CN".equals(code)) {
            region = REGION_ZH;
        } else if (REGION_FOREIGN_CLOUD.equals(code) || foreignCloudCountries.contains(code)) {
            region = REGION_FOREIGN_CLOUD;
        } else {
            region = REGION_OVERSEA;
        }
        setRegion(context, region);
        // A region name passed as the code changes only the region, and an empty code keeps the
        // stored country; CN is stored as the country too.
        if (!REGION_ZH.equals(code) && !REGION_OVERSEA.equals(code) && !REGION_FOREIGN_CLOUD.equals(code)
                && !code.isEmpty()) {
            setCountryCode(context, code);
        }
    }

    /**
     * Writes both values to the preferences, region ZH with country CN.
     */
    public static void initChinaRegion() {
        setRegion(context(), REGION_ZH);
        setCountryCode(context(), "CN");
    }

    public static void setRegion(Context context, String region) {
        // Null is stored as empty, which makes every region check false.
        currentRegion = region == null ? "" : region;
        put(context, KEY_REGION, currentRegion);
    }

    public static String getRegion() {
        // Lazy fallback: an empty cache reads the stored value, which is empty too when nothing
        // was ever saved.
        if (TextUtils.isEmpty(currentRegion)) {
            currentRegion = get(null, KEY_REGION);
        }
        return currentRegion;
    }

    /**
     * The discarded read only lets the given context become sContext before the cached region is
     * returned.
     */
    public static String getRegion(Context context) {
        get(context, KEY_REGION);
        return getRegion();
    }

    /**
     * These getters all return getRegion: ZH, OVERSEA, FOREIGNCLOUD, or empty when never set.
     */
    public static String getRegionCode() {
        return getRegion();
    }

    public static String getCurrentRegion() {
        return getRegion();
    }

    public static String getCustRegion() {
        return getRegion();
    }

    public static String getCloudRegion() {
        return getRegion();
    }

    public static String getAreaCode() {
        return getRegion();
    }

    public static String getRegionName() {
        return getRegion();
    }

    public static void updateRegionState(Context context, boolean isChanged) {
        setAreaChanged(context, isChanged);
    }

    public static void setAreaChanged(Context context, boolean isChanged) {
        // Stored as the text "true" or "false".
        put(context, KEY_AREA_CHANGED, String.valueOf(isChanged));
    }

    public static void setServiceArea(Context context, String area) {
        // Null becomes empty before it is stored and copied into the region.
        serviceArea = area == null ? "" : area;
        put(context, KEY_SERVICE_AREA, serviceArea);
        // the service area is the region; the selected country takes effect with it
        setRegion(context, serviceArea);
        // Runs after setRegion, so the region is in place before the country changes.
        setUserSelectedCountryEffectCode(context);
    }

    public static boolean isChinaRegion() {
        // Case-insensitive, so a stored "zh" counts too; an unset region is false here, in
        // isGlobalRegion and in isForeignCloud alike.
        return REGION_ZH.equalsIgnoreCase(getRegion());
    }

    /**
     * Aliases: each is true only for the ZH region.
     */
    public static boolean isChineseRegion() {
        return isChinaRegion();
    }

    public static boolean isDomesticRegion() {
        return isChinaRegion();
    }

    public static boolean isDomestic() {
        return isChinaRegion();
    }

    public static boolean isChinaVersion() {
        return isChinaRegion();
    }

    public static boolean isDomesticVersion() {
        return isChinaRegion();
    }

    public static boolean isSupportedRegion() {
        return isChinaRegion();
    }

    public static boolean isRegionAllowed() {
        return isChinaRegion();
    }

    public static boolean isGrsRegion() {
        return isChinaRegion();
    }

    /**
     * The global cloud region (OVERSEA); the partner cloud is told by isForeignCloud.
     */
    public static boolean isGlobalRegion() {
        return REGION_OVERSEA.equalsIgnoreCase(getRegion());
    }

    public static boolean isInGlobalRegion() {
        return isGlobalRegion();
    }

    public static boolean isOverseaRegion() {
        return isGlobalRegion();
    }

    public static boolean isGlobalVersion() {
        return isGlobalRegion();
    }

    public static boolean isOverseaVersion() {
        return isGlobalRegion();
    }

    public static boolean isOverseasVersion() {
        return isGlobalRegion();
    }

    public static boolean isOverseaMode() {
        return isGlobalRegion();
    }

    public static boolean isOverseaGrsRegion() {
        return isGlobalRegion();
    }

    /**
     * Unlike isGlobalRegion, also true for FOREIGNCLOUD and for an unset region.
     */
    public static boolean isAbroad() {
        return !isChinaRegion();
    }

    /**
     * The user-experience opt-in is offered only in China.
     */
    public static boolean isOutsideChina() {
        return !isChinaRegion();
    }

    public static boolean isForeignCloud() {
        return REGION_FOREIGN_CLOUD.equalsIgnoreCase(getRegion());
    }

    public static boolean isOverseaCloud() {
        return isForeignCloud();
    }

    public static boolean isOverseaCloudRegion() {
        return isForeignCloud();
    }

    public static boolean isOverseaOrLite() {
        // True for OVERSEA, or for a lite edition whatever the region.
        return isGlobalRegion() || isLiteVersion();
    }

    // ---- country ----

    public static boolean setCountryCode(Context context, String countryCode) {
        // Stored as given, not upper-cased; the country checks upper-case or ignore case when
        // comparing.
        currentCountryCode = countryCode == null ? "" : countryCode;
        return put(context, KEY_COUNTRY, currentCountryCode);
    }

    public static String getCountryCode() {
        if (TextUtils.isEmpty(currentCountryCode)) {
            currentCountryCode = get(null, KEY_COUNTRY);
        }
        return currentCountryCode;
    }

    public static String getCountryCode(Context context) {
        get(context, KEY_COUNTRY);
        return getCountryCode();
    }

    /**
     * Code of a country by its display name, the name itself when unknown.
     */
    public static String getCountryCode(Context context, String countryName) {
        // Linear search over the display names; an unknown name, or null, is returned unchanged.
        // Example: "Germany" under an English locale gives DE.
        for (Map.Entry<String, String> entry : COUNTRY_NAME_MAP.entrySet()) {
            if (TextUtils.equals(entry.getValue(), countryName)) {
                return entry.getKey();
            }
        }
        return countryName;
    }

    public static String getCountry() {
        return getCountryCode();
    }

    public static String getOverseaCountry() {
        // Empty in the ZH region even when a country is stored.
        return isChinaRegion() ? "" : getCountryCode();
    }

    public static String getCountryName() {
        // Empty when the stored code is not an upper-case ISO code, since the map keys are upper
        // case.
        String name = COUNTRY_NAME_MAP.get(getCountryCode());
        return name == null ? "" : name;
    }

    public static String getAccountCountryName() {
        return getCountryName();
    }

    public static String getCityCode(Context context) {
        return getCountryCode(context);
    }

    public static boolean isChinaCountry(String countryCode) {
        return "CN".equalsIgnoreCase(countryCode);
    }

    public static boolean isSupportedCountry(String countryCode) {
        // Upper-cased before the lookup, so "de" counts as supported.
        return countryCode != null && supportedCountries.contains(countryCode.toUpperCase(Locale.ROOT));
    }

    private static boolean inCountries(String[] countries) {
        // False in the ZH region; otherwise the stored code, upper-cased, must be in the list.
        // Example: OVERSEA with fr is true for Europe and false for Asia.
        return !isChinaRegion() && Arrays.asList(countries).contains(getCountryCode().toUpperCase(Locale.ROOT));
    }

    public static boolean isEuropeanUnion() {
        return inCountries(EUROPE_COUNTRIES);
    }

    public static boolean isInEuropeanUnion() {
        return isEuropeanUnion();
    }

    public static boolean isEuropeVersion() {
        return isEuropeanUnion();
    }

    public static boolean isAsiaArea() {
        return inCountries(ASIA_COUNTRIES);
    }

    public static boolean isAsiaRegion() {
        return isAsiaArea();
    }

    public static boolean isAlRegion() {
        return isAsiaArea();
    }

    public static boolean isInAsia() {
        return isAsiaArea();
    }

    public static String getStoredCountryCode(Context context) {
        return getCountryCode(context);
    }

    public static boolean isRussia() {
        // Example: region FOREIGNCLOUD with country ru gives true; ZH with RU gives false.
        return !isChinaRegion() && "RU".equalsIgnoreCase(getCountryCode());
    }

    public static boolean isRussiaRegion() {
        return isRussia();
    }

    public static boolean isInRussia() {
        return isRussia();
    }

    public static boolean isMyRegion() {
        return !isChinaRegion() && "MY".equalsIgnoreCase(getCountryCode());
    }

    public static boolean isInMalaysia() {
        return isMyRegion();
    }

    /**
     * Country of the SIM card, upper case, "" without one.
     */
    public static String getMccCountryCode(Context context) {
        if (context == null) {
            return "";
        }
        // A device without a telephony service gets empty.
        Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
        if (!(service instanceof TelephonyManager)) {
            return "";
        }
        String iso = ((TelephonyManager) service).getSimCountryIso();
        return iso == null ? "" : iso.toUpperCase(Locale.ROOT);
    }

    /**
     * The SIM country, else the stored one.
     */
    public static String getLatestCountryCode(Context context) {
        // Example: a French SIM gives FR whatever country is stored; without a SIM the stored code
        // is returned.
        String code = getMccCountryCode(context);
        return TextUtils.isEmpty(code) ? getCountryCode(context) : code;
    }

    /**
     * Country offered first in the country picker: that of the system locale.
     */
    public static String getDefaultCountryCode(Context context) {
        Locale locale = getCurrentLocaleObject(context);
        // Empty when the locale has no country, as for a bare "en".
        return locale.getCountry().toUpperCase(Locale.ROOT);
    }

    public static String getVendorCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getLocaleCountry() {
        return Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
    }

    private static Locale getCurrentLocaleObject(Context context) {
        if (context == null) {
            return Locale.getDefault();
        }
        Configuration configuration = context.getResources().getConfiguration();
        // First locale of the configuration; the default locale without a context or when the list
        // is empty.
        return configuration.getLocales().isEmpty() ? Locale.getDefault() : configuration.getLocales().get(0);
    }

    /**
     * Locale tag such as "en-GB".
     */
    public static String getCurrentLocale(Context context) {
        return getCurrentLocaleObject(context).toLanguageTag();
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage().toUpperCase(Locale.ROOT);
    }

    /**
     * Display names of the selectable countries, sorted.
     */
    public static List<String> getCountryList(Context context) {
        List<String> names = new ArrayList<>();
        // Codes with an empty name are skipped; names sort by plain String order, not a locale
        // collator, so accented initials sort after Z.
        for (String code : supportedCountries) {
            String name = COUNTRY_NAME_MAP.get(code);
            if (!TextUtils.isEmpty(name)) {
                names.add(name);
            }
        }
        Collections.sort(names);
        return names;
    }

    public static List<String> getSupportAreas(Context context) {
        return getCountryList(context);
    }

    public static List<String> getCountryCodeList(Context context) {
        // A copy, so callers can change it without touching supportedCountries.
        return new ArrayList<>(supportedCountries);
    }

    public static void saveSelectedCountry(Context context, String countryCode) {
        selectedCountryCode = countryCode == null ? "" : countryCode;
        // Only saved; it becomes the current country when setUserSelectedCountryEffectCode runs,
        // as setServiceArea does.
        put(context, KEY_SELECTED, selectedCountryCode);
    }

    /**
     * Makes the selected country the current one.
     */
    public static boolean setUserSelectedCountryEffectCode(Context context) {
        String selected = get(context, KEY_SELECTED);
        // Example: stored selection JP makes the country JP; with none stored, the current country
        // is written back unchanged.
        return setCountryCode(context, TextUtils.isEmpty(selected) ? getCountryCode() : selected);
    }

    public static boolean setInitMccCountryCodeTaiwan(Context context, String value) {
        return put(context, KEY_TAIWAN, value);
    }

    public static boolean isGrsCountryAllowed(String url) {
        // True for any non-empty URL outside ZH; the URL's content is not looked at.
        return !TextUtils.isEmpty(url) && !isChinaRegion();
    }

    /**
     * The region picker is hidden when the region is fixed by the SIM card.
     */
    public static boolean shouldHideRegionSettings(Context context) {
        // Both must hold, region ZH and a CN SIM; without a SIM the picker stays.
        return isChinaRegion() && isChinaCountry(getMccCountryCode(context));
    }

    /**
     * Switches the app language; the system language is followed when asked for.
     */
    public static void changeAppLanguage(String language, boolean isSystemLanguage) {
        // The language is always handed to LanguageUtil; the app locale is applied only when a
        // context is available.
        LanguageUtil.setAppLanguage(language, isSystemLanguage);
        Context context = context();
        if (context != null) {
            LanguageUtil.setAppLocale(context, LanguageUtil.getLocale());
        }
    }

    // ---- permissions ----

    public static String getFullPermission(String suffix) {
        // Plain concatenation, so the suffix brings its own leading dot: ".x" gives
        // "com.huawei.smarthome.x".
        return PACKAGE + suffix;
    }

    public static String getFullPermissionName(String suffix) {
        return getFullPermission(suffix);
    }

    public static String getPermission(String suffix) {
        return getFullPermission(suffix);
    }

    public static String getPermissionName(String suffix) {
        return getFullPermission(suffix);
    }

    // ---- edition and features ----

    public static boolean isFeatureSupported(String feature) {
        // A feature is on unless listed in disabled_features, so an unknown name counts as
        // supported.
        loadCustConfig();
        return !DISABLED_FEATURES.contains(feature);
    }

    public static boolean isFeatureEnabled(String feature) {
        return isFeatureSupported(feature);
    }

    /**
     * The NFC shortcut feature.
     */
    public static boolean isFeatureEnabled() {
        // This no-argument overload checks only the nfc name.
        return isFeatureSupported("nfc");
    }

    public static boolean isSupportFeature(String feature) {
        return isFeatureSupported(feature);
    }

    public static boolean hasFeature(String feature) {
        return isFeatureSupported(feature);
    }

    /**
     * A customised build restricting the named feature.
     */
    public static boolean isCustFeature(String feature) {
        // False in a non-custom build even when the feature is disabled.
        return isCustomBuild() && !isFeatureSupported(feature);
    }

    private static boolean isEdition(String edition) {
        loadCustConfig();
        // Exact comparison; the names passed in are lower case, matching the lower-cased edition.
        return edition.equals(sEdition);
    }

    public static boolean isCustomBuild() {
        return isEdition("custom");
    }

    public static boolean isCustEnabled() {
        return isCustomBuild();
    }

    public static boolean isCustVersion() {
        return isCustomBuild();
    }

    public static boolean isCustomized() {
        return isCustomBuild();
    }

    public static boolean isCustomizedVersion() {
        return isCustomBuild();
    }

    public static boolean isCustomVersion() {
        return isCustomBuild();
    }

    public static boolean isCustomFeatureEnabled() {
        return isCustomBuild();
    }

    public static boolean isLiteVersion() {
        return isEdition("lite");
    }

    public static boolean isGithubEdition() {
        return isEdition("github");
    }

    public static boolean isSpecialEdition() {
        return isEdition("special");
    }

    public static boolean isStandardVersion() {
        return isEdition("standard");
    }

    public static boolean isGpChannel() {
        return isEdition("gp");
    }

    /**
     * A custom build may only show the launch screen until the user has chosen a region.
     */
    public static boolean shouldFinishActivity(Activity activity) {
        // Example: a custom build with no region yet keeps a page whose class name ends in
        // ".LauncherActivity" (false) and finishes any other page (true).
        return activity != null && isCustomBuild() && TextUtils.isEmpty(getRegion())
            && !activity.getClass().getName().endsWith(".LauncherActivity");
    }

    private static boolean isBranch(String branch) {
        loadCustConfig();
        return branch.equals(sBranch);
    }

    public static boolean isDomesticEarlyBranch() {
        // Each branch check pairs a region with the branch; isOverseaSpecialBranch needs a region
        // other than ZH, an unset one included.
        return isChinaRegion() && isBranch("early");
    }

    public static boolean isDomesticStandardBranch() {
        return isChinaRegion() && isBranch("standard");
    }

    public static boolean isDomesticExtendedBranch() {
        return isChinaRegion() && isBranch("extended");
    }

    public static boolean isOverseaSpecialBranch() {
        return !isChinaRegion() && isBranch("special");
    }

    public static boolean useFixedBranchIds() {
        return isBranch("fixed");
    }

    public static boolean isHmsAccountEnabled() {
        return isFeatureSupported("hmsAccount");
    }

    public static boolean isHmsSupported() {
        return isHmsAccountEnabled();
    }

    public static boolean isHmsRequired() {
        // Lite builds are login-free, so HMS is never required there even with hmsAccount on.
        return isHmsAccountEnabled() && !isLoginFree();
    }

    public static boolean isLoginFree() {
        return isLiteVersion();
    }

    public static boolean isLoginFreeMode() {
        return isLoginFree();
    }

    public static boolean needsLogin() {
        return !isLoginFree();
    }

    public static boolean isLocalMode() {
        return isLiteVersion();
    }

    public static boolean isLocalManageMode() {
        return isLocalMode();
    }

    /**
     * The domestic (China) configuration, whose permission notice page the launcher shows.
     */
    public static boolean isLocalConfigEnabled() {
        return isChinaRegion();
    }

    public static boolean isFeedbackEnabled() {
        return isFeatureSupported("feedback");
    }

    public static boolean isFeedbackSupported() {
        return isFeedbackEnabled();
    }

    public static boolean isSupportFeedback() {
        return isFeedbackEnabled();
    }

    public static boolean isBiReportEnabled() {
        return isFeatureSupported("bi");
    }

    public static boolean isVmallEnabled() {
        // Needs both the vmall feature and the ZH region.
        return isFeatureSupported("vmall") && isChinaRegion();
    }

    public static boolean isVmallSupported() {
        return isVmallEnabled();
    }

    public static boolean isTermsNoticeEnabled() {
        return isFeatureSupported("termsNotice");
    }

    public static boolean isWallpaperDisabled() {
        return !isFeatureSupported("wallpaper");
    }

    public static boolean isTabHidden() {
        return !isFeatureSupported("tab");
    }

    public static boolean isDeviceTabOnly() {
        return !isFeatureSupported("tab");
    }

    public static boolean isSupportCloudDataClear() {
        return isFeatureSupported("cloudDataClear");
    }

    public static boolean isSaveDeviceInfoEnabled() {
        return isFeatureSupported("saveDeviceInfo");
    }

    public static boolean isSingleHomeMode() {
        // Inverted: listing multiHome in disabled_features turns single-home mode on, as tab,
        // homeId and wallpaper do for their checks.
        return !isFeatureSupported("multiHome");
    }

    public static boolean isHomeV3Enabled() {
        return isFeatureSupported("homeV3");
    }

    public static boolean isHomeSharingSupported() {
        return isFeatureSupported("homeShare");
    }

    public static boolean isHomeShareEnabled() {
        return isHomeSharingSupported();
    }

    public static boolean isHomeIdDisabled() {
        return !isFeatureSupported("homeId");
    }

    public static boolean isHomeFilterSupported() {
        return isFeatureSupported("homeFilter");
    }

    public static boolean isDeviceGroupSupported() {
        return isFeatureSupported("deviceGroup");
    }

    public static boolean isCloudIconSupported() {
        return isFeatureSupported("cloudIcon");
    }

    public static boolean isSpecialDeviceSupported() {
        return isFeatureSupported("specialDevice");
    }

    public static boolean isMirrorSupported() {
        return isFeatureSupported("mirror");
    }

    public static boolean isRtlMirror() {
        return isMirrorSupported();
    }

    public static boolean isLargeScreenStyle() {
        return isFeatureSupported("largeScreen");
    }

    public static boolean isClassifySingleScreen() {
        // Listing classifyMultiScreen as disabled makes this true.
        return !isFeatureSupported("classifyMultiScreen");
    }

    /**
     * Serial numbers are kept encrypted outside China.
     */
    public static boolean isSnEncryptEnabled() {
        return !isChinaRegion();
    }

    public static boolean useSnCrypto() {
        return isSnEncryptEnabled();
    }

    public static boolean isSnAesCrypt() {
        // isSnEncryptEnabled also holds for an unset region, while the AES check needs OVERSEA and
        // the text check FOREIGNCLOUD, so none of the latter two holds then.
        return isGlobalRegion();
    }

    public static boolean isSnTextCrypt() {
        return isForeignCloud();
    }

    public static boolean useTextCrypto() {
        return isSnTextCrypt();
    }

    /**
     * Where the SSID of the router may be edited: "settings" unless the feature is off.
     */
    public static String getEditSsidEntrance() {
        // Empty, not null, when editSsid is disabled.
        return isFeatureSupported("editSsid") ? "settings" : "";
    }
}
