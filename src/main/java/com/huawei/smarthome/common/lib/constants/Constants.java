/*
 * Holds the app's shared table of fixed values: string keys and identifiers, fully qualified
 * activity class names, device product ids, numeric status, error and request codes, layout sizes,
 * per-device value ranges and a few regex and format patterns. No method runs and no state changes
 * here. The nested static classes only group related names, such as analytics event names in
 * BiKey, their payload field names in BiJsonKey and device limits under Profile. Nearly every
 * field is a primitive or String set from a literal, so the compiler copies it into each reader.
 * NEW_LINE, CONTROL_IN_UPGRADE_LIST and TASK_ID_ARRAY are instead built when this class
 * initialises and are read from it at run time.
 */
package com.huawei.smarthome.common.lib.constants;

import java.util.Arrays;
import java.util.List;

/**
 * Every static final String or primitive with a literal initialiser is a constant variable, so
 * javac inlines its value into each class that uses it. After a value changes, every user must be
 * recompiled, or it keeps the old value. Several names below share one value and cannot be told
 * apart at run time. Two case labels in one switch that resolve to the same value are a compile
 * error.
 */
public class Constants {
    /**
     * 10 equals ArrayList's default capacity. As an initial capacity it only sizes the first
     * backing array, and the list still grows when an eleventh element arrives. DEFAULT_CAPACITY
     * and DEFAULT_INITIAL_CAPACITY further down hold the same 10.
     */
    public static final int ARRAY_LIST_INITIAL_CAPACITY = 10;

    /**
     * 16 is also the default capacity of StringBuilder and HashMap, and
     * DEFAULT_INITIAL_MAP_CAPACITY and MAP_DEFAULT_INITIAL_CAPACITY repeat it. With HashMap's
     * default load factor of 0.75, a table of 16 buckets takes 12 entries before it doubles to 32.
     */
    public static final int BUFFER_INITIAL_CAPACITY = 16;

    public static final int KO_LENGTH = 16;

    /**
     * KEY_LENGTH, IV_LENGTH and KO_LENGTH are each 16, but they are separate names, so one can
     * change without the others. The shown code gives no unit, so whether 16 counts bytes or
     * characters has to be read where each is used.
     */
    public static final int KEY_LENGTH = 16;

    public static final int IV_LENGTH = 16;

    /**
     * "package" is the scheme of URIs such as "package:" followed by an application id, the form
     * Uri.fromParts("package", name, null) builds. SETTINGS_ACTION further down, the platform's
     * app-details settings action, takes its data URI in this form.
     */
    public static final String URI_PACKAGE = "package";

    /**
     * Charset name for String.getBytes(String) and new String(bytes, String). Those overloads
     * declare the checked UnsupportedEncodingException, so callers must still catch it, even
     * though every Java platform has to support UTF-8. DEFAULT_CHARSET_NAME further down holds the
     * same text.
     */
    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * A plus sign is a regex quantifier, so String.split("+") or replaceAll("+", x) throws
     * PatternSyntaxException. To split on this value, pass "\\+" or Pattern.quote(ADD_STRING).
     * Plain concatenation, String.replace and indexOf treat it literally.
     */
    public static final String ADD_STRING = "+";

    /**
     * Every key in this class is matched character by character and by case, and the styles are
     * mixed: snake_case here, camelCase in many keys below. A reader and a writer of the same
     * value must both use the constant, because a retyped key in another style names a different
     * entry.
     */
    public static final String COUNTRY_CODE = "country_code";

    /**
     * Build type-global
     */
    public static final String BUILD_TYPE_GLOBAL = "global";

    /**
     * Build type-test
     */
    public static final String BUILD_TYPE_TEST = "testEnv";

    /**
     * Build type-local
     */
    public static final String BUILD_TYPE_LOCAL = "local";

    /**
     * Statement names come in privacy and user-agreement pairs, one pair per variant, marked by a
     * suffix such as _club, _vmall or _meet_time. The values do not follow one pattern. The
     * AiScreen and Speaker names start with "private_policy_info_" or "user_agreement_info_" and
     * have no "smarthome_" prefix. Lookups therefore have to use these constants rather than
     * joining a prefix to a suffix.
     */
    public static final String PRIVATE_POLICY_INFO = "smarthome_privacy_statement";

    public static final String USER_AGREEMENT_INFO = "user_agreement";

    public static final String PRIVATE_POLICY_INFO_CLUB = "smarthome_privacy_statement_club";

    public static final String USER_AGREEMENT_INFO_CLUB = "user_agreement_club";

    /**
     * Vmall
     */
    public static final String PRIVATE_POLICY_INFO_VMALL = "smarthome_privacy_statement_vmall";

    /**
     * Vmall
     */
    public static final String USER_AGREEMENT_INFO_VMALL = "user_agreement_vmall";

    /**
     * MeetTime
     */
    public static final String PRIVATE_POLICY_INFO_MEET_TIME = "smarthome_privacy_statement_meet_time";

    /**
     * MeetTime
     */
    public static final String USER_AGREEMENT_INFO_MEET_TIME = "user_agreement_meet_time";

    /**
     * AiScreen
     */
    public static final String PRIVATE_POLICY_INFO_AISCREEN = "private_policy_info_aiscreen";

    /**
     * fast app statement
     */
    public static final String PRIVATE_POLICY_INFO_FAST_APP = "privacy_statement_fast_app";

    /**
     * fast app agreement
     */
    public static final String USER_AGREEMENT_INFO_FAST_APP = "user_agreement_fast_app";

    /**
     * AiScreen user statement
     */
    public static final String USER_AGREEMENT_INFO_AISCREEN = "user_agreement_info_aiscreen";

    /**
     * Speaker
     */
    public static final String PRIVATE_POLICY_INFO_SPEAKER = "private_policy_info_speaker";

    /**
     * Speaker user statement
     */
    public static final String USER_AGREEMENT_INFO_SPEAKER = "user_agreement_info_speaker";

    /**
     * Health
     */
    public static final String PRIVATE_POLICY_INFO_HEALTH = "smarthome_privacy_statement_health";
    /**
     * Health Common
     */
    public static final String USER_AGREEMETN_INFOR_OVERSEA = "smarthome_user_agreement_oversea";

    /**
     * Health Common
     */
    public static final String PRIVATE_POLICY_INFOR_OVERSEA = "smarthome_privacy_statement_oversea";
    /**
     * eyewear Common
     */
    public static final String USER_AGREEMENT_INFO_OVERSEA_COMMON = "smarthome_user_agreement_global";

    /**
     * The _global, _nopush and _my suffixes recur in the SMARTHOME_NOTICE_ names and in
     * USER_AGREEMENT_INFO_GLOBAL and USER_AGREEMENT_INFO_MY further down; no user-agreement name
     * ends in _nopush. USER_AGREEMENT_INFO_OVERSEA_COMMON also ends in _global, but it keeps the
     * "smarthome_" prefix, so it is a different string from USER_AGREEMENT_INFO_GLOBAL.
     */
    public static final String PRIVATE_POLICY_INFO_GLOBAL = "smarthome_privacy_statement_global";

    public static final String PRIVATE_POLICY_INFO_NO_PUSH = "smarthome_privacy_statement_nopush";

    public static final String PRIVATE_POLICY_INFO_MY = "smarthome_privacy_statement_my";

    /**
     * Statement ids are decimal strings, not ints, so they are compared with equals and copied
     * into text unchanged. "10051".equals(10051) is false, because the argument autoboxes to an
     * Integer, which never equals a String. OVERSEA_PRIVACY_STATEMENT_ID and USER_AGREEMENT_ID
     * further down take the same form.
     */
    public static final String PRIVACY_STATEMENT_ID = "10051";

    /**
     * Version keys come in pairs: PRIVACY_VERSION with LOCAL_PRIVACY_VERSION here,
     * AGREEMENT_VERSION with LOCAL_AGREEMENT_VERSION further down. Each pair differs only by the
     * "local" prefix and the capital letter after it. Lookups are case-sensitive, so
     * "LocalPrivacyVersion" would name a third entry.
     */
    public static final String PRIVACY_VERSION = "privacyVersion";

    public static final String LOCAL_PRIVACY_VERSION = "localPrivacyVersion";

    /**
     * The leading underscore marks a suffix: appending it to a base key gives, for example, "name"
     * + "_original" = "name_original". COUNT ("_count") and TIME_STAMP ("_time_stamp") further
     * down work the same way.
     */
    public static final String KEY_ORIGINAL = "_original";

    public static final String SMARTHOME_SPEAKER_PRIVACY_STATEMENT_ID = "10125";

    public static final String SMARTHOME_SPEAKER_USER_STATEMENT_ID = "289";

    /**
     * threeinone Aiscreen Privacy BranchId
     */
    public static final int THREEINONE_AISCREEN_STATEMENT_BRANCHID = 0;

    /**
     * threeinone speaker Privacy BranchId
     */
    public static final int THREEINONE_SPEAKER_STATEMENT_BRANCHID = 0;

    public static final String SMARTHOME_AISCREEN_PRIVACY_STATEMENT_ID = "10056";

    public static final String SMARTHOME_AISCREEN_USER_STATEMENT_ID = "168";

    /**
     * Third domain meet time user experience and user statement name
     */
    public static final String THREEINONE_USER_EXPERIENCE = "threeinone_user_experience";

    public static final String SMARTHOME_MEETTIME_PRIVACY_STATEMENT_ID = "10193";

    public static final String SMARTHOME_MEETTIME_USER_STATEMENT_ID = "428";

    /**
     * Fully qualified class names like this one can start an activity by name, for example through
     * Intent.setClassName(context, name) or a ComponentName. The compiler does not check them. If
     * a class is renamed and the string is not, the mismatch shows only when startActivity throws
     * ActivityNotFoundException.
     */
    public static final String MESSAGE_CENTER_LIST_ACTIVITY_NAME = "com.huawei.smarthome.message.activity.MessageCenterListActivity";

    public static final String MESSAGE_CENTER_DETAIL_ACTIVITY = "com.huawei.smarthome.message.activity.MessageCenterDetailActivity";
    public static final String JUMP_FROM_HOME_LIST = "homeList";

    /**
     * Relative path with no leading slash. If it is joined to a base that lacks a trailing slash,
     * the two segments run together, so the base must end in '/'.
     */
    public static final String URL_ELECTRONIC_INVOICE = "help/category-49";

    /**
     * Product ids are four-character strings compared with equals, which is case-sensitive.
     * Several further down are lower case, such as "101t" and "100g", and "101T".equals("101t") is
     * false. Matching regardless of case needs equalsIgnoreCase.
     */
    public static final String SMART_TABLE_LAMP = "101R";

    /**
     * String.matches and Matcher.matches test the whole input against this pattern. It accepts
     * exactly two characters, each a digit or an upper-case letter: "1A" matches, but "1a" and
     * "1A2" do not. Matcher.find would instead accept any text that contains such a pair. The
     * count of two agrees with SOFT_AP_SSID_SUB_PRODUCT_ID_LENGTH.
     */
    public static final String SOFT_AP_SSID_SUB_PRODUCT_ID_PATTERN = "[0-9A-Z]{2}";

    /**
     * mesaage center default subid
     */
    public static final String MESSAGE_CENTER_DEFAULT_SUB_ID = "1000";

    public static final String HELP_H5_TYPE_NORMAL = "type_normal";

    public static final String HELP_H5_TYPE_OLD = "type_old";

    public static final String HELP_H5_TYPE_PARA = "type_para";

    /**
     * home helper symbol question
     */
    public static final String SYMBOL_QUESTION = "?";

    /**
     * home helper symbol number
     */
    public static final String HASH = "#";

    /**
     * home helper split slash
     */
    public static final String SPLIT_SLASH = "/";

    /**
     * Sign-dialog flags: 0 shows the dialog and -1 does not; 2, 3 and 4 name the change dialogs,
     * and 1 is not assigned among them. FLAG_SHOW_SIGN_DIALOG_UPDATE further down is also 2, the
     * same as FLAG_SHOW_PRIVACY_CHANGE_DIALOG. An int of 2 therefore cannot tell the two apart,
     * and they cannot both be case labels in one switch.
     */
    public static final int FLAG_SHOW_SIGN_DIALOG = 0;

    public static final int FLAG_NOT_SHOW_SIGN_DIALOG = -1;

    public static final int FLAG_SHOW_PRIVACY_CHANGE_DIALOG = 2;

    public static final int FLAG_SHOW_AGREEMENT_CHANGE_DIALOG = 3;

    public static final int FLAG_SHOW_USER_PRIVACY_CHANGE_DIALOG = 4;

    /**
     * Sign results are plain strings, so they are compared with equals. A value read back from
     * storage or from an Intent can be a different String object with the same text, and == would
     * then be false even though the text matches.
     */
    public static final String SIGN_DISAGREE = "sign_disagreement";

    public static final String SIGN_AGREE = "sign_agreement";

    public static final String SIGN_AGREEMENT_VERSION_INVALID = "sign_agreement_version_invalid";

    public static final String SIGN_PRIVACY_VERSION_INVALID = "sign_privacy_version_invalid";

    public static final String SIGN_VERSION_VALID = "sign_version_valid";

    public static final String SIGN_VERSION_INVALID = "sign_version_invalid";

    public static final String TERMS_SERVICE_INVALID = "terms_service_invalid";

    public static final String AGREEMENT_VERSION = "agreementVersion";

    public static final String LOCAL_AGREEMENT_VERSION = "localAgreementVersion";

    /**
     * remote controller
     */
    public static final String REMOTE_CONTROLLER_ICON = "com.huawei.android.remotecontroller.icon";

    /**
     * remote controller type
     */
    public static final String REMOTE_CONTROLLER_TYPE = "infrared";

    /**
     * IntentFilter matches broadcast action strings exactly, so the sender and the receiver must
     * both use this constant. ACTION_SCAN_TYPE_CHANGED, ACTION_UP_AUTH_FAILED and
     * HILINK_CSRF_EXPIRE take the same package-prefixed form. In some of them the value spells the
     * word differently from the field name, and the value is what gets matched.
     */
    public static final String ACTION_BACKGROUND_NETWORK_CHANGE = "com.huawei.smarthome.ACTION_BACKGROUND_NETWORK_CHANGE";

    /**
     * The three VoIP markers are not prefixes of one another. "voipMsg_12".startsWith(VOIP_FLAG)
     * is false, because the fifth character is 'M', not '_', and "voipV2_" fails for the same
     * reason. Each kind has to be tested with its own constant.
     */
    public static final String VOIP_FLAG = "voip_";

    public static final String VOIP_MESSAGE_FLAG = "voipMsg_";

    public static final String VOIP_RULE_TITLE = "Voip Call ID from voip/voipMsg";

    public static final String VOIP_NEW_FLAG = "voipV2_";

    public static final String ACTION_SCAN_TYPE_CHANGED = "com.huawei.smarthome.SMART_SCANTYPE_CHANGED";

    public static final String SMARTHOME_NOTICE = "smarthome_notice";

    public static final String SMARTHOME_NOTICE_MY = "smarthome_notice_my";

    public static final String SMARTHOME_NOTICE_NO_PUSH = "smarthome_notice_nopush";

    public static final String SMARTHOME_NOTICE_GLOBAL = "smarthome_notice_global";

    public static final String PUSH_TO_LOG_ACTIVITY = "push_to_log_activity";

    public static final String SOCIAL_TYPE_WE_CHAT = "wechat";

    public static final String AGREEMENT = "agreement";

    public static final String PRIVACY = "privacy";

    /**
     * The three colons act as one separator. Colon has no special meaning in a regex, so
     * "a:::b".split(":::") yields ["a", "b"]. Splitting the same text on COLON_STRING alone would
     * give ["a", "", "", "b"].
     */
    public static final String SEPARATOR_AT_INFO = ":::";

    public static final String NEARBY_NO_CONFIG_ACTIVITY = "com.huawei.app.devicecontrol.activity.devices.NearbyNoConfigActivity";

    public static final String DEVICE_BLE_CONTROL_MAIN_ACTIVITY = "com.huawei.app.devicecontrol.activity.devices.DeviceBleControlMainActivity";

    public static final String EMPTY_STRING = "";

    public static final String NEED_OPEN_VOICE_MULTI_CONTROL = "need_open_voice_multi_control";

    public static final String VOICE_MULTI_CONTROL_OPENED = "voice_multi_control_opened";

    public static final String SMART_SPEAKER_PLUGIN_ID = "smartSpeakerPlugin";
    public static final String SMART_SCREEN_PLUGIN_ID = "homeVisionPlugin";
    public static final String SMART_AUDIO_PLUGIN_ID = "smartAudioPlugin";
    public static final String QR_CODE_CONNECT_WIFI_ACTIVITY = "com.huawei.smarthome.hilink.activity.QrCodeConnectWifiActivity";

    /**
     * constants data
     */
    public static final String DEVICE_PRODUCT_ID_DG31 = "101M";
    /**
     * Same value, 3, as SOFTAP_SSID_BUFFER_PRODUCT_ID_INDEX further down. DEVICE_PRODUCT_ID_DG31
     * just above is another four-character product id and is compared with equals like the rest.
     */
    public static final int BROADCAST_SSID_PRODUCT_ID_INDEX = 3;

    /**
     * Holds the same text as DEFAULT_DEVICE_ID further down. String.valueOf(0) also produces "0",
     * so a number written out with valueOf compares equal to it.
     */
    public static final String ZERO_STRING = "0";

    /**
     * GRS CONFIG
     */
    public static final String GRS_CONFIG_APP_NAME = "smarthome";
    /**
     * Lookup names for service addresses. Each is matched exactly, so the string value, not the
     * field name, is what has to stay fixed. For example, GRS_CONFIG_WISE_DEVICE_CLOUD_URL holds
     * "wiseDeviceClouldUrl": renaming the field changes nothing at run time, while editing the
     * text changes the lookup.
     */
    public static final String GRS_CONFIG_SERVICE_UNIQUE_NAME = "com.huawei.cloud.smarthome";
    public static final String GRS_CONFIG_KNOWLEDGE_UNIQUE_NAME = "com.huawei.configserver";
    public static final String GRS_CONFIG_KNOWLEDGE_CLOUD_URL = "accessoryNps";
    public static final String GRS_CONFIG_HI_CLOUD_URL = "hiAnalytic";
    public static final String GRS_CONFIG_HOTA_URL = "hotaUpdate";
    public static final String GRS_CONFIG_WISE_DEVICE_CLOUD_URL = "wiseDeviceClouldUrl";
    public static final String GRS_CONFIG_COMMERCIAL_CLOUD_URL = "commercialCloudUrl";
    public static final String GRS_CONFIG_COMMERCIAL_CDN_URL = "commercialCdnUrl";

