/*
 * Collects the fixed strings and sizes used to build and read HAG weather requests: default
 * channel, serial number and locale, the weather ability id and category, HTTP header names and
 * values, date patterns, slot keys and result codes. Only getHagWeatherUrl has behaviour; it
 * builds the service address from a property key and a fixed port-and-path suffix.
 */
package com.huawei.smarthome.common.entity.hag;

import cafebabe.SharedHelpers;

public class HagConstant {
    // 默认channel
    public static final String DEFAULT_CHANNEL = "3";

    // 默认sn
    public static final String DEFAULT_SN = "1";

    // INTENT
    public static final String INTENT_REQUEST = "IntentRequest";

    // hag天气能力命名空间
    public static final String HAG_WEATHER_CATEGORY_ID = "100210011002";

    // 能力id
    public static final String ABILITY_ID = "BUILTIN_WEATHER";

    // 内置客户端版本号
    public static final String CLIENT_VERSION_VALUE = "1.0.2";

    // 默认locale
    public static final String DEFAULT_LOCALE = "zh_ch";

    public static final int INITIAL_CONTAINER_SIZE = 16;

    public static final int INITIAL_LIST_SIZE = 10;

    /**
     * TIME_FORMAT and DATE_FORMAT use SimpleDateFormat-style pattern letters. TIME_FORMAT renders
     * 19 characters and DATE_FORMAT 10.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static final String LOCATION_SYSTEM = "BD09LL";

    public static final String DIRECT_EXECUTE = "DIRECT_EXECUTE";

    // hag天气返回code码
    public static final String HAG_SUCCESS = "0";

    public static final String SLOT_TYPE = "string";

    public static final String HAG_WEATHER_FAILED_TEXT = "查询天气失败";

    /**
     * HAG_WEATHER_SUCCESS and HAG_WEATHER_FAILED are int result values. They are kept apart from
     * the String HAG_SUCCESS, which has the same type as the code field of HagResponseBody.
     */
    public static final int HAG_WEATHER_SUCCESS = 0;

    public static final int HAG_WEATHER_FAILED = -1;

    public static final String HTTP_HEAD_CLIENT_VERSION = "x-client-version";

    public static final String HTTP_HEAD_DEVICE_ID = "x-device-id";

    public static final String HTTP_HEAD_DEVICE_ID_TYPE = "x-device-id-type";

    public static final String HTTP_HEAD_DEVICE_ID_TYPE_PHONE = "0";

    public static final String HTTP_HEAD_PACKAGE_NAME = "x-prd-pkg-name";

    public static final String HTTP_HEAD_TRACE = "x-hag-trace-id";

    public static final String HTTP_HEAD_UD_ID = "x-udid";

    public static final String HTTP_HEAD_USER_ID = "x-uid";

    public static final String TODAY = "今天";

    public static final String CITY_SLOT = "city";

    public static final String DATE_TIME = "datetime";

    public static final String HEAD_CONTENT_TYPE = "Content-type";

    public static final String HEAD_CONTENT_TYPE_VALUE = "application/json;charset=UTF-8";

    public static final String HAG_WEATHER_SEARCH = "hw.weather.search";

    public static String getHagWeatherUrl() {
        StringBuilder builder = new StringBuilder();
        // A new StringBuilder is made on each call, so callers never share a buffer. The result is
        // whatever SharedHelpers.appendProperty returns for the property key, that builder and the
        // suffix.
        return SharedHelpers.appendProperty("domain_ailife_hag_weather", builder, ":18449/user-inquiry/v1/dist-abilities/inquiry");
    }
}
