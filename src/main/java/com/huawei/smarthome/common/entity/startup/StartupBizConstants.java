/*
 * Declares constants only and has no behavior: JSON key names for startup extended data, shortcut
 * execution keys, fully qualified activity class names, URI scheme-and-host prefixes and startup
 * timing values. The timing values are a 30 000 ms default timeout (30 × 1000) and a 5 000 ms
 * activity jump delay.
 */
package com.huawei.smarthome.common.entity.startup;

/**
 * Biz Constants.
 *
 */
public class StartupBizConstants {
    /**
     * 结果值：已订阅
     */
    public static final int STATE_SUBSCRIBED = 1;
    /**
     * startup_extend_data json参数名称：subscribe
     */
    public static final String SUBSCRIBE = "subscribe";
    /**
     * startup_extend_data json参数名称：subscribeId
     */
    public static final String SUBSCRIBE_ID = "subscribeId";
    /**
     * startup_extend_data json参数名称：valid
     */
    public static final String VALID = "valid";

    /**
     * JSON key whose value is the literal "subtype", all lower case.
     */
    public static final String SUB_TYPE = "subtype";

    /**
     * These NFC keys, down to NFC_ACCESS_POINT_MAC, are snake_case, unlike the camelCase JSON keys
     * above, so the two groups can't be swapped.
     */
    public static final String NFC_PRODUCT_ID = "nfc_product_id";

    public static final String NFC_PRODUCT_PIN = "nfc_product_pin";

    public static final String NFC_PRODUCT_SN = "nfc_product_sn";

    public static final String NFC_STATION_MAC = "nfc_station_mac";

    public static final String NFC_ACCESS_POINT_MAC = "nfc_access_point_mac";

    public static final String EXTEND_PARAM = "extendParam";

    /**
     * Shortcut startup keys; the string values differ from the constant names (for example
     * EXEC_TYPE maps to "exec_type").
     */
    public static final String SHORTCUT_STARTUP_EXEC_TYPE = "exec_type";

    public static final String SHORTCUT_STARTUP_EXEC_ID = "exec_id";

    public static final String SHORTCUT_STARTUP_EXEC_FROM = "exec_from";

    public static final String SHORTCUT_STARTUP_DEVICE_TYPE = "device_type";

    /**
     * startup_extend_data json参数名称：extendData
     */
    public static final String EXTEND_DATA = "extendData";
    /**
     * startup_extend_data json参数名称：deepLink
     */
    public static final String DEEP_LINK = "deepLink";
    /**
     * startup_extend_data json参数名称：cloudEntity
     */
    public static final String CLOUD_ENTITY = "cloudEntity";

    /**
     * 默认超时时间
     */
    public static final long DEFAULT_TIME_OUT_MILLIS = 30 * 1000;

    /**
     * Activity 跳转延时时间
     */
    public static final long DEFAULT_DELAY_MILLIS = 5 * 1000;

    /**
     * Value string used for a device startup coming from push, not a key.
     */
    public static final String STARTUP_DEVICE_FROM_PUSH = "pushToDeviceDetail";

    public static final String DEVICE_ID = "deviceId";

    /**
     * Despite the STATE_ prefix, this holds a fully qualified activity class name like the
     * *_FULL_NAME constants below.
     */
    public static final String STATE_SMARTPLAY =
            "com.huawei.smarthome.nfc.activity.NfcSmartPlayActivity";

    /**
     * Source markers that distinguish where a startup came from; they are compared as exact
     * strings.
     */
    public static final String STARTUP_EXEC_FROM_SHORTCUT = "fromShortcut";

    public static final String STARTUP_EXEC_FROM_SYSTEMUI = "fromSystemUi";

    public static final String STARTUP_EXEC_FROM_MINUS = "fromMinus";

    /**
     * These class names are plain strings with no link to the classes, so moving or renaming an
     * activity means updating them by hand.
     */
    public static final String MAIN_ACTIVITY_FULL_NAME = "com.huawei.smarthome.activity.MainActivity";

    public static final String LAUNCHER_ACTIVITY_FULL_NAME = "com.huawei.smarthome.login.LauncherActivity";

    public static final String SHORTCUT_EXEC_ACTIVITY_FULL_NAME = "com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity";

    public static final String RESIDENT_CARD_EDIT_FULL_NAME = "com.huawei.smarthome.fastapp.activity.ResidentCardEditActivity";

    public static final String THIRD_PLATFORM_ACTIVITY_FULL_NAME = "com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdPartManagerActivity";

    public static final String WECHAT_MSG_SETTING_ACTIVITY_FULL_NAME = "com.huawei.smarthome.social.activity.WeChatMsgSettingActivity";

    public static final String THIRD_ACCOUNT_BIND_ACTIVITY = "com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity";

    /**
     * The four prefixes each use a different scheme, so matching against one never matches a URI
     * that uses another.
     */
    public static final String PUSH_COMMON_PREFIX = "smarthome://push.app.vendor.example";

    public static final String DEEP_LINK_COMMON_PREFIX = "hilink://app.vendor.example";

    public static final String DEEP_LINK_PUSH_FOR_OPPO_PREFIX = "intent://app.vendor.example";

    public static final String FAST_APP_COMMON_PREFIX = "fastApp://app.vendor.example";

    /**
     * Key name for the profile flag used with the waiting activity named just below.
     */
    public static final String FA_WAITING_PROFILE_FLAG = "flagProfileFlag";

    public static final String FA_WAITING_ACTIVITY_FULL_NAME = "com.huawei.smarthome.activity.FaWaitingActivity";

    /**
     * 用来区分跳转来源
     */
    public static final String FROM = "from";
}