    /**
     * Marker strings made of a word and dashes, with differing shapes. DEVICE_ID_PREFIX has four
     * trailing dashes and two leading ones, while DEVICE_NAME_PREFIX has only trailing dashes. No
     * single template produces them all, so each has to be used as written.
     */
    public static final String DEVICE_DATA_PREFIX = "--data--";
    public static final String DEVICE_ID_PREFIX = "--devId----";
    public static final String DEVICE_NAME_PREFIX = "deviceName--";
    public static final String TIMESTAMP_PREFIX = "--timestamp--";
    public static final String DEVICE_SID_PREFIX = "--sid--";
    /**
     * The value is "Hi-" followed by a space, four characters in all.
     * ssid.startsWith(SOFTAP_SSID_PREFIX) needs that space, so "Hi-ABC" does not match. Trimming
     * the prefix before comparing would also change which SSIDs match.
     */
    public static final String SOFTAP_SSID_PREFIX = "Hi- ";

    public static final String APP = "app";

    /**
     * A MAC address written as six two-digit hex groups with a separator between each, such as
     * 00:11:22:33:44:55, is 6 × 2 + 5 = 17 characters long.
     */
    public static final int MAC_ADDRESS_LENGTH = 17;

    /**
     * device sn
     */
    public static final String DEVICE_SN = "deviceSn";

    /**
     * device to be transferred
     */
    public static final String DEVICE_TO_BE_TRANSFERRED = "device_to_be_transferred";

    /**
     * smartspeaker manufacture id
     */
    public static final String MANU_FACTURER_ID_SMART_SPEAKER_HONOR = "002";
    /**
     * Manufacturer and device-type codes are three-character strings and are not meant as numbers.
     * Integer.parseInt("001") gives 1, dropping the zeros, and "00A" does not parse as decimal at
     * all. DeviceType.ROUTER further down is also "001": a different code with the same text, so a
     * value only means something next to the field it came from.
     */
    public static final String MANU_FACTURER_ID_SMART_SPEAKER_HUAWEI = "001";
    public static final String DEVICE_TYPE_SMART_SPEAKER = "00A";

    /**
     * nps switch
     */
    public static final String NPS_PRIVACY = "nps_privacy";

    /**
     * jd microlink
     */
    public static final String JING_DONG_MICRO_LINK = "jd_sc";

    /**
     * float value
     */
    public static final float DEVICE_MARGIN_TOP_VALUE_MAGIC = 54.0f;
    /**
     * Margins are floats, so callers can scale them without an int cast. 54.0f × a scale of 2.0f
     * is 108.0f, and a fractional result such as 54.0f × 1.5f = 81.0f still needs Math.round
     * before it can be an int pixel size.
     */
    public static final float DEVICE_MARGIN_TOP_VALUE_MATEX = 62.0f;
    public static final float DEVICE_MARGIN_TOP_VALUE_PAD = 60.0f;
    public static final float DEVICE_MARGIN_TOP_VALUE_PORT_PAD = 56.0f;
    public static final float MARGIN_BOTTOM = 50.0f;

    /**
     * Each DP_VALUE_ name spells its number, DP_VALUE_EIGHTTEEN included, which is 18. Changing a
     * value would make its name wrong, so a new constant is the edit to make instead.
     * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, metrics) turns 12 dp into 36 px
     * at a density of 3.0.
     */
    public static final int DP_VALUE_TWELVE = 12;
    public static final int DP_VALUE_SIXTEEN = 16;
    public static final int DP_VALUE_FOUR = 4;
    public static final int DP_VALUE_SIX = 6;
    /**
     * Width breakpoints in ascending order are FOUR_GRID_SCREEN_WIDTH 360, SPREAD_WINDOW_WIDTH
     * 448, FOUR_GRID_SCREEN_WIDTH_PAD 470, EIGHT_GRID_SCREEN_WIDTH 600, TWELVE_GRID_SCREEN_WIDTH
     * 840 and DISPLAY_SCREEN_WIDTH 1171. A width of 700, for example, is at least 600 but below
     * 840. No unit is stated here.
     */
    public static final int DISPLAY_SCREEN_WIDTH = 1171;
    public static final int FOUR_GRID_SCREEN_WIDTH = 360;
    public static final int FOUR_GRID_SCREEN_WIDTH_PAD = 470;
    public static final int SPREAD_WINDOW_WIDTH = 448;
    public static final int TWELVE_GRID_SCREEN_WIDTH = 840;
    public static final int EIGHT_GRID_SCREEN_WIDTH = 600;
    public static final int DP_VALUE_EIGHTTEEN = 18;
    public static final int DP_VALUE_TWO = 2;
    public static final int DP_VALUE_THREE = 3;
    public static final int DP_VALUE_EIGHT = 8;
    public static final int DP_VALUE_TWENTY = 20;
    public static final int DP_VALUE_ELEVEN = 11;
    public static final int DP_VALUE_THIRTY = 30;
    public static final int DP_VALUE_FORTY = 40;
    public static final int DP_VALUE_TWENTY_FOUR = 24;
    public static final int NORMAL_VALUE = 12;
    /**
     * Alpha fractions run from 0, fully transparent, to 1, opaque, the range View.setAlpha takes.
     * Converted to a 0–255 int alpha, 0.75f × 255 = 191.25 and 0.5f × 255 = 127.5, so a cast
     * truncates them to 191 and 127.
     */
    public static final float FOLDER_ALPHA_VALUE = 0.75f;
    public static final float NORMAL_MODE_ALPHA_VALUE = 0.9f;
    public static final float DARK_MODE_ALPHA_VALUE = 0.5f;
    public static final float DARK_MODE_BIG_FONT_ALPHA_VALUE = 0.66f;
    public static final int NORMAL_VALUE_SHADOW = 4;
    public static final int NORMAL_BIG_PHONE_VALUE = 20;
    public static final int NORMAL_SMALL_PHONE_VALUE = 12;
    public static final int MATEX_FOLD_IN_HALF_VALUE = -12;

    /**
     * Column counts: 12 and 4 here, and GRID_EIGHT_COLUMNS (8) further down. Dividing a width by a
     * column count gives one column's share before gutters, for example 840 / 12 = 70. Int
     * division truncates, so 600 / 12 = 50 is exact but 470 / 12 = 39.
     */
    public static final int GRID_TWELVE_COLUMNS = 12;
    public static final int GRID_FOUR_COLUMNS = 4;

    public static final int BIG_PHONE_MARGIN_VALUE = 24;
    public static final int PAD_PORT_MARGIN_VALUE = 16;
    public static final int PAD_LAND_MARGIN_VALUE = 32;
    public static final int PAD_LAND_PADDING_VALUE = 48;
    public static final int PAD_MARGIN_VALUE = 36;
    public static final int PAD_FOLDER_MARGIN_VALUE = 48;
    public static final int PAD_PORT_CONTENT_END_POSITION = 6;
    public static final int PAD_LAND_CONTENT_END_POSITION = 9;
    public static final int PAD_LANDSCAPE_NAVIGATION_WIDTH = 96;
    /**
     * Tab indices run without gaps: HOME_TAB 0, VMALL_TAB 1, CONTENT_TAB 2, INTELLIGENT_TAB 3 and
     * PERSONAL_TAB 4. Anything that indexes five tabs by these values depends on that order, so
     * inserting a tab means renumbering every tab after it.
     */
    public static final int CONTENT_TAB = 2;

    public static final int SUB_MARGIN_VALUE = 4;

    public static final int CARD_VIEW_TOP_BOTTOM_PADDING = 4;

    public static final int EMUI_TEN_TITLE_HEIGHT_DP = 56;

    public static final String ASIA_PACIFIC_REGION = "C636";

    /**
     * error code
     */
    public static final int TOO_MANY_USER = 104;
    /**
     * Server codes declared here as 104, 106, 105. Further down are WITHOUT_SALT 101,
     * DUPLICATE_LOGIN 102, THREE_TIME_ERR 103, LOGIN_ERR 110, HEART_BEAT_OK 111, HEART_BEAT_ERR
     * 112 and BINDER_NOT_READY 113. Only the values matter to a comparison, not the order of
     * declaration.
     */
    public static final int TOKEN_EXPIRE = 106;
    public static final int USER_PASS_ERR = 105;
    /**
     * Same value, 11, as DEVICE_OFFLINE_ERROR_CODE, LIGHT_COLORS_STORE_EMPTY and
     * PRINT_INFO_DEBUG_SET further down, so an int of 11 means nothing without knowing which group
     * produced it.
     */
    public static final int COMM_FAILED_DEVICE_CONTROL = 11;

    /**
     * The MSG_WHAT_ constants take 1, 2, 3, 4, 6 and 7. Message.what values only need to be unique
     * within one Handler, so overlaps with other groups matter only where both reach the same
     * handler.
     */
    public static final int MSG_WHAT_CHECK_UPDATE_DEVICE_STATUS = 1;

    public static final int HOME_WALLPAPER_TYPE_PRESET = 0;
    public static final int HOME_WALLPAPER_TYPE_SCORE = 1;
    public static final int HOME_WALLPAPER_TYPE_SCORE_OWN = 2;

    /**
     * TAKE_PHOTO (30) and PICK_PICTURE (31) are adjacent but distinct, so one onActivityResult can
     * branch on both. REQ_VERIFY_PASSWORD (29) and JUMP_TO_FEED_BACK_EDIT_ACTIVITY (33) sit in the
     * same numeric range.
     */
    public static final int PICK_PICTURE = 31;

    public static final int TAKE_PHOTO = 30;

    /**
     * Handler.postDelayed and View.postDelayed read their delay in milliseconds, so 300 passed
     * there means 0.3 seconds. The constant itself carries no unit.
     */
    public static final int REFRESH_GUIDE_VIEW_DELAY = 300;

    /**
     * These three are names of JavaScript interfaces that older Android WebView versions register
     * on their own. WebView.removeJavascriptInterface takes such a name, and it must match
     * exactly, including the trailing underscore of the first.
     */
    public static final String INTERFACE_SEARCH_BOX_JAVA_BRIDGE = "searchBoxJavaBridge_";
    public static final String INTERFACE_ACCESSIBILITY = "accessibility";
    public static final String INTERFACE_ACCESSIBILITY_TRAVERSAL = "accessibilityTraversal";

    /**
     * normal int value
     */
    public static final int DEFAULT_INT_ZERO = 0;
    /**
     * The DEFAULT_INT_ names spell their value and carry no meaning of their own, so two uses of
     * DEFAULT_INT_TWO need not be related. Editing one value would change every unrelated user.
     * DEFAULT_LONG_ZERO and DEFAULT_LONG_NEGATIVE_ONE are the long forms of 0 and -1.
     */
    public static final int DEFAULT_INT_ONE = 1;
    public static final int DEFAULT_INT_TWO = 2;
    public static final int DEFAULT_INT_THREE = 3;
    public static final int DEFAULT_INT_FOUR = 4;
    public static final int DEFAULT_INT_FIVE = 5;
    public static final int DEFAULT_INT_SIX = 6;
    public static final int DEFAULT_INT_SEVEN = 7;
    public static final int DEFAULT_INT_EIGHT = 8;
    public static final int DEFAULT_INT_NINE = 9;
    public static final int DEFAULT_INT_TEN = 10;
    public static final int DEFAULT_INT_THIRTY = 30;
    public static final int DEFAULT_INT_HUNDRED = 100;
    public static final int DEFAULT_INT_THOUSAND = 1000;
    public static final int DEFAULT_INT_NEGATIVE_ONE = -1;
    public static final long DEFAULT_LONG_ZERO = 0;
    public static final long DEFAULT_LONG_NEGATIVE_ONE = -1;

    /**
     * default capacity
     */
    public static final int DEFAULT_CAPACITY = 10;

    public static final int DEFAULT_INITIAL_CAPACITY = 10;

    public static final int DEFAULT_MIN_CAPACITY = 1;

    /**
     * "alarmID" with a capital D, while CAMERA_ALARM_ID further down is "alarmId". Bundle and JSON
     * keys are case-sensitive, so these are two different keys. CAMERA_ALARM_PUSH_PARA_JUMP_DATA
     * uses the "alarmID" spelling.
     */
    public static final String CAMERA_REPORT_ALARM_ID = "alarmID";

    /**
     * Success is 0, and the failure codes are -1, 1000 and 1001. ERROR_CODE_COMMON_FAIL shares
     * 1000 with CODE_STATUS_DOWNLOAD_INIT, LAUNCHER_RESULT_CODE, MILLISECOND and
     * DEFAULT_INT_THOUSAND. ERROR_CODE_SERVER_FAIL shares 1001 with CODE_STATUS_DOWNLOAD_START and
     * ROOM_MANAGE_RESULT_CODE.
     */
    public static final int ERROR_CODE_SUCCESS_ZERO = 0;
    public static final int ERROR_CODE_COMMON_FAIL = 1000;
    public static final int ERROR_CODE_SERVER_FAIL = 1001;
    public static final int ERROR_CODE_FAILED_NEGATIVE_ONE = -1;

    /**
     * 16 is the radix for hexadecimal text: Integer.parseInt("ff", 16) gives 255, and
     * Integer.toString(255, 16) gives "ff". A radix of 10 would throw NumberFormatException on
     * "ff".
     */
    public static final int COLOR_SIXTEEN_BIT = 16;

    /**
     * SHOW_LOADING_DIALOG 5 and DISMISS_LOADING_DIALOG 6 begin a run with CHANGE_PROGRESSBAR 7,
     * LOADING_FINISH 8, LOADING_TIMEOUT 9 and LOADING_ERROR 10. LOADING_ERROR's 10 equals
     * COMM_FAILED_CONTROL, HILINK_DEVICE_TIMEOUT and DEVICE_REQUEST_TIMEOUT.
     */
    public static final int DISMISS_LOADING_DIALOG = 6;
    public static final int SHOW_LOADING_DIALOG = 5;
    /**
     * SET_MESSAGE_VISIBLE's 15 equals RESULT_NO_RETURN, and SET_TITLE_ENABLE's 13 equals
     * HEALTH_KIT_STATUS_UNBIND.
     */
    public static final int SET_TITLE_ENABLE = 13;
    public static final int SET_TITLE_VISIBLE = 14;
    public static final int SET_MESSAGE_VISIBLE = 15;

    /**
     * Cloud indices run from 0 to 4 with no gap, so they can index a five-element array in this
     * order. Any other int used as such an index throws ArrayIndexOutOfBoundsException.
     */
    public static final int COMMERCIAL_CLOUD_INDEX = 0;
    public static final int GRAY_CLOUD_INDEX = 1;
    public static final int CERTIFICATION_CLOUD_INDEX = 2;
    public static final int DEVELOPMENT_CLOUD_INDEX = 3;
    public static final int TERMINAL_CLOUD_INDEX = 4;

    public static final String DEFAULT_URL = "default_url";

    /**
     * MODIFY_TITLE_BAR is 3, and MODIFY_TITLE_STATUS and MSG_WHAT_CHECK_SINGLE_TIMEOUT are both 4,
     * so the last two cannot be told apart where both reach one handler.
     */
    public static final int MODIFY_TITLE_BAR = 3;

    public static final int MSG_WHAT_CHECK_SINGLE_TIMEOUT = 4;

    public static final String ACCOUNT_LOGOUT_FLAG = "account_logout_flag";

    public static final String EXTRA_DEVICE_NAME = "deviceName";

    public static final String EXTRA_QRCODE = "qrcode";

    public static final int BATTERY_MIN_DISPLAY = 1;

    /**
     * CMD_ENABLE is 1 and CMD_DISABLE, further down, is 0. WLAN_MODE_CAP_ENABLE is also 1, so the
     * enable values line up.
     */
    public static final int CMD_ENABLE = 1;

    public static final int MESSAGE_TIP_THREE = 3;

    /**
     * -1 lies outside the CONNECTTION_ range of 0 to 5 further down, so it never collides with a
     * real connection kind. NO_NETWORK, NO_SCAN, INVALID_INDEX and NEGATIVE_INT_VALUE hold the
     * same -1.
     */
    public static final int NO_CONNECTTION = -1;

    /**
     * The stored key text is "subdailog_okbutton_text", exactly as written. Readers and writers
     * must share the constant, because retyping the name as a word would produce another key.
     */
    public static final String SUBDIALOG_OK_BUTTON_TEXT = "subdailog_okbutton_text";

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000, the number of milliseconds in seven days. The literal
     * has no L suffix, which works because it fits in an int (max 2,147,483,647) and widens to
     * long. THIRD_BIND_FEED_CYCLE_NEXT (-1L) and THIRD_BIND_FEED_CYCLE_MAX (-2L) are negative, so
     * they never equal a positive length like this one.
     */
    public static final long THIRD_BIND_FEED_CYCLE_SEVEN = 604800000;

    public static final int JUMP_TO_FEED_BACK_EDIT_ACTIVITY = 33;

    public static final String TERMS_TYPE = "terms_type";

    public static final String TERMS_TYPE_VMALL = "terms_vmall";

    public static final String TERMS_TYPE_MEETTIME = "terms_meettime";

    public static final String EXTRA_WALLPAPER_FROM = "extra_wallpaper_from";

    public static final String EXTRA_WALLPAPER_ITEM_LIST = "extra_wallpaper_item_list";

    public static final String EXTRA_WALLPAPER_POSITION = "extra_wallpaper_position";

    public static final String EXTRA_WALLPAPER_ITEM = "extra_wallpaper_item";

    public static final String NEVER_REMIND = "neverRemind";

    /**
     * A check written as ONLINE.equals(status) returns false for a null status instead of
     * throwing, and it is also false for any case variant such as "Online".
     * HILINK_DEVICE_ENTITY_STATUS_ONLINE further down holds the same "online".
     */
    public static class DeviceStatus {
        public static final String STATUS_UN_BIND = "un_bind";
        public static final String ONLINE = "online";
        public static final String OFFLINE = "offline";
    }

    public static final String DEVICE_EVOLUTION_STEAM_ROBOT_PRODUCT_ID = "118L";
    public static final String NFC_PRODUCT_ID = "24FH";
    public static final String HUAWEI_SMART_SCREEN_OSCA_PRODUCT_ID = "003V";
    public static final String HUAWEI_SN_HAIQUE_AI_CAMERA = "55040419";

    /**
     * refresh token expire code of member info
     */
    public static final int REFRESH_TOKEN_EXPIRED = 400040002;
    /**
     * Large server codes still fit in an int. The largest int in this class,
     * MSG_HILINK_MQTT_DEVICE_OFFLINE at 500000500, is below Integer.MAX_VALUE, so they compare
     * directly with other int codes. The four SHARE_ codes differ only in their last two digits:
     * 32, 36, 38 and 40.
     */
    public static final int  SHARE_NOT_FOUND_CLOUND_ACCOUNT = 100310036;
    public static final int  SHARE_NOT_TO_SELF = 100310032;
    public static final int  SHARE_NOT_FOUND_ACCOUNT = 100310040;
    public static final int  SHARE_NOT_FOUND_ACCOUNT_FREQUENT_OPERATION = 100310038;

    /**
     * Device-type codes are three-character strings. ROUTER and REPEATER share their text ("001",
     * "002") with the manufacturer codes above, so equality with one of these only counts for a
     * value read from a device-type field.
     */
    public static final class DeviceType {
        /**
         * router productId
         */
        public static final String ROUTER = "001";
        public static final String REPEATER = "002";
        public static final String MBB = "061";
    }

    /**
     * Launcher flag
     */
    public static final String LAUNCHER_HOST = "smarthome.huawei.com";

    /**
     * Compared with equals, the two hosts stay apart. The push host ends with LAUNCHER_HOST, so a
     * suffix test such as host.endsWith(LAUNCHER_HOST) is true for both.
     */
    public static final String LAUNCHER_HOST_PUSH = "push.smarthome.huawei.com";

    /**
     * "/push_data".startsWith("/push") is true, so a prefix test on LAUNCHER_PATH_PUSH also
     * accepts LAUNCHER_PATH_PUSH_DATA. Either compare with equals or test the longer path first.
     */
    public static final String LAUNCHER_PATH_PUSH = "/push";

    public static final String LAUNCHER_PATH_PUSH_DATA = "/push_data";

    public static final String IS_CLUB_FROM_PUSH = "isClubFromPush";

    public static final String LAUNCHER_IS_FROM_PUSH = "isFromPush";

    public static final String COUNT = "_count";

    /**
     * With a FragmentActivity, request codes for startActivityForResult must fit in the low 16
     * bits, so they must be at most 65535. PUSH_REQUEST_CODE (10065) and the REQUEST_CODE_ values
     * here and further down (128, 1234, 3777, 3999, 5007 to 5009) are all within that.
     */
    public static final int PUSH_REQUEST_CODE = 10065;

    /**
     * Custom result codes for setResult. Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, so
     * these positive values never equal the platform codes. Each OK and cancel pair differs by
     * one: 3887 and 3888, 3997 and 3998, and likewise 5008 and 5009 after the request code 5007.
     */
    public static final int RESULT_CODE_FOR_VMALL_NOTICE_OK = 3887;
    public static final int RESULT_CODE_FOR_VMALL_NOTICE_CANCEL = 3888;

    public static final int RESULT_CODE_FOR_CLUB_NOTICE_OK = 3997;
    public static final int RESULT_CODE_FOR_CLUB_NOTICE_CANCEL = 3998;

    public static final int RESULT_CODE_FOR_CUSTOM_SETTING = 4999;

    public static final int REQUEST_CODE_FOR_THREEINONE_NOTICE = 5007;
    public static final int REQUEST_CODE_FOR_THREEINONE_NOTICE_OK = 5008;
    public static final int REQUEST_CODE_FOR_THREEINONE_NOTICE_CANCEL = 5009;

    public static final int REQUEST_CODE_FOR_VMALL_NOTICE = 3777;
    public static final int REQUEST_CODE_FOR_CLUB_NOTICE = 3999;

    public static final int DIALOG_MARGIN = 8;

    public static final int TYPE_EMPTY_DEVICE_ID = 1;

    public static final int TYPE_NONE_OWNER = 2;

    /**
     * The three type values are 0, 1 and 2, declared out of numeric order. Because TYPE_NONE is 0,
     * an int field that has never been assigned already reads as TYPE_NONE.
     */
    public static final int TYPE_NONE = 0;

    /**
     * Pipe-wrapped marker strings. A '|' in a regex means alternation, so splitting text on one
     * needs "\\|", the value CAPABILITY_SPLIT holds, or Pattern.quote. Names here line up by stem
     * with BiNum and BiKey, for example KEY_ADD_DEVICE_VALUE, BiNum.KEY_ADD_DEVICE_NUM and
     * BiKey.KEY_ADD_DEVICE.
     */
    public static final class BiValue {
        /**
         * user id
         */
        public static final String KEY_USER_ID_VALUE = "|USERID|";

        /**
         * mine login default value
         */
        public static final String KEY_EXPERIENCE_HOME_VALUE = "|EXPERIENCE|";

        /**
         * main activity left side button
         */
        public static final String KEY_MAINACTIVITY_HOME_VALUE = "|HOME_FRAGMENT|";

        public static final String KEY_MAINACTIVITY_VMALL_VALUE = "|VMALL_FRAGMENT|";

        public static final String KEY_MAINACTIVITY_INTELLIGENT_VALUE = "|INTELLIGENT_FRAGMENT|";

        public static final String KEY_MAINACTIVITY_PERSONAL_VALUE = "|PERSONAL_FRAGMENT|";

        public static final String KEY_MAINACTIVITY_CONTENT_VALUE = "|CONTENT_FRAGMENT|";

        public static final String KEY_DEVICE_CONTROL_ACTIVITY_VALUE = "|DEVICE_CONTROL_ACTIVITY|";

        public static final String KEY_ADD_DEVICE_VALUE = "|ADD_DEVICE|";

        public static final String KEY_NUM_STARTS_VALUE = "|NUM_START|";

        /**
         * Unlike the pipe-wrapped values above, these four are plain words. "init" and "afterAdd"
         * carry OPERATE in their names, and "ok" and "cancel" carry RESULT. The last one equals
         * the outer CANCEL, which is also "cancel".
         */
        public static final String KEY_DEVICE_GROUP_GUIDE_OPERATE_INIT = "init";
        public static final String KEY_DEVICE_GROUP_GUIDE_OPERATE_AFTER_ADD = "afterAdd";
        public static final String KEY_DEVICE_GROUP_GUIDE_RESULT_OK = "ok";
        public static final String KEY_DEVICE_GROUP_GUIDE_RESULT_CANCEL = "cancel";
    }

    /**
     * Event ids kept as five-digit strings from 10008 to 10020, with gaps: 10010, 10011, 10017 and
     * 10019 are not assigned here. For digit strings of equal length, String.compareTo gives the
     * same order as the numbers, so "10009" sorts before "10012".
     */
    public static final class BiNum {
        public static final String KEY_ADD_DEVICE_NUM = "10008";
        public static final String KEY_EXPERIENCE_HOME_NUM = "10009";
        public static final String KEY_MAINACTIVITY_HOME_NUM = "10013";
        public static final String KEY_MAINACTIVITY_VMALL_NUM = "10014";
        public static final String KEY_MAINACTIVITY_INTELLIGENT_NUM = "10015";
        public static final String KEY_MAINACTIVITY_PERSONAL_NUM = "10016";
        public static final String KEY_NUM_STARTS_NUM = "10012";
        public static final String KEY_DEVICE_CONTROL_ACTIVITY_NUM = "10018";
        public static final String KEY_MAINACTIVITY_CONTENT_NUM = "10020";
    }

    /**
     * Analytics event names, mostly snake_case with a "key_" prefix. The multi-home events start
     * with "Multi_Home_", and H5_LOAD_ERROR holds "h5_load_error_record", so no single prefix
     * filter covers them all. Some values differ from their names: KEY_ADD_DEV_ACT is
     * "key_add_dev_req", and KEY_DEV_AIR_CLEANER_MAINPAGE is "key_device_statistic". The value is
     * what gets recorded.
     */
    public static final class BiKey {
        public static final String KEY_ACCESS_MSG_CENTER = "key_access_msg_center";
        public static final String KEY_ACCESS_TYPE_MSG = "key_access_type_msg";
        public static final String KEY_MSG_INFO_CLICK = "key_msg_info_click";
        public static final String KEY_MSG_HAG_DEVICE_ABILITY = "key_msg_hag_device_ability";
        public static final String KEY_MSG_INFO_DELETE = "key_msg_info_delete";
        public static final String KEY_MSG_INFO_DELETE_ALL = "key_msg_info_delete_all";
        public static final String KEY_MSG_CENTER_TYPE_DELETE = "key_msg_center_type_delete";
        public static final String KEY_MSG_LIST_DATAS = "key_msg_list_datas";
        public static final String KEY_MSG_DEVICE_DELETE = "key_msg_device_delete";
        public static final String KEY_MSG_HAG_SERVICE = "key_msg_hag_service";
        public static final String KEY_ADD_DEV_ACT = "key_add_dev_req";
        public static final String KEY_ADD_DEV_RST = "key_add_dev_rst";

        public static final String KEY_DEV_MGT_RST = "key_mgt_dev_rst";

        public static final String KEY_DEV_UPDATE_RST = "key_dev_update_rst";

        public static final String KEY_VMALL_H5_PAGE = "key_vmall_h5_page";

        public static final String KEY_APP_ACTIVE_TIME = "key_app_activetime";

        public static final String KEY_HOME_MODIFY_FAMILY_INFO = "key_home_modify_family_info";

        public static final String KEY_VIEW_EXCHANGE_TYPE_TAB = "key_view_exchange_type_tab";

        public static final String KEY_VIEW_EXCHANGE_DETAIL = "key_view_exchange_detail";

        public static final String KEY_DO_EXCHANGE_SCORES = "key_do_exchange_scores";

        public static final String KEY_ADD_DEVICE = "key_add_device";

        public static final String KEY_DEVICE_CONTROL_ACTIVITY = "key_device_control_activity";

        public static final String KEY_MAINACTIVITY_HOME = "key_home_fragment";

        public static final String KEY_MAINACTIVITY_VMALL = "key_vmall_fragment";

        public static final String KEY_MAINACTIVITY_INTELLIGENT = "key_intelligent_fragment";

        public static final String KEY_MAINACTIVITY_PERSONAL = "key_personal_fragment";

        public static final String KEY_MAINACTIVITY_CONTENT = "key_content_fragment";

        public static final String KEY_GO_EXCHANGE_SCORES = "key_go_exchange_scores";

        public static final String KEY_DEVICE_QUICK_SWITCH_CONTROL = "key_device_quick_switch_control";

        /**
         * group recorded (open,close)
         */
        public static final String KEY_DEVICE_GROUP_OPERATE = "key_device_group_oper";

        public static final String KEY_GO_TASK_SCORES = "key_go_task_scores";

        public static final String KEY_DO_SCORE_TASK = "key_do_score_task";

        public static final String KEY_CLICK_SCORE_EXCHANGE_BUTTON = "key_click_score_exchange_button";

        public static final String KEY_ACCESS_ROUTER_PAGE = "key_access_router_page";

        public static final String KEY_CLICK_PERSONAL_VIRTUAL_EXPERIENCE = "key_click_personal_virtual_experience";

        public static final String PORTAL_DEVICE_REGISTER = "key_portal_device_register";

        public static final String PORTAL_NET_CONFIG = "key_portal_net_config";

        public static final String KEY_APP_CRASH = "key_app_crash";

        public static final String KEY_HOME_INTELLIGENT_DEVICE_DURATION = "key_home_intelligent_device_duration";
        public static final String KEY_ACCESS_FIVE_STAR_ACTION = "key_access_five_star_praise";
        public static final String KEY_DEV_AIR_CLEANER_MAINPAGE = "key_device_statistic";
        public static final String KEY_GO_INFRARED = "key_go_infrared";
        /**
         * multi home record
         */
        public static final String MULTI_HOME_SWITCH_HOME = "Multi_Home_switch_home";
        /**
         * The multi-home events are "Multi_Home_" plus a verb phrase: switch_home just above;
         * create_home and transfer_device here; split, delete, quit and merge further down.
         * startsWith("Multi_Home_") matches all seven and none of the "key_" events.
         */
        public static final String MULTI_HOME_CREATE_HOME = "Multi_Home_create_home";
        public static final String MULTI_HOME_TRANSFER_DEVICE = "Multi_Home_transfer_device";

        public static final String GET_DEVICE_INFO = "key_get_device_info";

        public static final String KEY_DEV_UPDATE_NEW = "key_detect_newVer_rst";

        public static final String KEY_ACCESS_LOTTERY_SIGN_ACTIVITY = "key_access_lottery_sign_activity";

        public static final String MULTI_HOME_SPLIT_HOME = "Multi_Home_split_home";

        public static final String MULTI_HOME_DELETE_HOME = "Multi_Home_delete_home";

        public static final String MULTI_HOME_QUIT_HOME = "Multi_Home_quit_home";

        public static final String MULTI_HOME_MERGE_HOME = "Multi_Home_merge_home";

        public static final String KEY_BIND_ROUTER_SUCCESS = "key_bind_router_success";

        public static final String KEY_ROUTER_LOGIN_FAIL = "key_router_login_fail";
        public static final String KEY_CLICK_LOTTERY_RULE = "key_rule_of_lottery";
        public static final String KEY_CLICK_LOTTERY_MINE_PRIZES= "key_mine_prizes";
        public static final String KEY_CLICK_COUPON_USE = "key_resule_of_prizes_coupon";
        public static final String KEY_CLICK_LOTTERY_SHARE = "key_result_of_share_lottery";
        public static final String KEY_CLICK_LOTTERY_RESULT = "key_result_participate_lottery";
        public static final String KEY_CLICK_LOTTERY_BANNER = "key_adv_banner";
        public static final String H5_LOAD_ERROR = "h5_load_error_record";
        public static final String KEY_VOIP_CALL = "key_voip_call";
        public static final String KEY_ADVERTISEMENT_SHOW = "key_advertisment_operation";
        public static final String KEY_PLUGIN_OPERATION_RECORD = "key_plugin_operation_record";
        public static final String KEY_USE_WALLPAPER = "key_use_wallpaper";
        public static final String KEY_PROFILE_DEVICE_ACCESSED = "key_profile_device_accessed";
    }

    /**
     * Field names for the analytics payloads, mixing plain words ("enabled", "pid", "number"),
     * "key_" prefixes and camelCase ("pushBiId", "errorCode"). Some names share one string:
     * KEY_ADV_TITLE and KEY_LOTTERY_AD_TITLE are both "title", and KEY_URL and KEY_LOTTERY_AD_URL
     * are both "key_url". JSONObject.put replaces an existing key, so putting both into one object
     * keeps only the second value.
     */
    public static final class BiJsonKey {
        public static final String KEY_ENABLED = "enabled";

        public static final String KEY_UUID = "key_uuid";

        public static final String KEY_PID = "pid";

        public static final String KEY_DISCOVER_MODE = "discov_mode";

        public static final String KEY_DURATION = "key_duration";

        /**
         * scene
         */
        public static final String KEY_SCENE = "scene";

        public static final String KEY_GUIDE_RESULT = "guide_result";

        public static final String KEY_DEVICE_ID_LIST = "key_device_id_list";

        public static final String KEY_MSG_NUM = "key_msg_num";

        public static final String KEY_MSG_TOTAL = "key_msg_total";

        public static final String KEY_PAGE_NAME = "page_name";

        public static final String KEY_NUM = "number";

        public static final String KEY_PUSH_BI_ID = "pushBiId";

        public static final String KEY_PUSH_NO = "pushNo";

        public static final String KEY_PUSH_UUID = "pushUuid";

        /**
         * This product-id field is "key_pro_id", while KEY_PRODUCT_ID further down is
         * "device_product_id". These are two separate JSON fields, and a reader must ask for the
         * one the writer used.
         */
        public static final String JSON_KEY_PRODUCT_ID = "key_pro_id";

        /**
         * "errorCode" in camelCase, while the outer ERROR_CODE is "errcode". JSON and map keys are
         * case-sensitive and exact, so the two never address the same field.
         */
        public static final String KEY_ERROR_CODE = "errorCode";

        public static final String KEY_FAMILY_NAME = "family_name";

        public static final String KEY_ROOM_ID = "room_id";

        public static final String KEY_ROOM_NAME = "room_name";

        public static final String KEY_URL = "key_url";

        public static final String KEY_PROBLEM_CATEGORY = "problem_category";

        public static final String KEY_PROBLEM_CONTENT = "problem_content";

        public static final String KEY_PROBLEM_TIME = "problem_time";

        public static final String KEY_CRASH_DATE = "key_crash_date";

        public static final String KEY_APP_VERSION = "key_app_ver";

        public static final String KEY_PHONE_MANUFACTURER = "key_phone_manufacturer";

        public static final String KEY_PHONE_TYPE = "key_phone_type";

        public static final String KEY_PHONE_OS_VERSION = "key_phone_os_ver";

        public static final String KEY_USER_ID = "key_user_id";

        /**
         * Ten distinct multi_home_ keys. The _before and _after pairs for the id and the name are
         * separate keys, so one JSON object can hold an old value and a new value side by side
         * without one overwriting the other.
         */
        public static final String KEY_MULTI_HOME_ID = "multi_home_id";

        public static final String KEY_MULTI_HOME_NAME = "multi_home_name";

        public static final String KEY_MULTI_HOME_OWNER_NAME = "multi_home_owner_name";

        public static final String KEY_MULTI_HOME_OWNER_ID = "multi_home_owner_id";

        public static final String KEY_MULTI_HOME_DEVICE_ID = "multi_home_device_id";

        public static final String KEY_MULTI_HOME_ROOM_ID = "multi_home_room_id";

        public static final String KEY_MULTI_HOME_ID_BEFORE = "multi_home_id_before";

        public static final String KEY_MULTI_HOME_NAME_BEFORE = "multi_home_name_before";

        public static final String KEY_MULTI_HOME_ID_AFTER = "multi_home_id_after";

        public static final String KEY_MULTI_HOME_NAME_AFTER = "multi_home_name_after";

        public static final String KEY_IS_ROUTER_ACCOUNT = "is_router_account";

        public static final String KEY_DEVICE_TYPE = "device_type";

        public static final String KEY_DEVICE_NAME = "device_name";

        public static final String KEY_PRODUCT_ID = "device_product_id";

        public static final String KEY_DEVICE_MODEL = "device_model";

        public static final String KEY_DEVICE_HIV = "device_hiv";

        public static final String KEY_DEVICE_HWV = "device_hwv";

        public static final String KEY_DEVICE_FWV = "device_fwv";

        public static final String KEY_DEVICE_SWV = "device_swv";

        public static final String KEY_DEVICE_SN = "device_sn";

        public static final String KEY_DEVICE_FACTORY_NAME = "device_factory_name";

        public static final String KEY_DEVICE_FACTORY_CODE = "device_factory_code";

        public static final String KEY_DEVICE_PLACE = "device_place";

        public static final String KEY_DEVICE_ROOM_NAME = "device_room_name";

        public static final String KEY_ADD_MODE = "add_mode";

        public static final String KEY_ADD_DEV = "add_dev";

        public static final String KEY_REMOVE_DEV = "rmv_dev";

        public static final String KEY_SMART_DEVICE_NUM = "key_smtdev_num";

        public static final String KEY_SMART_DEVICE_LIST = "key_smtdev_lst";

        public static final String KEY_MSG_TYPE_LIST = "key_msg_type_list";

        public static final String KEY_MSG_INFO_LIST = "key_msg_info_list";

        public static final String KEY_SINGLE_MSG_INFO = "key_single_msg_info";

        public static final String KEY_TYPE_MSG_INFO = "key_type_msg_info";

        public static final String KEY_MSG_TYPE = "key_msg_type";

        public static final String KEY_MANUFACTURER_FULL_NAME = "manufacturer_full_name";

        public static final String KEY_SUB_OPERATE_ID = "sub_oper_id";

        public static final String KEY_DEVICE_SHARE = "device_share";

        public static final String KEY_ADV_TITLE = "title";

        public static final String KEY_LOTTERY_AD_TITLE = "title";

        public static final String KEY_LOTTERY_AD_URL = "key_url";

        public static final String KEY_LOTTERY_ENTER = "source";

        public static final String KEY_LOTTERY_AD_INDEX = "adv_id";

        /**
         * The lottery keys share strings with other fields. This one is "sub_oper_id", the same as
         * KEY_SUB_OPERATE_ID, and both LOTTERY_DURATION and TIME_DURATION below write "duration".
         * Set together on one JSONObject, only the last value for each shared name survives.
         */
        public static final String KEY_LOTTERY_SUB_OPEN_ID = "sub_oper_id";

        /**
         * lottery_time_duration
         */
        public static final String LOTTERY_DURATION = "duration";
        /**
         * bi lottery ad result type
         */
        public static final String KEY_LOTTERY_RESULT_TYPE = "key_lottery_prize_type";
        /**
         * bi lottery ad result - coupon title
         */
        public static final String KEY_LOTTERY_COUPON_TITLE = "key_title_prizes_coupon";
        /**
         * bi lottery ad result title
         */
        public static final String KEY_LOTTERY_RESULT_TITLE= "key_lottery_prize_title";
        /**
         * bi lottery ad share type
         */
        public static final String KEY_LOTTERY_SHARE_TYPE = "key_lottery_share_type";
        /**
         * bi lottery ad share result
         */
        public static final String KEY_LOTTERY_SHARE_RESULT = "key_lottery_share_result";

        /**
         * spreading
         */
        public static final String KEY_DEVICE_NAME_SPREADING = "device_name_spreading";

        /**
         * bi key duratioi
         */
        public static final String TIME_DURATION = "duration";

        public static final String ADV_REDIRECT = "redirect";

        public static final String ADV_SKIP = "skip";

        public static final String ADV_PLAY = "play";

        public static final String KEY_DEVICE_BIG_CATEGORY = "device_big_category";

        public static final String KEY_DEVICE_SMALL_CATEGORY = "device_small_category";

        public static final String CAUSE_CODE = "causecode";

        public static final String CPU_ARCHITECTURE_TYPE = "cpu_architecture_type";

        public static final String KEY_SUB_EVENT_ID = "subEventId";

        public static final String KEY_SUB_FUNCTION_ID = "sub_function_list";

        public static final String KEY_THIRD_REMIND_APP_COUNT = "third_remind_app_cnt";

        public static final String KEY_PROFILE_DEVICE_ID = "profile_device_id";

        public static final String KEY_PROFILE_DEVICE_NAME = "profile_device_name";

        public static final String KEY_PROFILE_DEVICE_PROD_ID = "profile_device_prod_Id";

        public static final String SSL_TRUSTED = "ssl_trusted";

        public static final String KEY_WALLPAPER_NAME = "wallpaper_name";

        public static final String FEED_CARD = "feed_card";

        public static final String LOGIN_SCENE = "login_scene";

        public static final String PLUGIN_VERSION_CODE = "plugin_version_code";

        public static final String FAIL_DESCRIPTION = "faildescription";

        public static final String KEY_APP_USE = "key_app_use";

        public static final String KEY_DEVICE_SN_SHARE_ARRAY = "device_sn_share_array";

        public static final String KEY_MSG_ARRAY_SUMMARY = "key_msg_array_summary";

        public static final String KEY_SPORT_HEALTH_CREATE_SCENE = "key_sport_health_create_scene";

        public static final String KEY_SUB_DEVICE_INFO = "sub_device_info";

        public static final String KEY_THROWABLE_STACK_INFO = "key_throwable_stack_info";
    }

    /**
     * Upper-case cause strings. Eleven of the seventeen end in "-APP", but SUCCESS, FAIL, CANCEL,
     * TIMEOUT, NO_RECEIVE_CRC_ACK and OTHTER do not. Inside this class the simple names TIMEOUT
     * and CANCEL refer to these fields, hiding the outer lower-case "timeout" and "cancel".
     * Outside, they need the BiCauseCode qualifier.
     */
    public static final class BiCauseCode {
        public static final String SUCCESS = "SUCCESS";
        public static final String FAIL = "FAIL";
        public static final String CANCEL = "CANCEL";
        public static final String NO_RECEIVE_CRC_ACK = "NO_RECEIVE_CRC_ACK";
        public static final String GET_VERIFYCODE_FAIL = "GET_VERIFYCODE_FAIL-APP";
        public static final String WRITE_DEV_VERIFYCODE_FAIL = "WRITE_DEV_VERIFYCODE_FAIL-APP";
        public static final String WRITE_ROUTER_VERIFYCODE_FAIL = "WRITE_ROUTER_VERIFYCODE_FAIL-APP";
        public static final String LOGIN_ROUTER_FAIL = "LOGIN_ROUTER_FAIL-APP";
        public static final String CREATE_SESSION_FAIL = "CREATE_SESSION_FAIL-APP";
        public static final String OTHTER = "OTHTER";
        public static final String SET_LOCATION_FAIL = "SET_LOCATION_FAIL-APP";
        public static final String CONNECT_HI_ROUTER_FAIL = "CONNECT_HIROUTER_FAIL-APP";
        public static final String CREATE_SOFTAP_FAIL = "CREATE_SOFTAP_FAIL-APP";
        public static final String SOFTAP_NO_RECEIVE_HI_ACK = "SOFTAP_NO_RECEIVE_HI_ACK-APP";
        public static final String TIMEOUT = "TIMEOUT";
        public static final String HOME_ID_OR_DEVICE_ID_NULL = "HOMEID_OR_DEVID_NULL-APP";
        public static final String SET_NAME_FAIL = "SET_NAME_FAIL-APP";
    }

    public static final class BiAddMode {
        public static final String SCAN = "scan";
        public static final String MANUAL = "manual";
        public static final String AUTO = "auto";
    }

    /**
     * Short command words joined by underscores. The word order in the value often differs from
     * the name: DEV_OPEN is "open_dev", DEV_MODIFY_NAME is "mod_dev_name" and DEV_COUNT_DOWN is
     * "set_countdown".
     */
    public static final class BiSubCmd {
        public static final String DEV_OPEN = "open_dev";
        public static final String DEV_CLOSE = "close_dev";
        public static final String DEV_DELETE = "del_dev";
        public static final String DEV_MODIFY_NAME = "mod_dev_name";
        public static final String DEV_MODIFY_PLACE = "mod_dev_place";
        public static final String DEV_COUNT_DOWN = "set_countdown";
        public static final String DEV_SET_TIMER = "set_timer";
    }

    /**
     * ADD_ACTION holds the same class name as ADD_DEVICE_SCAN_ACTIVITY further down, so a rename
     * of that activity has to update both strings. ADD_ROUTER and MANAGER_ROUTER are the words
     * "add" and "manager".
     */
    public static final class ChinaTelcomLauncher {
        public static final String FROM_CHINA_TELECOM = "FROM_CHINATELCOM";
        public static final String ADD_ROUTER = "add";
        public static final String MANAGER_ROUTER = "manager";
        public static final String ADD_ACTION = "com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity";
    }

    public static final class FastAppPush {
        public static final String IS_FAST_APP_COME = "is_fast_app_come";
    }

    /**
     * The URI_KEY_ fields hold keys such as "userId" and "prodId". Uri.getQueryParameter matches
     * names case-sensitively, so "prodId" and EXTRA_PRODUCT_ID's "prodid" are different keys.
     */
    public static final class SmartWearLauncher {
        public static final String TYPE_VMALL = "vmall";

        public static final String TYPE_IFTTT_RULE = "iftttrule";

        public static final String TYPE_RECOMMEND_FRAGMENT = "IntelligentRecommendFragment";

        public static final String TYPE_MINE_FRAGMENT = "IntelligentMineFragment";

        public static final String URI_KEY_USER_ID = "userId";
        public static final String URI_KEY_PRODUCT_ID = "prodId";
        public static final String URI_KEY_CONDITION_ID = "condId";
        public static final String URI_KEY_DEVICE_ID = "devId";

        /**
         * sleep changer
         */
        public static final String CONDITION_RULE_GO_TO_SLEEEP = "gotosleep";
        public static final String CONDITION_RULE_WAKE_UP = "wakeup";
        public static final String IS_SPORT_HEALTH_TRIGGER_ACTION_UI = "is.sport.health.trigger.action.ui";
        public static final String USER_REJECT_SERVICE = "user.reject.service";
    }

    /**
     * All three values start with "local_", so startsWith("local_") matches any of them. The outer
     * LOCAL is just "local", with no underscore, and does not.
     */
    public static final class LocalDeviceType {
        public static final String LOCAL_HI_CAR_TYPE = "local_hi_car";
        public static final String LOCAL_INTERCONNECT_TYPE = "local_interconnect";
        public static final String LOCAL_PROFILE_TYPE = "local_profile";
    }

    public static final class Profile {
        public static final class LightProfile {
            /**
             * Brightness spans 0 to 255 inclusive, 256 levels. Clamping with
             * Math.max(MIN_BRIGHTNESS, Math.min(MAX_BRIGHTNESS, v)) maps 300 to 255 and -5 to 0.
             * MAX_MODE has no MIN_ partner in this class.
             */
            public static final int MAX_BRIGHTNESS = 255;
            public static final int MIN_BRIGHTNESS = 0;
            public static final int MAX_MODE = 10;
        }


        public static final class SocketProfile {
            public static final int MIN_POWER = 0;
            /**
             * 65535 is 2^16 − 1, the largest unsigned 16-bit value. It fits easily in an int, but
             * cast to a Java short it becomes -1.
             */
            public static final int MAX_POWER = 65535;
        }

        /**
         * Every range here starts at 1: PM2.5 level 1–4, wind speed 1–5, operation mode 1–2. An
         * int that was never assigned holds 0, which fails each of these range checks.
         */
        public static final class AirCleanerProfile {
            public static final int MIN_PM2P5_LEVEL = 1;
            public static final int MAX_PM2P5_LEVEL = 4;
            public static final int MIN_WIND_SPEED = 1;
            public static final int MAX_WIND_SPEED = 5;
            public static final int MIN_OPERATION_MODE = 1;
            public static final int MAX_OPERATION_MODE = 2;
        }

        public static final class AirConditionerProfile {
            public static final int MIN_OPERATION_MODE = 1;
            public static final int MAX_OPERATION_MODE = 5;
            /**
             * OPERATION_MODE_FOR_AIR (7) lies outside MIN_OPERATION_MODE..MAX_OPERATION_MODE
             * (1..5), so a test against that range alone rejects it. OPERATION_MODE_FOR_AIR_SUPPLY
             * (4) lies inside it.
             */
            public static final int OPERATION_MODE_FOR_AIR = 7;
            public static final int OPERATION_MODE_FOR_AIR_SUPPLY = 4;
            /**
             * Target temperatures from 170 to 300 inclusive allow 300 − 170 + 1 = 131 integer
             * values. The unit is not stated here.
             */
            public static final int MIN_TARGET_TEMPERATURE = 170;
            public static final int MAX_TARGET_TEMPERATURE = 300;

            public static final int MIN_WIND_SPEED = 1;
            public static final int MAX_WIND_SPEED = 5;

            public static final int MIN_WIND_DIRECTION = 1;
            public static final int MAX_WIND_DIRECTION = 4;
        }
    }

    /**
     * MESSAGE_TIP_ONE (1) and MESSAGE_TIP_TWO (2) complete a set with MESSAGE_TIP_THREE (3), which
     * is declared further up.
     */
    public static final int MESSAGE_TIP_ONE = 1;

    public static final int MESSAGE_TIP_TWO = 2;

    /**
     * alarm
     */
    public static final String CAMERA_PUSH_BABY_CRY = "babyCryAlarm";

    /**
     * "alarmId" with a lower-case d, unlike CAMERA_REPORT_ALARM_ID ("alarmID"). A Bundle or JSON
     * read with one spelling does not find a value stored under the other.
     */
    public static final String CAMERA_ALARM_ID = "alarmId";

    public static final String CAMERA_ALARM_PUSH_JUMP_ACTION = "com.huawei.smarthome.plugin.communicate.HostRemoteControlService";

    /**
     * Uses the "intent:" scheme that Intent.parseUri reads when given Intent.URI_INTENT_SCHEME. It
     * ends with "action=", so the action text is appended right after it.
     * CAMERA_ALARM_PUSH_PARA_JUMP_DATA begins with "&" and can follow the action directly.
     */
    public static final String CAMERA_ALARM_PUSH_JUMP_PATH = "intent://smarthome.huawei.com/?type=push&action=";

    /**
     * Two placeholder styles sit in one string: {deviceId} and {messageType} in braces, and
     * $alarmID$ between dollar signs. String.replace substitutes both literally. replaceAll reads
     * '$' as a regex anchor and '{' as the start of a quantifier, so those would need
     * Pattern.quote. The two joined literals still form a single compile-time constant.
     */
    public static final String CAMERA_ALARM_PUSH_PARA_JUMP_DATA = "&para=deviceId&deviceId={deviceId}&"
        + "para=messageType&messageType={messageType}&para=alarmID&alarmID=$alarmID$";

    public static final String ONE_STEP_ACTIVITY_CLASS_NAME = "com.huawei.smarthome.onestep.OneStepActivity";

    /**
     * voice_sys_guide
     */
    public static final String IS_FIRST_AI_GUIDE = "is_first_ai_guide";
    public static final String IS_FIRST_STANDBY_GUIDE = "is_first_standby_guide";

    public static final String HUAWEI_WALLET_PACKAGE_NAME = "com.huawei.wallet";
    /**
     * Declared long although the literal fits in an int and widens. A long field compares directly
     * with a long value such as PackageInfo.getLongVersionCode() with no narrowing cast.
     */
    public static final long WALLET_VERSION = 900093000;

    public static final String WIFI_AUTO_DOWNLOAD_PLUGIN = "wifi_auto_download_plugin";

    public static final String MOBILE_DOWNLOAD_PLUGIN_TYPE = "mobile_download_plugin_type";

    /**
     * For both the plugin and the app setting, "1" is ASK and "0" is OPEN. These are strings, so a
     * stored int 1 equals neither until it is converted with String.valueOf. PUSH_ON and PUSH_OFF
     * use the same two digits with other meanings, so compare against the matching constant.
     */
    public static final String MOBILE_DOWNLOAD_PLUGIN_TYPE_ASK = "1";

    public static final String MOBILE_DOWNLOAD_PLUGIN_TYPE_OPEN = "0";

    public static final String MOBILE_DOWNLOAD_APP_TYPE = "mobile_download_app_type";

    public static final String MOBILE_DOWNLOAD_APP_TYPE_ASK = "1";

    public static final String MOBILE_DOWNLOAD_APP_TYPE_OPEN = "0";

    /**
     * "babyCryAlarm".startsWith(BABY_CRY_NEW_FLAG) is false, because the eighth character is 'A',
     * not '_'. The alarm name CAMERA_PUSH_BABY_CRY and this marker do not overlap.
     */
    public static final String BABY_CRY_NEW_FLAG = "babyCry_";

    public static final String HORN_WARNING_IFTTT_LIST = "HornWarningIftttList";

    /**
     * Same 10 as DEVICE_REQUEST_TIMEOUT and LOADING_ERROR. No unit is stated, so the reader has to
     * see whether a call site treats it as seconds or as a count.
     */
    public static final int HILINK_DEVICE_TIMEOUT = 10;

    /**
     * New message switch
     */
    public static final String NEW_CLICK_SOUND = "NEW_CLICK_SOUND";
    /**
     * These values are upper case ("NEW_CLICK_SOUND", "NEW_CLICK_VIBRATE"), while SOUND_EFFECT
     * ("sound_effect") and VIBRATION ("vibration") further down are other strings. The two sets
     * name different entries.
     */
    public static final String NEW_CLICK_VIBRATE = "NEW_CLICK_VIBRATE";
    public static final String NEW_PUSH_AGREEMENT = "NEW_PUSH_AGREEMENT";

    public static final String LAUNCHER_ACTIVITY = "com.huawei.smarthome.login.LauncherActivity";

    public static final String LAUNCHER_FLAG_KEY = "launcher_flag";
    public static final String LAUNCHER_FLAG_VALUE = "LAUNCHER";

    /**
     * The tail of an Android intent URI as written by Intent.toUri(Intent.URI_INTENT_SCHEME).
     * "#Intent;" opens the extras section, "scheme=hilink" sets the data scheme and "end" closes
     * it. The scheme word equals LAUNCHER_SCHEME_HILINK.
     */
    public static final String URI_SCHEME = "#Intent;scheme=hilink;end";

    public static final String PARAM = "param";

    public static final String LOCAL_DEVICE_USERID = "LocalDeviceUserId";
    public static final String LOCAL_DEVICE_HOEMID = "LocalDeviceHomeId";
    public static final String LOCAL_ROUTER = "LocalRouter";

    /**
     * Service start mode
     */
    public static final String SERVICE_START_MODE = "service_start_mode";

    /**
     * SERVICE_START_FOREGROUND is 0 and SERVICE_START_BACKGROUND, further down, is 1. Reading the
     * mode with getIntExtra(SERVICE_START_MODE, 0) yields FOREGROUND whenever the extra is absent.
     */
    public static final int SERVICE_START_FOREGROUND = 0;

    public static final String START_TYPE = "startType";
    public static final String IFTTT_LIST_ACTIVITY = "IftttList";

    public static final String IFTTT_IHORN = "ifttt_ihorn";

    public static final String IFTTT_LOG_IHORN = "ifttt_log_ihorn";

    public static final String IFTTT_DEVICE_LOG_LIST = "IftttDeviceLogList";

    /**
     * Context.registerReceiver(receiver, filter, permission, handler) delivers a broadcast only
     * from senders that hold the given permission. SYSTEM_UI_PERMISSION pairs with this action in
     * that way.
     */
    public static final String CLICK_STATUS_BAR_ACTION = "com.huawei.intent.action.CLICK_STATUSBAR";

    public static final String SYSTEM_UI_PERMISSION = "huawei.permission.CLICK_STATUSBAR_BROADCAST";

    /**
     * Starts with a dot, so it is only a suffix. Prefixing a package name gives the full
     * permission, for example "com.example" + ".permission.FEEDBACK".
     */
    public static final String FEEDBACK_BROADCAST_PERMISSION = ".permission.FEEDBACK";

    public static final String VMALL_PUSH_JUMP_ACTIVITY = "com.huawei.smarthome.activity.VmallDetailActivity";

    /**
     * The action text ends in "UP_AUTH_FAILD", and ACTION_CONTROL_DEVICE_OFFLINE's value contains
     * ".permission.". IntentFilter compares these strings exactly, so senders and receivers must
     * use the constants rather than a spelling taken from the names.
     */
    public static final String ACTION_UP_AUTH_FAILED = "com.huawei.smarthome.UP_AUTH_FAILD";

    public static final String ACTION_CONTROL_DEVICE_OFFLINE = "com.huawei.smarthome.permission.CONTROL_DEVICE_OFFLINE";

    public static final String DEFAULT_WALLPAPER_ID = "preset0001";

    public static final String EXTRA_CURRENT_WALLPAPER_ID = "extra_current_wallpaper_id";

    public static final String WALLPAPER_FROM_MESSAGE_CENTER = "wallpaper_from_message_center";

    public static final String WALLPAPER_FROM_HOME_MANAGE = "wallpaper_from_home_manage";

    public static final String WALLPAPER_FROM_SCORE = "wallpaper_from_score";

    /**
     * Color.parseColor("#000000") returns 0xFF000000. The six-digit form carries no alpha, so the
     * alpha byte defaults to FF, opaque black.
     */
    public static final String WALLPAPER_THEME_COLOR_BLACK = "#000000";

    /**
     * Hms way in to ailife
     */
    public static final String HMS_GET_SIGN_IN_RESULT = "hms_get_sign_in_result";

    /**
     * Error codes 2001 to 2005 form an unbroken run. That lets a range test such as code >= 2001
     * && code <= 2005 recognise the group, but a new code outside the run would escape such a
     * test.
     */
    public static final int ERR_CODE_NOT_ON_CHARGE = 2001;

    public static final int ERR_CODE_LOW_BATTERY = 2002;

    public static final int ERR_CODE_NETWORK_ANOMALIES = 2003;

    public static final int ERR_CODE_NEWEST_VERSION = 2004;

    public static final int ERR_CODE_VERSION_ABNORMAL = 2005;

    /**
     * "50" is a string. Compared as text, "9".compareTo("50") is positive, because '9' sorts after
     * '5', so it must go through Integer.parseInt before a numeric comparison with a battery
     * level.
     */
    public static final String LOW_BATTERY_VALUE = "50";

    public static final String NEW_SETTING_VALUE_SAVE_FLAG = "new_setting_value_save_flag";

    public static final String NEW_SETTING_VALUE_SAVE_TIME = "new_setting_value_save_time";

    public static final String ROLE_FAMILY = "family";
    public static final String ROLE_OWNER = "owner";

    public static final String DEEP_LINK_LAUNCH_TYPE = "deepLinkLaunchType";

    public static final String DEEP_LINK_TO_DORA = "deepLinkToDora";

    public static final String DEEP_LINK_TO_BLINK_RING = "deepLinkToBlinkRing";

    public static final String DEEP_LINK_JUMP_FLAG = "deep_link_jump_flag";

    public static final String DORA_PAGE_DISCOVER = "discover";
    public static final String DORA_PAGE_MY_SCENES = "myScenes";

    public static final String SMART_SELECTED_ECO = "smartSelectedEco";
    public static final String PLATFORM_HEALTH_ECO = "healthEco";
    public static final String PLATFORM_HEALTH_COMM_ECO = "healthCommEco";
    public static final String DUOLA_JUMP = "duola_jump";

    public static final String SOUND_EFFECT = "sound_effect";

    public static final String VIBRATION = "vibration";

    /**
     * Task ids are opaque 20-character strings matched with equals. TASK_SIGN_ID is the only one
     * of the sixteen TASK_ ids that TASK_ID_ARRAY does not list.
     */
    public static final String TASK_SIGN_ID = "r8dr9gldx2x011lplq2s";

    public static final String TASK_DAILY_USE_DEVICE_ID = "gpy2l9ymu1r6z8cadyd2";

    public static final String TASK_NOVICE_VMALL_ID = "gpy2l9ymu1r6z8cadyd7";

    public static final String TASK_DAILY_SHARE_ID = "gpy2l9ymu1r6z8cadyd8";

    public static final String TASK_DAILY_PLAY_MUSIC_ID = "gpy2l9ymu1r6z8cadye4";

    public static final String TASK_NOVICE_BIND_DEVICE_ID = "gpy2l9ymu1r6z8cadyd6";

    public static final String TASK_NOVICE_THIRD_MUSIC_ACCOUNT_ID = "gpy2l9ymu1r6z8cadydf";

    public static final String TASK_NOVICE_EXCHANGE_ID = "gpy2l9ymu1r6z8cadyda";

    public static final String TASK_NOVICE_ADD_SHARED_DEVICE_ID = "gpy2l9ymu1r6z8cadydb";

    public static final String TASK_NOVICE_SUBSCRIBE_ID = "gpy2l9ymu1r6z8cadydc";

    public static final String TASK_NOVICE_ABILITY_GALLERY_ID = "gpy2l9ymu1r6z8cadyde";

    public static final String TASK_RANDOM_VIEW_DEVICE_CARD_ID = "gpy2l9ymu1r6z8cadydd";

    public static final String TASK_DAILY_ABILITY_GALLERY_ID = "gpy2l9ymu1r6z8cadydg";

    public static final String TASK_NOVICE_BIND_WECHAT_ID = "gpy2l9ymu1r6z8cadye2";

    public static final String TASK_NOVICE_ADD_SCENARIO_CARD_ID = "gpy2l9ymu1r6z8cadye1";

    public static final String TASK_NOVICE_CREATE_NEW_SCENARIO_CARD_ID = "gpy2l9ymu1r6z8cadye3";

    /**
     * Fifteen ids, not in declaration order: index 0 is TASK_NOVICE_VMALL_ID and index 14 is
     * TASK_DAILY_PLAY_MUSIC_ID. Code that reads by index depends on this order. The trailing comma
     * is legal in an array initializer. Arrays are never compile-time constants, so this array is
     * built when Constants initialises. Arrays.asList(TASK_ID_ARRAY).contains(id) tests
     * membership.
     */
    public static final String[] TASK_ID_ARRAY = { TASK_NOVICE_VMALL_ID, TASK_NOVICE_BIND_DEVICE_ID,
            TASK_NOVICE_THIRD_MUSIC_ACCOUNT_ID, TASK_NOVICE_EXCHANGE_ID, TASK_NOVICE_ADD_SHARED_DEVICE_ID,
            TASK_NOVICE_SUBSCRIBE_ID, TASK_NOVICE_ABILITY_GALLERY_ID, TASK_RANDOM_VIEW_DEVICE_CARD_ID,
            TASK_DAILY_USE_DEVICE_ID, TASK_DAILY_SHARE_ID, TASK_DAILY_ABILITY_GALLERY_ID, TASK_NOVICE_BIND_WECHAT_ID,
            TASK_NOVICE_ADD_SCENARIO_CARD_ID, TASK_NOVICE_CREATE_NEW_SCENARIO_CARD_ID, TASK_DAILY_PLAY_MUSIC_ID,
    };

    public static final String SETTING_SCAN = "setting_scan";

    public static final String SETTING_CHANGE_LANGUAGE = "setting_change_language";

    public static final String SETTING_CHANGE_AREA = "setting_change_area";

    public static final String SETTING_AUTO_FIND_DEVICES = "setting_activity_auto_find_devices";

    /**
     * Part of a run from 43 to 50 spread through the class: CLOSE_ENCYCLOPEDIA_ACTIVITY 43,
     * CHANGE_WRAP_COLOR 44, JUMP_TO_VMALL_DETAIL_ACTIVITY 45, these two,
     * JUMP_TO_EARPHONE_USER_GUIDE_ACTIVITY 48, JUMP_AFTER_SALES 49 and SEND_DETAIL_DATA_TO_H5 50.
     * A new code needs a free number, because equal values cannot share a switch.
     */
    public static final int FINISH_PRODUCT_H5_ACTIVITY = 46;

    public static final int CHANGE_TITLE_STYLE = 47;

    public static final int TASK_STATUS_DEFAULT = 0;

    public static final int ONE_KEY_SCENE_RESERVED = 1;
    public static final String DEVICE_READING_LAMP = "134D";

    public static final String TYPE_APP_UPGRADE_DIALOG = "app_upgrade_dialog";

    /**
     * NFC shortcut: online, offline
     */
    public static final String SHORTCUT_EXEC_ACTIVITY = "com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity";

    /**
     * NFC shortcut: offline
     */
    public static final String NFC_DEVICE_CARD_ACTIVITY = "com.huawei.smarthome.homepage.shortcut.NfcDeviceExecActivity";

    /**
     * NFC shortcut: online
     */
    public static final String NFC_SMART_PLAY_ACTIVITY = "com.huawei.smarthome.nfc.activity.NfcSmartPlayActivity";

    /**
     * NFC shortcut: online detail page
     */
    public static final String NFC_CARD_DETAIL_ACTIVITY = "com.huawei.smarthome.nfc.activity.NfcCardDetailActivity";

    public static final String NFC_TO_FULL_HOUSE = "nfcToFullHouse";

    public static final String FIRST_TO_FULL_HOUSE = "firstToFullHouse";

    /**
     * CANCEL here is lower-case "cancel", the same string as
     * BiValue.KEY_DEVICE_GROUP_GUIDE_RESULT_CANCEL, while BiCauseCode.CANCEL is "CANCEL". PUSH
     * equals LAUNCHER_SCHEME_PUSH.
     */
    public static final String JOIN_USER_EXPERIENCE = "join";
    public static final String CANCEL = "cancel";
    public static final String PUSH = "push";
    public static final String BOTH ="both";

    public static final String TIME_STAMP = "_time_stamp";

    public static final String JUMP_HOME_FULL_HOUSE_FLAG = "jumpHomeFullHouseFlag";

    /**
     * The value has a capital F ("jump_Flag"), unlike DEEP_LINK_JUMP_FLAG ("deep_link_jump_flag").
     * An extra read with a lower-case spelling comes back empty.
     */
    public static final String JUMP_FLAG = "jump_Flag";

    public static final String FLAG_JUMP_FROM_NFC = "jumpFromNfc";

    public static final String FLAG_JUMP_FROM_ONE_STEP = "jumpFromOneStep";

    public static final String FLAG_JUMP_FROM_MINUS = "jumpFromMinus";

    public static final String JUMP_FLAG_FROM_BLE = "jumpFromBle";

    public static final String JUMP_FLAG_FROM_WIFI = "jumpFromWifi";

    public static final String HOME_PAGE_FRAGMENT = "fromHomePageFragment";

    public static final String EXTRA_MALL_NATIVE_PAGE_FLAG = "extra_mall_native_page_flag";

    /**
     * "type", the same string as TYPE further down, so a value stored under one name is found
     * under the other.
     */
    public static final String EXTRA_TYPE = "type";

    public static final String EXTRA_DEVICE_ADD_DONE_DEVICE_ID = "deviceadd_done_deviceid";

    public static final String EXTRA_BRIDGE_DEVICE_ID = "bridgeDeviceId";
    public static final String EXTRA_BRIDGE_DEVICE_NAME = "bridgeDeviceName";

    /**
     * Product ids travel under several different keys: "prodid" here, "productId" for
     * DEVICE_PRODUCT_ID and PRODUCT_ID, "prodId" for SmartWearLauncher.URI_KEY_PRODUCT_ID,
     * "key_router_prodid" for ROUTER_PRODUCT_ID and "device_product_id" in BiJsonKey. The reader
     * has to use the writer's key.
     */
    public static final String EXTRA_PRODUCT_ID = "prodid";

    /**
     * "subProductId" here, "subProdId" for SUB_PROD_ID and "subModelId" for DEVICE_SUB_PRODUCT_ID
     * are three distinct keys for what the names call a sub-product id.
     */
    public static final String EXTRA_SUB_PROD_ID = "subProductId";
    public static final String SEND_BRIDGE_DEVICE_INFO = "sendBridgeDeviceInfoKey";

    public static final String ADD_BRIDGE_SUBCLASS_DEVICE_LIST_ACTIVITY = "AddBridgeSubclassDeviceList";

    public static final String DEVICE_LIST = "deviceList";

    public static final String EXTRA_FROM_HMS_SYNC = "isFromHmsSync";

    /**
     * launcher chinatelecom
     */
    public static final String LAUNCHER_KEY_DEVICE_MENU = "manu";

    /**
     * Scheme matching in an IntentFilter is case-sensitive, and Uri.getScheme returns the scheme
     * as written, so "Push" would not equal LAUNCHER_SCHEME_PUSH. LAUNCHER_SCHEME_CHINA_TELECOM
     * holds "chinatelcom" exactly.
     */
    public static final String LAUNCHER_SCHEME_SMARTHOME = "smarthome";

    public static final String LAUNCHER_SCHEME_PUSH = "push";

    public static final String LAUNCHER_SCHEME_CHINA_TELECOM = "chinatelcom";

    public static final String LAUNCHER_KEY_CHINA_TELECOM_TAG = "launcher_temp_key";

    public static final String LAUNCHER_VALUE_CHINA_TELECOM_TAG = "launcher_tag";

    public static final String LAUNCHER_SCHEME_HILINK = "hilink";

    public static final String LAUNCHER_SCHEME_FAST_APP = "fastApp";

    public static final String LAUNCHER_THIRD_DEVICE_TYPE = "thirdDevice";

    public static final String LAUNCHER_SCENE_TYPE = "scene";

    public static final String LAUNCHER_WECHAT_TYPE = "wechat";

    public static final String LAUNCHER_TYPE_INTENT = "intent_type";

    public static final String PARA_REGISTER_CODE = "registerCode";

    public static final String PARA_ACTIVE_STATE = "activeState";

    /**
     * Indices 1, 2 and 3 name three of the four slots given by SOFTAP_SSID_BUFFER_COUNT, leaving
     * slot 0 unnamed. A four-element array has indices 0 to 3, so each named index is in range.
     * SOFTAP_SSID_BUFFER_PRODUCT_ID_INDEX equals BROADCAST_SSID_PRODUCT_ID_INDEX.
     */
    public static final int SOFTAP_SSID_BUFFER_MANUFACTURER_INDEX = 1;
    public static final int SOFTAP_SSID_BUFFER_PRODUCT_NAME_INDEX = 2;
    public static final int SOFTAP_SSID_BUFFER_PRODUCT_ID_INDEX = 3;

    /**
     * China telcom onclick the "+" to add device
     */
    public static final String LAUNCHER_KEY_FROM_CHINA_TELECOM_ON_CLICK = "china_telecom_onclick";
    public static final String LAUNCHER_KEY_IS_START_FROM_CHINA_TELECOM = "china_telecom";
    public static final String HILINK_BLE_REGISTER_TYPE_NAME = "hiLinkBleRegister";
    public static final String DIRECT_ACTIVATE_CLOUD_TYPE_NAME = "directActivateCloud";
    public static final String DEVICE_HMS_QR_CODE_TYPE_NAME = "deviceHmsQrCodeAuth";
    public static final String BATTERY_TYPE_EYE_WEAR = "eyewear";
    public static final String DEFAULT_DEVICE_ID = "0";

    public static final int CHANGE_WRAP_COLOR = 44;
    public static final String SHOW_SOC_DEVICE_ACTIVITY = "com.huawei.smarthome.mine.ShowSocDeviceActivity";
    public static final String MODEL_NEY = "NEY";

    public static final String MODEL_ELSA = "ELS";
    public static final String MEMBER_REFRESH_MARK = "memberRefresh";

    public static final int MEMBER_IS_MYSELF = 100060006;
    public static final int MEMBER_ALREADY_EXIST = 205002;
    public static final String SHOW_USER = "show_user";

    public static final String FROM_RECOMMEND_DEVICE = "isFormReCommendDevice";

    /**
     * encyclopedia
     */
    public static final String ENCYCLOPEDIA_BANNER_LINK = "encyclopedia_banner_link";
    public static final String ENCYCLOPEDIA_MAIN_ACTIVITY = "com.huawei.smarthome.encyclopedia.activity.EncyclopediaMainActivity";
    public static final int CLOSE_ENCYCLOPEDIA_ACTIVITY = 43;
    public static final int JUMP_TO_VMALL_DETAIL_ACTIVITY = 45;

    public static final String AWARD_BUTTON_STATUS = "award_button_status";

    public static final String AWARD_LISTEN_STATUS = "award_listen_status";

    /**
     * The award type digits coincide with BI_TYPE_ values: Integer.parseInt(AWARD_TYPE_COUPON) ==
     * BI_TYPE_COUPONS and Integer.parseInt(AWARD_TYPE_PRODUCT) == BI_TYPE_PRODUCT. The sub-types
     * mix PascalCase strings with lower-case "discount".
     */
    public static final String AWARD_TYPE_COUPON = "2";
    public static final String AWARD_TYPE_PRODUCT = "1";
    public static final String AWARD_SUB_TYPE_RIGHT_CODE = "ThirdPartExchangeCode";
    public static final String AWARD_SUB_TYPE_CONSUM = "ConsumeMaterial";
    public static final String AWARD_SUN_TYPE_DISCOUNT = "discount";
    public static final String AWARD_SUB_TYPE_WALLPAPER = "SmartHomeWallpaper";

    /**
     * LIGHT_COLORS_STORE_EMPTY and PRINT_INFO_DEBUG_SET are both 11, and PRINT_INFO_DEBUG_GET is
     * 12.
     */
    public static final int LIGHT_COLORS_STORE_EMPTY = 11;

    public static final int PRINT_INFO_DEBUG_SET = 11;
    public static final int PRINT_INFO_DEBUG_GET =12;

    public static final String WHO_START_CATEGORY_MANAGER_ACTIVITY = "who_start_category_manager_activity";

    public static final String ACCESSORY_NET_CONFIG_TYPE_NAME = "bleRegisterAccessory";
    /**
     * Paths with a leading slash, so they are appended to a base that has no trailing slash.
     * Otherwise the joined text holds "//".
     */
    public static final String ACCOUNT_APP_LOGIN = "/account/applogin";
    public static final String ACCOUNT_LOGOUT = "/account/logout";
    public static final String ACTION_JUMP_TO_DEVICE_ACTIVITY = "jumpToDeviceActivity";
    public static final String ADD_DEVICE_SCAN_ACTIVITY = "com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity";
    public static final String AILIFEPROXY_ERROR = "AiLifeProxyError";
    public static final int ANOTHER_HAD_BIND_THIRD_ACCOUNT_ERROR = 10006;
    /**
     * Only AREA_TYPE_CHINESE is 0; the other three are negative. A test area < 0 is true for
     * GLOBAL, CHINESE_NO_LOGIN and CHINESE_WITH_GLOBAL_USER alike, so telling those apart needs
     * equality checks.
     */
    public static final int AREA_TYPE_CHINESE = 0;
    public static final int AREA_TYPE_CHINESE_NO_LOGIN = -2;
    public static final int AREA_TYPE_CHINESE_WITH_GLOBAL_USER = -3;
    public static final int AREA_TYPE_GLOBAL = -1;
    public static final int BATTERY_NOT_DISPLAY = 0;
    public static final String BATTERY_TYPE_ACCESSORY = "audio";
    public static final int BINDER_NOT_READY = 113;
    /**
     * BI_TYPE_ALL is -1 and the single types run from 0 (WALLPAPER) to 4 (RIGHT_CODE). They are
     * declared alphabetically, not in numeric order.
     */
    public static final int BI_TYPE_ALL = -1;
    public static final int BI_TYPE_CONSUMABLES = 3;
    public static final int BI_TYPE_COUPONS = 2;
    public static final int BI_TYPE_PRODUCT = 1;
    public static final int BI_TYPE_RIGHT_CODE = 4;
    public static final int BI_TYPE_WALLPAPER = 0;
    public static final String BLINK_RING_PARAMS = "blink_ring_params";
    public static final String CALLBACK_KEY_BODY = "body";
    public static final int CALLBACK_LENGTH_TWO = 2;
    /**
     * Values start with "carmera/" as written. HUMAN_MOVE_ALARM_FLAG and VIDEO_MOVE_ALARM_FLAG
     * share that prefix, so startsWith("carmera/") matches all four, while "camera/" matches none.
     */
    public static final String CAMERA_RECORD = "carmera/record";
    public static final String CAMERA_SHOOT = "carmera/shoot";
    /**
     * The backslash escapes the regex alternation bar, so "a|b".split(CAPABILITY_SPLIT) yields
     * ["a", "b"]. With a bare "|" the pattern is an empty alternation, and split breaks the text
     * between every character.
     */
    public static final String CAPABILITY_SPLIT = "\\|";
    public static final int CHANGE_DEVICE_NAME = 19;
    public static final int CHANGE_DEVICE_ROOM_INFO = 17;
    public static final int CHANGE_PROGRESSBAR = 7;
    public static final String CLICK_NOTIFY_ALARM_MESSAGE = "notifyPluginAlarmMessage";
    public static final int CMD_DISABLE = 0;
    /**
     * Dialog and plugin codes occupy 1101 to 1104, and the CODE_STATUS_ download codes occupy 1000
     * to 1008 without gaps. The two ranges do not overlap each other, but 1000 and 1001 are shared
     * with other groups.
     */
    public static final int CODE_DIALOG_CANCEL = 1102;
    public static final int CODE_DIALOG_OK = 1101;
    public static final int CODE_DOWNLOAD_OPEN_PLUGIN = 1104;
    public static final int CODE_OPEN_PLUGIN = 1103;
    public static final int CODE_STATUS_APP_UPDATE = 1008;
    public static final int CODE_STATUS_DOWNLOAD_ERROR = 1006;
    public static final int CODE_STATUS_DOWNLOAD_INIT = 1000;
    public static final int CODE_STATUS_DOWNLOAD_PAUSE = 1003;
    public static final int CODE_STATUS_DOWNLOAD_PROGRESS = 1007;
    public static final int CODE_STATUS_DOWNLOAD_RESTART = 1004;
    public static final int CODE_STATUS_DOWNLOAD_START = 1001;
    public static final int CODE_STATUS_DOWNLOAD_STOP = 1002;
    public static final int CODE_STATUS_DOWNLOAD_SUCCESS = 1005;
    public static final String COLON_STRING = ":";
    public static final int COMMON_TIMEOUT = -2;
    public static final int COMM_CLOUD_DEAL_ERROR = 9999;
    /**
     * COMM_ results are 0 for success and negative for the connection-related names: -1 failed, -2
     * timeout, -3 no network, -4 no host, -10 no net. The control failures are positive (10, 11),
     * and COMM_CLOUD_DEAL_ERROR is 9999. COMM_NO_NET (-10) differs from COMM_NO_NETWORK (-3).
     * COMMON_TIMEOUT repeats COMM_TIMEOUT's -2.
     */
    public static final int COMM_FAILED = -1;
    public static final int COMM_FAILED_CONTROL = 10;
    public static final int COMM_NO_HOST = -4;
    public static final int COMM_NO_NET = -10;
    public static final int COMM_NO_NETWORK = -3;
    public static final int COMM_SUCCESS = 0;
    public static final int COMM_TIMEOUT = -2;
    /**
     * Comparator.compare returns 0 for equal items. For unequal items only the sign is defined, so
     * a result is tested with < 0 or > 0, not compared with -1 or 1.
     */
    public static final int COMPARATOR_EQUAL_RESULT = 0;
    public static final String CONFIG_CAPABILITY_FEED = "feed";
    public static final String CONFIG_CAPABILITY_IFTTT = "ifttt";
    /**
     * The four letters "NULL", not a null reference. "NULL".equals(null) is false, and a null
     * field does not equal this constant.
     */
    public static final String CONFIG_CAPABILITY_NULL = "NULL";
    public static final String CONFIG_CAPABILITY_PLUGIN = "plugin";
    public static final String CONFIG_CAPABILITY_PROFILE = "profile";
    public static final String CONFIG_CAPABILITY_VERSION = "version";
    public static final String CONFIRM = "confirm";
    public static final int CONNECTION_DISPLAY = 1;
    /**
     * The CONNECTTION_ values run from 0 to 5. The HiLink-related ones, 2, 3 and 4, equal
     * HILINK_NOT_CONFIGURED, HILINK_REGISTERED and HILINK_NOT_REGISTERED further down, while
     * HILINK_UNKNOWN_REGISTERED is 1, the same as CONNECTTION_WIFI.
     */
    public static final int CONNECTTION_HILINK = 3;
    public static final int CONNECTTION_HILINK_NOT_CONFIGURE = 2;
    public static final int CONNECTTION_HILINK_NOT_REGISTER = 4;
    public static final int CONNECTTION_MOBILE = 0;
    public static final int CONNECTTION_OTHER_HILINK = 5;
    public static final int CONNECTTION_WIFI = 1;
    public static final int CONSTANT_ZERO = 0;
    /**
     * COOKIES and COOKIES_INFO hold the same "cookies" and address the same entry.
     */
    public static final String COOKIES = "cookies";
    public static final String COOKIES_INFO = "cookies";
    /**
     * Splitting "k=v=w" with split("=", COOKIE_SPLIT_NUM) yields at most two parts, ["k", "v=w"],
     * and index COOKIE_INDEX picks "v=w". Without the limit, the value would be cut at its own
     * '='.
     */
    public static final int COOKIE_INDEX = 1;
    public static final int COOKIE_SPLIT_NUM = 2;
    public static final int CSRF_EXPIRE = 100003;
    public static final String CURRENT_DEVICE_PROPERTY_MAP = "current_device_property_map";
    public static final int DAILY_TASK_TYPE = 1;
    public static final String DATA_MQTT = "data_mqtt";
    public static final String DEEPLINK_ACTIVITY_NAME = "com.huawei.smarthome.activity.DeepLinkActivity";
    public static final String DEEP_LINK_ACTION_ID = "action";
    public static final String DEEP_LINK_DEVICE_ID = "devId";
    public static final String DEFAULT_CHARSET_NAME = "UTF-8";
    public static final int DEFAULT_DIALOG_THEME_ATTRIBUTE = 0;
    /**
     * A full resource name of the form "package:type/entry". Resources.getIdentifier accepts such
     * a name with null type and package arguments, and it returns 0 when nothing matches. 0 is
     * never a valid resource id. HARMONYOS_DIALOG_THEME_STYLE further down holds the same string.
     */
    public static final String DEFAULT_DIALOG_THEME_STYLE = "androidhwext:style/Theme.Emui.Dialog.Alert";
    public static final int DEFAULT_FIX_PADDING = 0;
    public static final int DEFAULT_INITIAL_MAP_CAPACITY = 16;
    public static final int DEFAULT_INIT_VALUE = 0;
    public static final int DEFAULT_STYLE_ATTRIBUTE = 0;
    public static final String DELAY_DEVICE_CLICK_ID = "delay_device_click_id";
    public static final int DELETE_SUCCESS_CODE = 1;
    public static final String DEVICE_BRIDGE_DETAIL_ACTIVITY = "DeviceBridgeDetail";
    public static final String DEVICE_CARD_SEQ = "deviceCardSeq";
    public static final String DEVICE_CHINT_INTELLIGENT_ARRANGEMENT = "148M";
    public static final String DEVICE_CHINT_SMART_SOCKET = "124U";
    public static final String DEVICE_COLOR_BULB = "131N";
    public static final String DEVICE_FIRMWARE_VERSION = "firmwareVersion";
    public static final String DEVICE_HARDWARE_VERSION = "hardwareVersion";
    public static final String DEVICE_HOME_TYPE_MULTI_HOME = "MultiHome";
    public static final String DEVICE_HOME_TYPE_SNS = "SNSGroup";
    public static final int DEVICE_IS_CONTROLING = -41;
    public static final int DEVICE_IS_CONTROL_ERROR = -101;
    public static final int DEVICE_IS_UPGRADING = -42;
    public static final String DEVICE_LOG_NAME_PREFIX = "hilinksdk_run";
    public static final String DEVICE_MAC = "mac";
    public static final String DEVICE_MASTER_CONTROLLER_PRODUCT_ID = "101A";
    public static final String DEVICE_MODEL = "deviceModel";
    public static final String DEVICE_NET = "devnet";
    public static final String DEVICE_NET_DIRECT = "direct";
    public static final String DEVICE_NET_INDIRECT = "indirect";
    public static final String DEVICE_NIMOVA_LAMP_PRODUCT_ID = "128P";
    public static final int DEVICE_OFFLINE_ERROR_CODE = 11;
    public static final String DEVICE_ORVIBO_SAMRT_SOCKET = "105M";
    public static final int DEVICE_PIN_CODE_LEN = 8;
    public static final String DEVICE_PRINTER_TYPE_ID = "A09";
    public static final String DEVICE_PRODUCT_ID = "productId";
    public static final String DEVICE_PRODUCT_ID_AIR_CONDITIONER_DEVICE = "115J";
    /**
     * "108T" is also SEVEN_PRODUCT_AIR_PURIFIER, so a match on either name means the same product
     * id.
     */
    public static final String DEVICE_PRODUCT_ID_AIR_PURIFIER = "108T";
    public static final String DEVICE_PRODUCT_ID_BROADLINK_MP1_3S = "105H";
    public static final String DEVICE_PRODUCT_ID_BROADLINK_MP1_4S = "105G";
    public static final String DEVICE_PRODUCT_ID_BROADLINK_MP2 = "101L";
    public static final String DEVICE_PRODUCT_ID_BROADLINK_SP = "1011";
    public static final String DEVICE_PRODUCT_ID_D36F = "101t";
    public static final String DEVICE_PRODUCT_ID_DIMMER_SWITCH = "103Z";
    public static final String DEVICE_PRODUCT_ID_DINGDING_CAMERA = "133G";
    public static final String DEVICE_PRODUCT_ID_MIDEA_G = "100g";
    public static final String DEVICE_PRODUCT_ID_MIDEA_H = "100h";
    public static final String DEVICE_PRODUCT_LEXY_FAN = "131B";
    public static final String DEVICE_PRODUCT_READ_LAMP_OVERSEA = "111V";
    public static final String DEVICE_PRODUCT_SENGLEND = "127W";
    public static final int DEVICE_REQUEST_TIMEOUT = 10;
    public static final String DEVICE_SETTING_GUIDE_ACTIVITY_MULTIPLE_PROCESS_NAME = "com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivityMultipleProcess";
    public static final String DEVICE_SETTING_GUIDE_ACTIVITY_SINGLE_PROCESS_NAME = "com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivitySingleProcess";
    /**
     * An 802.11 SSID holds at most 32 octets. In UTF-8 one character can take up to four bytes, so
     * a name of 32 characters can exceed the limit once encoded.
     */
    public static final int DEVICE_SSID_LEN = 32;
    /**
     * SSID version strings are "-1", "0", "1" and "2". Integer.parseInt reads all four, including
     * the leading minus.
     */
    public static final String DEVICE_SSID_VERSION_INVALID = "-1";
    public static final String DEVICE_SSID_VERSION_ONE = "1";
    public static final String DEVICE_SSID_VERSION_TWO = "2";
    public static final String DEVICE_SSID_VERSION_ZERO = "0";
    public static final int DEVICE_STATUS_FREE = 0;
    public static final int DEVICE_STATUS_UPDATE = 2;
    public static final String DEVICE_SUB_PRODUCT_ID = "subModelId";
    /**
     * PIN support is 0 for invalid, 1 for input and 2 for preset. DEVICE_PIN_CODE_LEN above gives
     * eight characters for a PIN.
     */
    public static final int DEVICE_SUPPORT_INPUT_PIN = 1;
    public static final int DEVICE_SUPPORT_INVALID_PIN = 0;
    public static final int DEVICE_SUPPORT_PRESET_PIN = 2;
    public static final int DEVICE_TITLE_BAR_ICON = 24;
    public static final String DEVICE_TYPE_ID = "deviceTypeId";
    public static final String DEVICE_TYPE_VIRTUAL_DEVICE = "06C";
    public static final String DEVICE_UPGRADE = "upgrade";
    public static final String DEVICE_WEEEBOT_MINI_PRODUCT_ID = "108O";
    /**
     * Int division truncates: 7 / DIVISOR_HALF is 3. Multiplying by FLOAT_HALF keeps the fraction:
     * 7 * 0.5f is 3.5f.
     */
    public static final int DIVISOR_HALF = 2;
    public static final String DORA_DEEP_LINK_PARAMS = "doraDeepLinkParams";
    /**
     * DUPLICATE_LOGIN (102) equals MSG_HILINK_MQTT_TIMEOUT, and MSG_MQTT_TIMEOUT (101) equals
     * WITHOUT_SALT, so an int of 101 or 102 is ambiguous without its source.
     */
    public static final int DUPLICATE_LOGIN = 102;
    public static final String ENABLE = "enable";
    public static final String ENTER_NAME = "enterName";
    public static final String ENTRANCE_CAST_PLUS = "CastPlus";
    public static final String ENVIRONMENT_FROM_KEY = "environment_key";
    public static final String ENVIRONMENT_FROM_LAUNCHER = "environment_from_launcher";
    public static final String EQUAL = "=";
    public static final String ERROR_CODE = "errcode";
    public static final int ERROR_CODE_AT_INVALID = 200201;
    public static final String EVENT_ID = "eventid";
    public static final String EVENT_TYPE = "etype";
    public static final String EVENT_TYPE_STATICS = "statics";
    public static final int EXPIRED_REFRESH_TOKEN_CREDENTIAL = 10004;
    public static final int EXPIRED_REFRESH_TOKEN_HW_TO_THIRD = 10007;
    public static final String EXTRA_DEVICE_ERROR_CODE_ID = "extra_device_errorcode_id";
    public static final String EXTRA_DEVICE_ID = "deviceId";
    public static final String EXTRA_MY_VMALL_FLAG = "extra_myvmall_flag";
    public static final String EXTRA_SPLASH_URL = "extra_splash_url";
    public static final String EXTRA_VMALL_URL = "extra_vmall_url";
    public static final String EYE_WEAR_NET_CONFIG_TYPE_NAME = "bleRegisterEyeWear";
    /**
     * Boolean.parseBoolean ignores case, so "TRUE" parses as true, but FALSE.equals and
     * TRUE.equals are case-sensitive. KEY_CREATE_DEFAULT_SCENE_FALSE holds the same "false".
     */
    public static final String FALSE = "false";
    public static final String FAMILY_CARE_PRIVACY = "family_care_privacy";
    public static final String FAMILY_CARE_SELECTED_HUB = "family_care_current_hub_id";
    public static final String FAULT_CODE_TAG = "faultDetection_code";
    public static final int FINISH_DEVICE_ACTIVITY = 16;
    public static final int FLAG_SHOW_SIGN_DIALOG_UPDATE = 2;
    public static final float FLOAT_HALF = 0.5f;
    public static final float FLOAT_ONE = 1.0f;
    public static final float FLOAT_TWO = 2.0f;
    public static final String FROM_DEEPLINK_ACTION = "from_deeplink_action";
    public static final String FROM_HOME_ID = "from_home_id";
    public static final String FUNCTION_NAME = "functionName";
    public static final float GALLERY_SCALE_RATE = 0.8f;
    public static final String GATEWAY_ID = "gateway_id";
    public static final int GET_DEVICE_PROFILE = 23;
    /**
     * The grid model kinds are GRID_MODEL_BASE 0, GRID_MODLE_GIRD 1, GRID_MODLE_CARD 2 and
     * GRID_MODLE_NEW 3. The base gutter and the four-, eight- and twelve-column margins are 24,
     * and the card gutter, gard gutter and card margin are 12.
     */
    public static final int GRID_EIGHT_COLUMNS = 8;
    public static final int GRID_MODEL_BASE = 0;
    public static final int GRID_MODLE_BASE_GUTTER = 24;
    public static final int GRID_MODLE_CARD = 2;
    public static final int GRID_MODLE_CARD_GUTTER = 12;
    public static final int GRID_MODLE_CARD_MARGIN = 12;
    public static final int GRID_MODLE_EIGHT_MARGIN = 24;
    public static final int GRID_MODLE_FOUR_MARGIN = 24;
    public static final int GRID_MODLE_GARD_GUTTER = 12;
    public static final int GRID_MODLE_GIRD = 1;
    public static final int GRID_MODLE_NEW = 3;
    public static final int GRID_MODLE_TWELVE_MARGIN = 24;
    public static final String GRID_OFFSET_BOTTOM_KEY = "offset_bottom";
    public static final String GRID_OFFSET_LEFT_KEY = "offset_left";
    public static final String GRID_OFFSET_RIGHT_KEY = "offset_right";
    public static final String GRID_OFFSET_TOP_KEY = "offset_top";
    public static final String GROUP_NAME = "groupId";
    public static final String HAPPEN_TIME = "happentime";
    public static final String HARMONYOS_DIALOG_THEME_STYLE = "androidhwext:style/Theme.Emui.Dialog.Alert";
    /**
     * The usual hashCode multiplier: result = 31 * result + fieldHash. The JVM can compute 31 * h
     * as (h << 5) - h, and overflow simply wraps, which hashing tolerates.
     */
    public static final int HASHCODE_CONSTANTS_INT = 31;
    public static final String HEALTH_KIT_BOUND = "bound";
    public static final String HEALTH_KIT_CONFIG_FILE = "HEALTH_KIT_CONFIG_FILE";
    public static final int HEALTH_KIT_FAIL_CODE = 400;
    public static final String HEALTH_KIT_STATUS = "healthkitstatus";
    /**
     * HEALTH_KIT_STATUS_BIND is 0, so an int status never assigned reads as bound.
     * HEALTH_KIT_SUCCESS_CODE (200) and HEALTH_KIT_FAIL_CODE (400) carry the numbers of the HTTP
     * OK and Bad Request statuses.
     */
    public static final int HEALTH_KIT_STATUS_BIND = 0;
    public static final int HEALTH_KIT_STATUS_UNBIND = 13;
    public static final int HEALTH_KIT_SUCCESS_CODE = 200;
    public static final String HEALTH_KIT_UN_BOUND = "unbound";
    public static final int HEALTH_VALIDATE_CODE = -14;
    public static final int HEART_BEAT_ERR = 112;
    public static final int HEART_BEAT_OK = 111;
    public static final String HIDE_STEREO_DEVICES = "hide_stereo_devices";
    public static final String HILINK_BLE_NET_CONFIG_TYPE_NAME = "hiLinkBleConfig";
    public static final String HILINK_CSRF_EXPIRE = "com.huawei.smarthome.HILINK_CSRF_EXPIRE";
    public static final String HILINK_DEVICE_ENTITY = "hiLinkDeviceEntity";
    public static final String HILINK_DEVICE_ENTITY_STATUS_ONLINE = "online";
    public static final int HILINK_ERR = -4;
    public static final String HILINK_ERROR_UNKNOW = "hilink_err_unknow";
    /**
     * 1.2f is stored as the nearest float, not exactly 1.2. Widened to double it differs from the
     * literal 1.2, so (double) 1.2f == 1.2 is false. Compare it against float values.
     */
    public static final float HILINK_HIV_SUPPORT_64KB = 1.2f;
    public static final String HILINK_LOGIN_ERR_REASON = "hilink_login_err_reason";
    public static final int HILINK_NOT_CONFIGURED = 2;
    public static final int HILINK_NOT_REGISTERED = 4;
    public static final int HILINK_NOT_SUPPORT_64KB = -46;
    public static final int HILINK_NOT_SUPPORT_MANY = -47;
    public static final int HILINK_NO_NETWORK = 14;
    /**
     * 255 is also VALUES_OX_256 and LightProfile.MAX_BRIGHTNESS.
     */
    public static final int HILINK_PWD_ERROR = 255;
    public static final int HILINK_REGISTERED = 3;
    public static final int HILINK_RETRY = 1;
    public static final String HILINK_THREE_TIME_ERR = "hilink_three_time_err";
    public static final String HILINK_TOKEN_TIMEOUT = "hilink_token_timeout";
    public static final String HILINK_TOO_MANY_USER = "hilink_too_many_user";
    public static final int HILINK_UNKNOWN_REGISTERED = 1;
    public static final int HILINK_VALIDATE_ERR = 12;
    /**
     * Whether 500 itself counts as full depends on the comparison where it is used: count >= 500
     * is true at the five-hundredth device, count > 500 only from the next one.
     */
    public static final int HOME_DEVICES_FULL_COUNT = 500;
    public static final int HOME_NOT_EXIST = 201803;
    public static final int HOME_TAB = 0;
    public static final String HOME_TITLE = "home_title";
    /**
     * "MultiHome", the same as DEVICE_HOME_TYPE_MULTI_HOME. DEVICE_HOME_TYPE_SNS is "SNSGroup".
     */
    public static final String HOME_TYPE = "MultiHome";
    /**
     * These are standard HTTP status numbers: 200 OK, 201 Created and 204 No Content here; 401
     * Unauthorized and 408 Request Timeout further down. A 204 response has no body to parse.
     */
    public static final int HTTP_CREATE_SUCCESS = 201;
    public static final int HTTP_REQUEST_SUCCESS = 200;
    public static final int HTTP_REQUEST_SUCCESS_NO_CONTENT = 204;
    public static final String HUAWEI_SMART_SCREEN_HEGE_PRODUCT_ID = "0072";
    public static final String HUMAN_MOVE_ALARM_FLAG = "carmera/humanMoveAlarm";
    /**
     * The HW_ACCOUNT_STATE_ values run from 2 (logging in) and 1 (login success) through 0 (init)
     * down to -8. HW_ACCOUNT_FORCE_LOGIN adds -9. Every state below 0 is a distinct negative, so
     * state < 0 covers all of them at once.
     */
    public static final int HW_ACCOUNT_FORCE_LOGIN = -9;
    public static final int HW_ACCOUNT_LOGIN_TYPE_DEFAULT = 0;
    public static final int HW_ACCOUNT_LOGIN_TYPE_HMS_CORE = 1;
    public static final int HW_ACCOUNT_LOGIN_TYPE_HMS_LITE = 2;
    public static final int HW_ACCOUNT_STATE_CLEAR_DATA = -8;
    public static final int HW_ACCOUNT_STATE_DUPLICATE_LOGIN = -6;
    public static final int HW_ACCOUNT_STATE_HMS_LOGGING_IN = 2;
    public static final int HW_ACCOUNT_STATE_HMS_LOGIN_SUCCESS = 1;
    public static final int HW_ACCOUNT_STATE_INIT = 0;
    public static final int HW_ACCOUNT_STATE_LOGOUT = -7;
    public static final int HW_ACCOUNT_STATE_NO_HW_ACCOUNT_APK = -4;
    public static final int HW_ACCOUNT_STATE_NO_LOGIN_HISTORY = -3;
    public static final int HW_ACCOUNT_STATE_PSW_CHANGED = -5;
    public static final int HW_ACCOUNT_STATE_ST_CHECK_FAILED = -2;
    public static final int INIT_HEALTH_CONFIG_ERROR_CODE = -15;
    public static final int INTELLIGENT_TAB = 3;
    /**
     * INVALID_INDEX is -1, the value List.indexOf and String.indexOf return when nothing is found.
     * result == INVALID_INDEX therefore tests "not found".
     */
    public static final int INT_DOUBLE = 2;
    public static final int INVALID_INDEX = -1;
    public static final int IOT_REST_HTTP_DISCONNECT = 5002;
    public static final String IS_DISPLAYED_WIFI_AUTO_DIALOG = "is_displayed_wifi_auto_dialog";
    public static final String IS_FIRST_START_APP = "is_first_start_app";
    /**
     * These are compile-time constant booleans. In each class that tests them, javac decides if
     * (IS_OPEN_LOTTERY) itself and may leave the dead branch out of the class file, so flipping
     * one takes effect only after recompiling every user.
     */
    public static final boolean IS_OPEN_HIPLAY_TO_DEVICE_ANIMATION = true;
    public static final boolean IS_OPEN_LOTTERY = true;
    public static final String IS_SHOW_AGAIN = "isShowAgain";
    public static final int JUMP_AFTER_SALES = 49;
    public static final int JUMP_TO_ADD_SMART_LOCK_ACTIVITY = 21;
    public static final int JUMP_TO_DEVICE_APP_ACTIVITY = 27;
    public static final int JUMP_TO_DEVICE_GROUP_LIST_ACTIVITY = 39;
    public static final int JUMP_TO_DEVICE_INFO_ACTIVITY = 18;
    public static final int JUMP_TO_DEVICE_NET_INFO_ACTIVITY = 20;
    public static final int JUMP_TO_DEVICE_SETTING_ACTIVITY = 22;
    public static final int JUMP_TO_DEVICE_SOCKET_SETTING_ACTIVITY = 25;
    public static final int JUMP_TO_DEVICE_UPGRADE_ACTIVITY = 26;
    public static final String JUMP_TO_DUOLA_DISCOVERY = "isToDuolaDiscoveryPage";
    public static final int JUMP_TO_EARPHONE_USER_GUIDE_ACTIVITY = 48;
    public static final int JUMP_TO_FAQ_CATEGORY_ACTIVITY = 42;
    public static final int JUMP_TO_GATEWAY_CATEGORY_MANAGE_ACTIVITY = 41;
    public static final int JUMP_TO_SHARE_ACTIVITY = 38;
    public static final int JUMP_TO_SUB_DEVICE_SETTING_GUIDE_ACTIVITY = 40;
    public static final int JUMP_TO_TIMER_ACTIVITY = 1;
    public static final int JUMP_TO_VOICE_CONTROL_ACTIVITY = 34;
    public static final int JUMP_TO_WALLET_APP = 37;
    public static final String JUMP_VMALL_DETAIL_PAD_DIALOG_FLAG = "jump_vmall_detail_pad_dialog_flag";
    public static final String KEY_CONNECT_ROUTER_SERIAL_NUMBER = "key_connect_router_serial_number";
    public static final String KEY_CREATE_DEFAULT_SCENE_FALSE = "false";
    /**
     * Matches the Bundle key under which the support library's FragmentActivity saves fragment
     * state. A Bundle lookup with it returns that saved state, if any.
     */
    public static final String KEY_FRAGMENT = "android:support:fragments";
    public static final String KEY_HILINK_DEVICE_ENTITY = "key_hilink_device_entity";
    public static final String KEY_HOME_ID = "home_id";
    public static final String KEY_HOME_ROLE = "home_role";
    public static final String KEY_IS_USER_CHANGE = "is_user_change";
    public static final String KEY_ROUTER_SERIAL_NUMBER = "key_router_serial_number";
    /**
     * The stored key ends in "no_award", as written. Readers and writers meet on that text, not on
     * the HAS_AWARD wording of the field name.
     */
    public static final String KEY_SCORE_EXCHANGE_LOTTERY_HAS_AWARD = "key_score_exchange_lottery_no_award";
    public static final String LANGUAGE_CONNECTOR_STRING = "-";
    public static final String LAUNCHER_PRINTER_FLAG = "printerLauncher";
    public static final int LAUNCHER_RESULT_CODE = 1000;
    public static final String LAUNCH_PAGE_SOURCE = "launch_page_source";
    /**
     * Holds a space and then "(", so "Name" + LEFT_PARENTHESIS + "2" + RIGHT_PARENTHESIS gives
     * "Name (2)". RIGHT_PARENTHESIS has no space.
     */
    public static final String LEFT_PARENTHESIS = " (";
    public static final String LEGRAND_WALL_BRIDGE = "123J";
    public static final int LOADING_ERROR = 10;
    public static final int LOADING_FINISH = 8;
    public static final int LOADING_TIMEOUT = 9;
    public static final String LOCAL = "local";
    /**
     * LANGUAGE_CONNECTOR_STRING gives "zh" + "-" + "CN" = "zh-CN". This one gives "zh-rCN", the
     * form Android resource qualifiers use in folder names such as values-zh-rCN.
     */
    public static final String LOCALE_CONNECTOR_STRING = "-r";
    /**
     * Locale.getCountry returns upper case ("CN") and Locale.getLanguage returns lower case
     * ("zh"). LOCALE_ZH_CN ("zh_cn") and LOCALE_MS_MY ("ms_my") are lower-case with an underscore,
     * while Locale.toString gives "zh_CN", so matching them needs equalsIgnoreCase.
     */
    public static final String LOCALE_COUNTRY_CN = "CN";
    public static final String LOCALE_COUNTRY_CN_LOWER = "cn";
    public static final String LOCALE_COUNTRY_HK = "HK";
    public static final String LOCALE_COUNTRY_MY = "MY";
    public static final String LOCALE_COUNTRY_MY_LOWER = "my";
    public static final String LOCALE_COUNTRY_TW = "TW";
    public static final String LOCALE_LANGUAGE_ARABIC = "ar";
    public static final String LOCALE_LANGUAGE_BO = "bo";
    public static final String LOCALE_LANGUAGE_EN = "en";
    public static final String LOCALE_LANGUAGE_JA = "ja";
    public static final String LOCALE_LANGUAGE_MS = "ms";
    public static final String LOCALE_LANGUAGE_SI_LK = "si";
    public static final String LOCALE_LANGUAGE_UG = "ug";
    public static final String LOCALE_LANGUAGE_ZH = "zh";
    public static final String LOCALE_LANGUAGE_ZZ = "zz";
    public static final String LOCALE_MS_MY = "ms_my";
    public static final String LOCALE_ZH_CN = "zh_cn";
    public static final int LOGIN_ERR = 110;
    public static final int LOGIN_OK = 0;
    /**
     * Paths begin and end with a slash, so base + path + fileName builds a full path, provided the
     * base has no trailing slash. PRESET_WALLPAPER_CACHE_FILE_PATH and
     * SCORE_WALLPAPER_CACHE_FILE_PATCH follow the same form.
     */
    public static final String LOTTERY_CONFIG_FILE_PATH = "/operation/lottery/share_card_bg/";
    public static final String LOTTERY_ENTER_AD = "ad";
    public static final String LOTTERY_ENTER_MAIN = "main";
    public static final String LOTTERY_ENTER_MINE = "mine";
    public static final String LOTTERY_ENTER_SCORE = "score_enter_lottery";
    public static final String LOTTERY_PUSH_JUMP_TO_ACTIVITY = "com.huawei.smarthome.lottery.activity.LotterySignActivity";
    public static final String MAIN_ACTIVITY = "com.huawei.smarthome.activity.MainActivity";
    public static final String MANAGER_IDENTIFIER_LIST2 = "characteristic.managerIdentifierList2";
    public static final int MAP_DEFAULT_INITIAL_CAPACITY = 16;
    public static final String MESSAGE_UNREAD_TOTAL = "total";
    /**
     * The int form overflows for large products. 3,000,000 × MILLISECOND is 3,000,000,000, above
     * Integer.MAX_VALUE, and wraps to a negative number. MILLISECOND_LONG promotes the
     * multiplication to long and keeps the value.
     */
    public static final int MILLISECOND = 1000;
    public static final long MILLISECOND_LONG = 1000L;
    public static final int MODIFY_TITLE_STATUS = 4;
    public static final String MSG_ERROR = "Error";
    public static final int MSG_HILINK_MQTT_DEVICE_OFFLINE = 500000500;
    public static final int MSG_HILINK_MQTT_TIMEOUT = 102;
    public static final int MSG_MQTT_TIMEOUT = 101;
    public static final String MSG_OK = "OK";
    public static final int MSG_UPDATE_EXTEND_DATA = 28;
    public static final int MSG_UP_TIME = 10001;
    public static final int MSG_WHAT_DEVICE_PROGRESS_TIMEOUT = 3;
    public static final int MSG_WHAT_GET_UPGRADE_DEVICES_DONE = 6;
    public static final int MSG_WHAT_GET_UPGRADE_SPECIAL_DEVICES_DONE = 7;
    public static final int MSG_WHAT_GET_VERSIONS_TIMEOUT = 2;
    /**
     * "a;b;".split(NAME_INTERVAL) yields ["a", "b"], because split drops trailing empty strings.
     * split(NAME_INTERVAL, -1) keeps them and yields ["a", "b", ""].
     */
    public static final String NAME_INTERVAL = ";";
    /**
     * DialogInterface.BUTTON_POSITIVE is -1 and BUTTON_NEGATIVE is -2, so the which argument
     * passed to an OnClickListener never equals these 0 and 1 flags without a mapping.
     */
    public static final int NEGATIVE_CLICK_FLAG = 0;
    public static final int NEGATIVE_INT_VALUE = -1;
    public static final int NETWORK_CLOUD = 0;
    public static final int NETWORK_CLOUD_HILINK = 1;
    public static final int NETWORK_HILINK = 2;
    public static final int NETWORK_STATE_ERROR = -11;
    public static final int NETWORK_STATE_NO = -10;
    public static final int NETWORK_STATE_NORMAL = 0;
    public static final int NO_NETWORK = -1;
    public static final int NO_SCAN = -1;
    public static final String NPS_CONFIG_FILE = "NPS_CONFIG_FILE";
    public static final int OAUTH_STATE_LENGTH = 24;
    public static final String OBJECT_BLE_HILINK = "blehilink";
    public static final String OFF_PM2P5_VALUE = "offPm2p5Value";
    public static final String ON_PM2P5_VALUE = "onPm2p5Value";
    public static final String OPEN_RESOURCE_PERMISSION = "open_res_permission";
    public static final String OPEN_SOURCE_INFO = "openSource";
    public static final String OVERRIDE_JS_INTERFACE_NAME = "override_back_btn_click";
    public static final String OVERSEA_MAIN_ACTIVITY = "com.huawei.smarthome.commoversea.ui.OverseaMainActivity";
    public static final String OVERSEA_PRIVACY_STATEMENT_ID = "10054";
    public static final String OVERSEA_USER_AGREEMENT_ID = "165";
    public static final String PARAMS_JSON_STRING = "paramsJsonString";
    /**
     * In a String.format pattern a literal percent must be written "%%": String.format("%d%%", 50)
     * gives "50%". A lone "%" in a pattern throws an IllegalFormatException subclass.
     */
    public static final String PERCENT_SIGN = "%";
    public static final String PERSONAL_RECOMMENDATION = "personal_recommendation_value";
    public static final String PERSONAL_RECOMMENDATION_SAVE_FLAG = "personal_recommendation_save_flag";
    public static final String PERSONAL_RECOMMENDATION_SAVE_TIME = "personal_recommendation_save_time";
    public static final int PERSONAL_TAB = 4;
    /**
     * The model strings take mixed forms: "EVR" has no dash, "TET-" and "TXL-" end in one, and
     * "RVL-AL09" carries a suffix. startsWith("TET-") matches any text that begins with those four
     * characters, while equals needs the whole string.
     */
    public static final String PHONE_MODEL_EVR = "EVR";
    public static final String PHONE_MODEL_RVL = "RVL-AL09";
    public static final String PHONE_MODEL_TET = "TET-";
    public static final String PHONE_MODEL_TXL = "TXL-";
    /**
     * "hilink" is also WEB_NAME_HILINK and LAUNCHER_SCHEME_HILINK. The three names share one
     * string.
     */
    public static final String PLUGIN_HILINK = "hilink";
    public static final String PLUGIN_HILINK_PACKAGE = "com.huawei.smarthome.hilink";
    public static final String PLUGIN_ID = "pluginId";
    public static final String POLICY = "policy";
    public static final int POLICY_ALERT = 2;
    public static final int POLICY_ALERT_PASS = 66;
    public static final String POLICY_HILINKDEVICEENTITY_ID = "key_policy_hilinkdeviceentity_id";
    public static final int POSITIVE_CLICK_FLAG = 1;
    public static final String PRESET_WALLPAPER_CACHE_FILE_PATH = "/operation/wallpaper/preset/";
    public static final String PRODUCT_AIR_PURIFIER_C400 = "170W";
    /**
     * "productId", the same as DEVICE_PRODUCT_ID.
     */
    public static final String PRODUCT_ID = "productId";
    public static final String PUSH_ALARM_MESSAGE_TYPE = "messageType";
    /**
     * PUSH_OFF is "0" and PUSH_ON is "1", kept as strings. A stored "1" from elsewhere is a
     * separate object with equal text, so the comparison must use equals, not ==.
     */
    public static final String PUSH_OFF = "0";
    public static final String PUSH_ON = "1";
    public static final int RECORD_FAIL = 3;
    public static final String RECORD_METHOD_KEY_END = "end";
    public static final String RECORD_METHOD_KEY_START = "start";
    public static final int RECORD_PERMISSION_REFUSE = 1;
    public static final int RECORD_START_FAIL = 2;
    /**
     * RECORD_START_SUCCESS and RECORD_STOP_SUCCESS are both 0. RECORD_PERMISSION_REFUSE (1),
     * RECORD_START_FAIL (2) and RECORD_FAIL (3) are the non-zero outcomes.
     */
    public static final int RECORD_START_SUCCESS = 0;
    public static final int RECORD_STOP_SUCCESS = 0;
    public static final String RECORD_VOICE_ACTIVITY = "RecordVoiceActivity";
    public static final int REQUEST_CODE_HEALTH_KIT = 128;
    public static final int REQUEST_ENABLE_BLUETOOTH = 1234;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int REQUEST_TIMEOUT_AGAIN = 406;
    public static final int REQUEST_UNAUTHORIZED = 401;
    public static final int REQ_VERIFY_PASSWORD = 29;
    public static final String RESOURCE_HILINKSVC_PACKAGE_NAME = "com.huawei.hilink.framework";
    public static final String RESOURCE_PACKAGE_NAME = "com.huawei.smarthome";
    public static final String RESULT_MESSAGE = "message";
    public static final int RESULT_NO_RETURN = 15;
    /**
     * With a counter starting at 0, while (attempt < RETRY_COUNT_MAX) runs three times. Counting
     * three retries after a first try instead gives four calls, so the loop's starting value
     * decides the total.
     */
    public static final int RETRY_COUNT_MAX = 3;
    public static final String RIGHT_PARENTHESIS = ")";
    public static final String ROOM_DEVICES = "room_devices";
    /**
     * 1001 is shared with ERROR_CODE_SERVER_FAIL and CODE_STATUS_DOWNLOAD_START.
     */
    public static final int ROOM_MANAGE_RESULT_CODE = 1001;
    public static final int ROOM_NAME_REPEATED = 201999;
    public static final int ROOM_NOT_EXIST = 202005;
    public static final String ROUTER_PRODUCT_ID = "key_router_prodid";
    /**
     * "inactive".contains("active") and "inactive".endsWith("active") are both true, so only
     * equals separates RULE_ACTIVE_STATUS from RULE_INACTIVE_STATUS.
     */
    public static final String RULE_ACTIVE_STATUS = "active";
    public static final String RULE_INACTIVE_STATUS = "inactive";
    public static final String SAFETY_TEST = "sec_detect";
    /**
     * The SCAN_ values run from -6 to 5. Those below 0 are the mobile, no-connection, other-hub,
     * 5G-Wi-Fi and not-logged-in cases, and NO_SCAN is -1. The values 1 to 4 line up with the
     * HILINK_ state numbers.
     */
    public static final int SCAN_5G_HILINK_NOT_REGESTER = 2;
    public static final int SCAN_5G_WIFI = -5;
    public static final int SCAN_AP_COAP = 0;
    public static final int SCAN_BLE_DEVICE_TYPE = 5;
    public static final int SCAN_HILINK = 3;
    public static final int SCAN_HILINK_NOT_LOGIN = 4;
    public static final int SCAN_HILINK_NOT_REGESTER = 1;
    public static final int SCAN_IOT_OR_MQTT_NOT_LOGIN = -6;
    public static final int SCAN_MOBILE = -4;
    public static final int SCAN_NO_CONNECTTION = -3;
    public static final int SCAN_OTHER_HILINK = -2;
    public static final String SCENARIO_MARKET = "scenarioMarket";
    public static final String SCORE_AWARD_WALLPAPER_ID = "score_award_wallpaper_id";
    public static final String SCORE_MAIN_ACTIVITY = "com.huawei.smarthome.score.activity.ScoreMainActivity";
    public static final String SCORE_WALLPAPER_CACHE_FILE_PATCH = "/operation/wallpaper/score/";
    public static final String SEARCH_ACTIVITY = "com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity";
    public static final String SEARCH_KEYWORDS = "\u534e\u4e3a\u6253\u5370\u673a";
    public static final int SEND_DETAIL_DATA_TO_H5 = 50;
    public static final String SEND_HILINK_DEVICE_ENTITY_KEY = "send_hilink_device_entity_key";
    public static final String SERVICE_DENIAL = "service_denial";
    public static final int SERVICE_START_BACKGROUND = 1;
    /**
     * The same action as Settings.ACTION_APPLICATION_DETAILS_SETTINGS. An Intent with it takes a
     * "package:" data URI built with the URI_PACKAGE scheme.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    public static final String SETTING_BUTTON_VISIBLE = "isSettingButtonVisible";
    public static final String SET_LANGUAGE = "set_language";
    public static final String SEVEN_PRODUCT_AIR_PURIFIER = "108T";
    public static final String SEVEN_PRODUCT_AROMA = "103O";
    public static final String SEVEN_PRODUCT_BRIDGE = "113E";
    public static final String SEVEN_PRODUCT_COLOUR_LIGHT = "100z";
    public static final String SEVEN_PRODUCT_DOOR = "113B";
    public static final String SEVEN_PRODUCT_INFRARED = "113C";
    public static final String SEVEN_PRODUCT_LOCK = "113L";
    public static final String SEVEN_PRODUCT_READ_LAMP = "101C";
    public static final String SEVEN_PRODUCT_TEMP = "113D";
    /**
     * "#", the same as HASH.
     */
    public static final String SHARE_END = "#";
    public static final String SHARE_WEB_VIEW_URL = "share_web_view_url";
    /**
     * Standard MessageDigest algorithm names. SHA-256 yields 32 bytes and SHA-224 yields 28.
     * MessageDigest.getInstance throws NoSuchAlgorithmException for a name it does not know.
     */
    public static final String SHA_224 = "SHA-224";
    public static final String SHA_256 = "SHA-256";
    public static final int SHOW_DELAY_DIALOG = 2;
    public static final int SHOW_TITLE = 36;
    public static final int SHOW_VOICE_CONTROL_GUIDE_ACTIVITY = 35;
    public static final int SHOW_VOICE_CONTROL_GUIDE_DELAY_TIME = 500;
    public static final int SHOW_VOICE_CONTROL_GUIDE_TIMEOUT = 1000;
    public static final String SID_HW_ACCOUNT = "hwaccount";
    public static final String SIEMENS_BLUE = "108Q";
    public static final String SIEMENS_RED = "108R";
    /**
     * A SimpleDateFormat pattern. HH is the 24-hour clock and mm is minutes, while MM is months.
     * SimpleDateFormat keeps state while formatting and is not thread-safe, so one shared instance
     * must not serve several threads at once.
     */
    public static final String SIMPLE_DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String SMART_HOST = "A0A";
    public static final int SOCIAL_SUB_SCRIBE_ID_HUAWEI_SAMRT = 1;
    public static final String SOC_DEVICE_URL = "soc_device_url";
    /**
     * If used as an end index for String.substring, which excludes the end, substring(1,
     * SOFTAP_SSID_GET_PRODUCT_ID_END_POSITION) returns four characters, the length of the product
     * ids in this class. The minimum length 6 keeps such a cut within bounds instead of throwing
     * StringIndexOutOfBoundsException.
     */
    public static final int SOFTAP_SSID_BUFFER_COUNT = 4;
    public static final int SOFTAP_SSID_BUFFER_PRODUCT_ID_MIN_LEN = 6;
    public static final int SOFTAP_SSID_GET_PRODUCT_ID_END_POSITION = 5;
    public static final int SOFTAP_SSID_MANU_PRODUCT_NAME_MAX_LEN = 18;
    /**
     * One or more ASCII letters or digits. With String.matches an empty string fails because of
     * the '+', and a string holding a dash or a space fails too.
     */
    public static final String SOFTAP_SSID_PRODUCT_ID_PATTERN = "[0-9A-Za-z]+";
    public static final int SOFTAP_SSID_PRODUCT_ID_SN_END_POSITION = 6;
    public static final int SOFT_AP_SSID_EXTENDED_SN_LENGTH = 3;
    public static final int SOFT_AP_SSID_SUB_PRODUCT_ID_LENGTH = 2;
    public static final String SONOFF_SWITCH_TYPE_ONE_PRODUCT_ID = "113G";
    public static final String SONOFF_SWITCH_TYPE_THREE_PRODUCT_ID = "123S";
    public static final String SONOFF_SWITCH_TYPE_TWO_PRODUCT_ID = "123R";
    public static final String SPACE = " ";
    public static final String SPEAKER_CONTENT_JUMP = "speaker_content_jump";
    public static final int SPEKE_STRATEGY_NEW = 1;
    public static final int SPEKE_STRATEGY_NONE = 0;
    public static final String SPLASH_ADVERTISEMENT_URL_CONTAIN_LOTTERY = "smarthome/lottery";
    public static final String SPLASH_ADVERTISEMENT_URL_CONTAIN_SIGN = "smarthome/sign";
    public static final String STANDBY_ENTITY = "standby_entity";
    public static final String STRING_EMPTY = "";
    public static final String SUB_DEVICE_NAME = "subDeviceName";
    public static final String SUB_PROD_ID = "subProdId";
    public static final int SUPPORT_TEXTVIEW_FIXPADDING = 12;
    public static final String TERMS_TYPE_AISCREEN = "terms_aiscreen";
    public static final String TERMS_TYPE_CLUB = "terms_club";
    public static final String TERMS_TYPE_LABORATORY = "terms_laboratory";
    public static final String TERMS_TYPE_SPEAKER = "terms_speaker";
    public static final long THIRD_BIND_FEED_CYCLE_MAX = -2L;
    public static final long THIRD_BIND_FEED_CYCLE_NEXT = -1L;
    /**
     * "bleRegisterAccessory" and "bleRegisterEyeWear" both start with "bleRegister", so
     * startsWith(THIRD_NET_CONFIG_TYPE_NAME) accepts them as well. "hiLinkBleRegister" does not
     * start with it. Only equals picks out one name.
     */
    public static final String THIRD_NET_CONFIG_TYPE_NAME = "bleRegister";
    public static final String THIRD_PARTY_ACCESS_TOKEN = "thirdPartyAccessToken";
    public static final String THIRD_PARTY_ID = "thirdPartyId";
    public static final String THIRD_PARTY_IS_SHOWED = "third_party_is_showed";
    public static final int THREE_TIME_ERR = 103;
    public static final String TIMEOUT = "timeout";
    /**
     * The pattern anchors with ^ and $ and matches four digits, a month 01–12, a day, then 'T', an
     * hour 00–23, minutes and seconds 00–59, and 'Z'. The day alternative accepts one digit 1–9,
     * two digits 00–29, or 30–31, so the day can be one or two characters long.
     */
    public static final String TIME_FORMAT_STYLE = "^\\d{4}([0][1-9]|(1[0-2]))([1-9]|([012]\\d)|(3[01]))[T](([0-1]{1}[0-9]{1})|([2]{1}[0-3]{1}))([0-5]{1}[0-9]{1})(([0-5]{1}[0-9]{1}))[Z]$";
    public static final String TISSOT_MANUFACTURER_ID = "ffe";
    public static final String TOSPO_DESK_LAMP = "101q";
    public static final String TRADITIONAL_LEFT_PARENTHESIS = "\u300c";
    public static final String TRADITIONAL_RIGHT_PARENTHESIS = "\u300d";
    public static final String TRUE = "true";
    public static final String TYPE = "type";
    /**
     * "H5", "H5_ANDROID", "H5_ANDROID&IOS" and "H5_BLE" all start with "H5", so only equals
     * separates them. If one is sent in a URL query, its '&' must be percent-encoded as %26.
     */
    public static final String UI_TYPE_ECOLOGICAL = "Ecological";
    public static final String UI_TYPE_H5 = "H5";
    public static final String UI_TYPE_H5_ANDROID = "H5_ANDROID";
    public static final String UI_TYPE_H5_ANDROID_IOS = "H5_ANDROID&IOS";
    public static final String UI_TYPE_H5_BLE = "H5_BLE";
    public static final String UI_TYPE_PLUGIN = "PLUGIN";
    public static final int UNAUTHORIZED_OR_INSUFFICIENT_AUTHORITY = 10002;
    public static final String UNIQUE_ID = "uniqueId";
    public static final String URL_VMALL_FINANCE = "invoice";
    public static final String USER_AGREEMENT_ID = "108";
    public static final String USER_AGREEMENT_INFO_GLOBAL = "user_agreement_global";
    public static final String USER_AGREEMENT_INFO_MY = "user_agreement_my";
    public static final String VALUE = "value";
    /**
     * 255 is 0xFF. b & 0xFF turns a signed byte into 0–255, so the byte -1 becomes 255.
     */
    public static final int VALUES_OX_256 = 255;
    /**
     * These equal Build.VERSION_CODES.P (28) and Build.VERSION_CODES.Q (29), so
     * Build.VERSION.SDK_INT >= VERSION_CODES_Q is true from API level 29 on.
     */
    public static final int VERSION_CODES_P = 28;
    public static final int VERSION_CODES_Q = 29;
    public static final String VIDEO_MOVE_ALARM_FLAG = "carmera/videoMoveAlarm";
    public static final String VMALL_AD_URL_END = "share=true";
    public static final String VMALL_DETAIL_MULTIPLE_PROCESS = "com.huawei.smarthome.vmall.activity.VmallDetailActivityMultipleProcess";
    public static final String VMALL_DETAIL_SINGLE_PROCESS = "com.huawei.smarthome.vmall.activity.VmallDetailActivitySingleProcess";
    public static final String VMALL_DETAIL_WEB_LOAD_FLAG = "webLoadFlag";
    public static final String VMALL_NATIVE_FLAG = "vmallNativeFlag";
    public static final String VMALL_PAY_CMB_LIFE = "cmblife://pay";
    public static final String VMALL_PROCESS_NAME = "vmall";
    public static final int VMALL_TAB = 1;
    public static final String VMALL_USER_AGENT = "SmartPhone1.1";
    public static final int WAIT_FOR_RECORD_SAVE_FINISH = 1000;
    public static final String WEB_NAME_HILINK = "hilink";
    public static final String WECHAT_MESSAGE_PUSH = "wechatMessagePush";
    /**
     * Always carriage return plus line feed, whatever the device. NEW_LINE, by contrast, follows
     * the running platform and is "\n" on Android.
     */
    public static final String WINDOW_PATH_SEPARATOR = "\r\n";
    public static final int WITHOUT_SALT = 101;
    public static final int WLAN_MODE_CAP_ENABLE = 1;
    /**
     * Arrays.asList returns a fixed-size list backed by the array, so add and remove throw
     * UnsupportedOperationException. contains("113E") is true. The two ids equal
     * SEVEN_PRODUCT_BRIDGE and SEVEN_PRODUCT_LOCK. The list is built when this class initialises.
     */
    public static final List<String> CONTROL_IN_UPGRADE_LIST = Arrays.asList(new String[]{"113E", "113L"});
    /**
     * System.lineSeparator() runs when Constants initialises, so NEW_LINE is not a compile-time
     * constant. Each use reads it from this class and gets the platform's separator instead of an
     * inlined literal.
     */
    public static final String NEW_LINE = System.lineSeparator();
}
