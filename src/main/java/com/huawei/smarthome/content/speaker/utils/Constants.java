/*
 * Gathers the shared constants of the speaker content module: numeric defaults, product and
 * manufacturer identifiers, grid sizes and spacing for the home layout, request verbs and result
 * codes, and keys for preferences, analytics and configuration, with nested classes grouping
 * related keys by area. Nearly every member is a static final primitive or String set from a
 * literal, so javac copies its value into each caller, and changing one needs those callers
 * recompiled. Only STEREO_PRO_ID_LIST and TYPEFACE_MEDIUM are built when the class initializes.
 * Reading either one, not the inlined constants, runs that initialization, including the static
 * block that picks the medium font.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.graphics.Typeface;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Constants {
    /**
     * Generic small integers from -1 to 3. DEFAULT_INT_ZERO, NUMBER_ZERO, DEFAULT_INIT_VALUE and
     * HW_ROLE_XE all hold 0, so any of them compares equal to the others.
     */
    public static final int DEFAULT_INT_NEGATIVE_ONE = -1;
    public static final int DEFAULT_INT_ZERO = 0;
    public static final int DEFAULT_INT_ONE = 1;
    public static final int DEFAULT_INT_TWO = 2;
    public static final int DEFAULT_INT_THREE = 3;
    /**
     * Product and device-type identifiers are opaque codes matched with exact, case-sensitive
     * String equality. Codes that start with a letter, such as "X005", differ from numeric ones
     * like "0070" only by that text.
     */
    public static final String DEVICE_TYPE_SMART_SPEAKER = "00A";
    public static final String DEVICE_HOME_TYPE_SNS = "SNSGroup";
    public static final String YOYO = "003R";
    public static final String YOYO_CM = "0043";
    public static final String AI_SPEAKER = "001T";
    public static final String AI_SPEAKER_CM = "003T";
    public static final String SOUND_X = "0070";

    /**
     * 四宫格布局样式
     */
    public static final int GRID_FOUR_COLUMNS = 4;
    /**
     * 八宫格布局样式
     */
    public static final int GRID_EIGHT_COLUMNS = 8;
    /**
     * 十二宫格布局样式
     */
    public static final int GRID_TWELVE_COLUMNS = 12;

    /**
     * The values 11 and 7 are GRID_TWELVE_COLUMNS and GRID_EIGHT_COLUMNS minus one.
     */
    public static final int PAD_LAND_SINGER_CARD_CONTENT_END_POSITION = 11;
    public static final int PAD_PORT_SINGER_CARD_CONTENT_END_POSITION = 7;

    /**
     * 四宫格屏幕的宽度
     */
    public static final int FOUR_GRID_SCREEN_WIDTH = 360;

    public static final int SHARE_WIDTH_COLUMN_SIZE = 5;

    /**
     * The three screen widths rise 240 at a time: 360, 600, 840. A test that checks the largest
     * first lands in exactly one bucket; for example, 700 passes 600 but not 840.
     */
    public static final int EIGHT_GRID_SCREEN_WIDTH = 600;
    /**
     * 十二宫格屏幕的宽度
     */
    public static final int TWELVE_GRID_SCREEN_WIDTH = 840;
    /**
     * 12建主页坨料状布局基础卡片样式：间距
     */
    public static final int GRID_MODLE_BASE_GUTTER = 24;
    /**
     * 12建主页坨料状布局普通卡片样式：间距
     */
    public static final int GRID_MODLE_CARD_GUTTER = 8;
    /**
     * 12建主页坨料状布局大卡片样式：间距
     */
    public static final int GRID_MODLE_GARD_GUTTER = 12;
    /**
     * 12建主页坨料状布局大卡片样式：两边留白
     */
    public static final int GRID_MODLE_FOUR_MARGIN = 24;
    /**
     * 12建主页坨料状布局大卡片样式：两边留白
     */
    public static final int GRID_MODLE_CARD_MARGIN = 8;
    /**
     * 12建主页坨料状布局大卡片样式：两边留白
     */
    public static final int GRID_MODLE_EIGHT_MARGIN = 32;
    /**
     * 12建主页坨料状布局大卡片样式：两边留白
     */
    public static final int GRID_MODLE_TWELVE_MARGIN = 48;
    /**
     * 12建主页坨料状布局卡片样式：基础卡片样式
     */
    public static final int GRID_MODEL_BASE = 0;
    /**
     * 12建主页坨料状布局卡片样式：大图卡片样式
     */
    public static final int GRID_MODLE_GIRD = 1;
    /**
     * 12建主页坨料状布局卡片样式：普通卡片样式
     */
    public static final int GRID_MODLE_CARD = 2;
    public static final String EMPTY_STRING = "";
    public static final int NUMBER_ZERO = 0;
    /**
     * Three lengths of 16 each; counted in bytes, each is 128 bits.
     */
    public static final int KO_LEN = 16;
    public static final int KEY_LEN = 16;
    public static final int IV_LEN = 16;
    /**
     * Holds a lookup name, not a cipher transformation string, so it is meant to be matched as a
     * key rather than handed to a cipher factory.
     */
    public static final String AES_ALGORITHM = "algorithm_aes_mode";
    public static final String SKE = "ske";
    /**
     * Manufacturer codes are three-digit strings with leading zeros, so "001" and "1" do not
     * match.
     */
    public static final String MANU_FACTURER_ID_SMART_SPEAKER_HUAWEI = "001";
    public static final String MANU_FACTURER_ID_SMART_SPEAKER_HONOR = "002";
    public static final String AI_SPEAKER_MINI = "005E";
    public static final String AI_SPEAKER_MINI_CM = "004L";
    public static final String AI_SPEAKER_CU = "004F";
    public static final String AI_SPEAKER_CT = "0071";
    public static final String AI_SPEAKER_2_BATTERY = "X005";
    public static final String AI_SPEAKER_2 = "X006";
    public static final String HUAWEI_SOUND = "X007";
    public static final String HUAWEI_FLAMINGO_SPEAKER = "X0A0";
    /**
     * Event and preference names (homes_changed, category_list_refresh, appHomepage) are exact
     * strings, and sender and receiver must share the same constant.
     */
    public static final String HOMES_CHANGED = "homes_changed";
    /**
     * Includes the leading colon, so it is appended straight after a host name with no separator,
     * giving host plus ":8443".
     */
    public static final String PORT = ":8443";
    public static final String KEY_APP_HOME = "appHomepage";
    /**
     * Upper-case HTTP verb names, written as HTTP spells them.
     */
    public static final String METHOD_POST = "POST";
    public static final String METHOD_GET = "GET";
    public static final String METHOD_DELETE = "DELETE";
    public static final String CATEGORY_LIST_REFRESH = "category_list_refresh";
    /**
     * Two numeric success conventions sit side by side: 200 for an HTTP status and 0 for a result
     * code in a response body. Callers must compare against the one their source uses.
     */
    public static final int HTTP_SUCCESS = 200;
    public static final int COMM_SUCCESS = 0;
    /**
     * A string, not a number. Compared as text, "10" sorts before "2", so a version check on it
     * has to parse the value first.
     */
    public static final String SUPPORT_STEREO_VERSION_BASE = "2";
    /**
     * These are byte values. If used as a shift distance, Java keeps only the low five bits for
     * int and six bits for long. So -8 acts as 24 on an int and 56 on a long, and -32 acts as 0 on
     * an int and 32 on a long.
     */
    public static final byte LEFT_SHIFT_REAL_DATA = 7;
    public static final byte RIGHT_SHIFT_REAL_DATA = -8;
    public static final byte LEFT_SHIFT = 31;
    public static final byte RIGHT_SHIFT = -32;
    /**
     * Sixteen, the same value as the key and IV lengths above; used only as a list size here.
     */
    public static final int DEFAULT_LIST_SIZE = 16;
    /**
     * Two menu item counts, 5 and 6, kept as separate constants so each menu variant can change on
     * its own.
     */
    public static final int ROLLING_MENU_COMMON_COUNT = 5;
    public static final int ROLLING_MENU_FX_COUNT = 6;
    /**
     * Role strings, compared exactly and in lower case.
     */
    public static final String ROLE_FAMILY = "family";
    public static final String ROLE_OWNER = "owner";
    /**
     * The bound code is 0, the same value as COMM_SUCCESS. The unbound (20104) and invalid (20003)
     * codes are distinct nonzero values, so a switch can tell all three apart.
     */
    public static final int KUGOU_BIND_CODE = 0;
    public static final int KUGOU_UNBIND_CODE = 20104; // 酷狗音乐绑定信息已解绑
    public static final int KUGOU_BIND_INVALID = 20003; // 酷狗音乐绑定信息失效
    /**
     * Success is the six-character string of zeros. Compare with equals, since "0" or the int 0
     * will not match.
     */
    public static final String REQUEST_RESULT_SUCCESS = "000000";
    /**
     * A double factor of 1.75; multiplying an int size by it gives a double, e.g. 16 * 1.75 =
     * 28.0.
     */
    public static final double FONT_SCALE = 1.75;
    /**
     *  中等字重
     */
    public static final int FONT_WEIGHT_MEDIUM = 500;
    /**
     * Counting thresholds of 1000, 10000 and 100000. Integer division by 10000 truncates, so
     * 123456 / 10000 gives 12 with remainder 3456.
     */
    public static final int COUNT_HUNDRED_THOUSAND_TIMES = 100000;
    /**
     * 28 is the API level the platform assigns to Android P.
     */
    public static final int VERSION_CODES_P = 28;
    public static final int DEFAULT_INIT_VALUE = 0;
    /**
     * An opaque task identifier matched as an exact string.
     */
    public static final String TASK_DAILY_PLAY_MUSIC_ID = "gpy2l9ymu1r6z8cadye4";
    /**
     * Preference keys for one-time tips and red-dot flags. Each key names a stored value, so
     * renaming a key makes the stored value unreachable under the new name.
     */
    public static final String EQUITY_TIPS_SHOW = "equity_tips_show";
    public static final String SPEAKER_TIPS_SHOW = "speaker_tips_show";
    public static final String SHOW_KUGOU_RED = "showKuGouRed";
    public static final String COLLECT_COPYRIGHT_SETTING = "collectCopyrightSetting";
    /**
     * 移动端红点配置文件
     */
    public static final String KEY_SPEAKER_RED_DOT_COUNT = "speakerShowRedDotCount";
    public static final int NORMAL_VALUE = 12;
    /**
     * An unmodifiable view over three product codes, so add, remove or set throw
     * UnsupportedOperationException. A contains check uses String.equals on the codes.
     */
    public static final List<String> STEREO_PRO_ID_LIST = Collections.unmodifiableList(Arrays.asList(SOUND_X,
            HUAWEI_SOUND, HUAWEI_FLAMINGO_SPEAKER));
    /**
     * Skill identifiers are dotted, case-sensitive strings matched exactly.
     */
    public static final String SKILL_ID_VOICE_PRINT = "huawei.voiceprint";
    public static final String SKILL_ID_HI_CALL = "huawei.voiceCall";
    public static final String SKILL_ID_CALENDAR = "huawei.calendar";
    public static final String SKILL_ID_CUSTOM_SKILL = "huawei.customskill";
    public static final String SKILL_ID_DIALOGUE = "huawei.dialogue";
    public static final String SKILL_OBTAINED = "obtained";
    /**
     * Labels for analytics records about skills, in lower camel case.
     */
    public static final String BI_SKILL = "skill";
    public static final String BI_HOT_SKILL = "hotSkill";
    public static final String BI_LATEST_SKILL = "latestSkill";
    public static final String BI_RECOMMEND_SKILL = "recommendSkill";
    /**
     * Language tags as strings; they are compared as text, not parsed into locales here.
     */
    public static final String LANGUAGE_ZH = "zh-CN";
    public static final String LANGUAGE_EN = "en-UK";
    /**
     * Two, kept as a named multiplier.
     */
    public static final int DOUBLE = 2;
    /**
     * One full model string and one short model prefix. Matching the prefix needs startsWith or
     * contains rather than equals.
     */
    public static final String PHONE_MODEL_RVL = "RVL-AL09";
    public static final String PHONE_MODEL_EVR = "EVR";
    public static final String SKILL_NAME_HI_CALL = "畅连通话";
    /**
     * Key under which the current device id is stored.
     */
    public static final String CURRENT_IOT_DEVICE_ID_DB_KEY = "DevID";
    /**
     * Not final and not a compile-time constant: it starts as null and gets its value in the
     * static block below when the class first initializes.
     */
    public static Typeface TYPEFACE_MEDIUM;

    static {
        // weight-based Typeface.create is only available from Android P
        if (BaseUtil.isOverAndroidP()) {
            // Asks for weight 500 on the default family, not italic.
            TYPEFACE_MEDIUM = Typeface.create(Typeface.DEFAULT, FONT_WEIGHT_MEDIUM, false);
        } else {
            // Older releases have no weight-based factory, so the medium family is chosen by name
            // with normal style instead.
            TYPEFACE_MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
    }

    /**
     * Role types come both as strings and as ints: 1 for the YO role and 0 for the XE role. The
     * two forms are separate constants and are not converted between here.
     */
    public static final String HW_ROLE_TYPE_YO = "ROLE_YO";
    public static final String HW_ROLE_TYPE_XY = "ROLE_XE";
    public static final int HW_ROLE_YO = 1;
    public static final int HW_ROLE_XE = 0;
    /**
     * Account state code 2, compared against an int state value.
     */
    public static final int HW_ACCOUNT_STATE_HMS_LOGGING_IN = 2;
    public static final String QUERY_HW_SPEAKER_SN = "queryHuaweiThirdId";
    /**
     * Named integers from one to six, with values equal to their names.
     */
    public static final int NUMBER_ONE = 1;
    public static final int NUMBER_TWO = 2;
    public static final int NUMBER_THREE = 3;
    public static final int NUMBER_FOUR = 4;
    public static final int NUMBER_FIVE = 5;
    public static final int NUMBER_SIX = 6;
    /**
     * the number of thousand
     */
    public static final int COUNT_MIN_TIMES = 1000;
    /**
     * a ten thousand unit
     */
    public static final int COUNT_TIMES_UNIT = 10000;
    /**
     * Key for the stored configuration. The key below stores when it was last updated, so the two
     * should be written together.
     */
    public static final String KEY_DB_IOT_CLOUD_CONFIG = "IotCloudConfig";
    /**
     * IoT配置文件的最新更新时间
     */
    public static final String KEY_DB_IOT_CLOUD_CONFIG_LAST_TIME = "IotCloudConfigLastTime";

    /**
     * Scene names passed to the script layer to pick a page. Several names share one value, so
     * they open the same page.
     */
    public static class ReactNativeScene {
        public static final String HISTORY_HOME_PAGE = "HistoryHomePage";
        public static final String MUSIC_COLLECTION_HOMEPAGE = "MusicCollectionHomepage";
        public static final String MUSIC_PREFERENCE = "MusicPreference";
        public static final String SCENE_NAME_PLAY_LIST_DETAIL = "PlaylistDetails";
        public static final String MEMBER_CENTER = "MemberCenter";
        public static final String MEMBER_PURCHASE = "MemberPurchase";
        public static final String KUGOU_MEMBER_PURCHASE = "KugouMemberPurchase";
        public static final String SHOPPING_CART = "ShoppingCart";
        public static final String FEATURED_SONGS_LIST = "FeaturedSongsList";
        public static final String PURCHASED_PROGRAMS_PAGE = "PurchasedProgramsPage";
        public static final String SKILL_PLAYING = "SkillPlaying";
        /**
         * NEW_SONG_SHEET, NEW_ALBUM and SCENE_NAME_NEW_SONG_SHEET all hold "NewAlbum", so they
         * cannot tell those pages apart.
         */
        public static final String NEW_SONG_SHEET = "NewAlbum";
        public static final String NEW_ALBUM = "NewAlbum";
        public static final String SCENE_SKILL_TRAIN_LIST = "SkillTrainList";
        public static final String MUSIC_BLOCK_HOME_PAGE = "MusicBlockHomepage";
        public static final String SCENE_SEARCH_FUNCTION = "SearchFunction";
        public static final String SCENE_VOICE_PRINT_LIST = "VoiceprintList";
        public static final String SCENE_RANK_LIST = "SkillRankList";
        public static final String SIFT_PAGE = "SiftPage";
        public static final String WEB_VIEW_RN = "WebViewRN";
        public static final String CATEGORIZATION_ZONE_PAGE = "CategorizationZonePage";
        public static final String MUSIC_ZONE_PAGE = "MusicZonePage";
        /**
         * Equal to SKILL_PLAYING above; both resolve to "SkillPlaying".
         */
        public static final String SCENE_SKILL_PLAYING = "SkillPlaying";
        public static final String SCENE_NAME_SCENE_PLAYLIST = "ScenePlaylist";
        public static final String AUDIO_ALBUM_LIST = "AudioAlbumList";
        public static final String AUDIO_ALBUM_DETAILS = "AudioAlbumDetails";
        public static final String AUDIO_SUBSCRIPTION = "AudioSubscription";
        public static final String SCENE_ALL_SKILLS = "AllSkills";
        public static final String AGE_GROUP_SETTINGS = "AgeGroupSettings";
        public static final String SCENE_NAME_HI_RES_SCREEN = "HiResScreen";
        public static final String SCENE_NAME_PLAY_LIST_SQUARE_SCREEN = "PlayListSquareScreen";
        public static final String SCENE_NAME_LATEST_MUSIC_SCREEN = "LatestMusicScreen";
        public static final String SCENE_NAME_MUSIC_RANK_MORE = "MusicRankMore";
        public static final String SCENE_NAME_MUSIC_PLAYER = "MusicPlay";
        public static final String SCENE_NAME_NEW_SONG_SHEET = "NewAlbum";
        public static final String SCENE_NAME_KUGOU_BIND_PAGE = "KugouBindPage";
        public static final String SCENE_NAME_KUGOU_USER_PROTOCOL = "KugouUserProtocol";
        public static final String SCENE_NAME_DEVIALET_ZONE = "MusicDevialetZonePage";
    }

    /**
     * Keys for fields in audio player event payloads, read and written by name.
     */
    public static class AudioPlayerEvent {
        public static final String KEY_QUALITY = "quality";
        public static final String KEY_METADATA = "metadata";
        public static final String KEY_CURRENT_QUALITY = "currentQuality";
        public static final String KEY_RESULT = "result";
        public static final String KEY_VALUE = "value";
    }

    /**
     * Analytics event names, in lower snake case with a key_ prefix.
     */
    public static final class BiKey {
        public static final String KEY_APP_CRASH = "key_app_crash";
        public static final String KEY_APP_ACTIVE_TIME = "key_app_activetime";
        public static final String KEY_VMALL_H5_PAGE = "key_vmall_h5_page";
    }

    /**
     * Field names inside analytics JSON payloads. Most use a key_ prefix, and the names must match
     * exactly on the receiving side.
     */
    public static final class BiJsonKey {
        public static final String KEY_THROWABLE_MSG = "key_throwable_msg";
        public static final String KEY_THROWABLE_CAUSE_MSG = "key_throwable_cause_msg";
        public static final String KEY_THROWABLE_STACK_INFO = "key_throwable_stack_info";
        public static final String KEY_APP_PACKAGE_MSG = "key_app_package_msg";
        public static final String KEY_PHONE_MANUFACTURER = "key_phone_manufacturer";
        public static final String KEY_PHONE_TYPE = "key_phone_type";
        public static final String KEY_PHONE_OS_VER = "key_phone_os_ver";
        public static final String KEY_APP_VER = "key_app_ver";
        public static final String KEY_VERSION_NAME = "key_version_name";
        public static final String KEY_SPEAKER_USER_ID = "key_speaker_user_id";
        public static final String KEY_USER_ID = "key_user_id";
        public static final String KEY_DURATION = "key_duration";
        public static final String KEY_URL = "key_url";
        public static final String KEY_DEVICE_SN = "key_device_sn";
        public static final String KEY_BOOT_SESSION_ID = "key_boot_session_id";
        public static final String KEY_TIMESTAMP = "key_timestamp";
        public static final String KEY_REPORT_TIME = "key_report_time";
        /**
         * These two use a BI_key_ prefix with a capital BI, unlike the key_ fields above; case
         * matters when they are matched.
         */
        public static final String KEY_APP_UNIQUE_ID = "BI_key_uniqueidforbi";
        public static final String BI_KEY_APP_PLATFORM = "BI_key_app_platform";
        public static final String KEY_PRODUCT_ID = "key_product_id";
        public static final String KEY_APPLICATION_MODULE = "key_application_module";
        public static final String SMART_HOME_ARR = "smartHomeAAR";
    }

    /**
     * Names of stored domain entries, used to look up a base address rather than being addresses
     * themselves.
     */
    public static class Key {
        public static final String AILIFE_BI_CN = "domain_ailife_bi_cn";
        public static final String AFTER_SALE = "domain_ailife_aftersale";
        public static final String SPEAKER_CLOUD_COMMERCIAL_APP_DOMAIN = "speaker_cloud_commercial_app_domain";
        public static final String DOMAIN_AILIFE_URL_MUSIC_SESSION = "domain_ailife_url_music_session";
        public static final String DOMAIN_LOGIN_CLOUD = "domain_alife_vmall_login_cloud";
        public static final String DOMAIN_AILIFE_VMALL = "domain_ailife_vmall";
        public static final String DOMAIN_SPEAKERPLUGIN_OP_COMMERCIAL = "domain_speakerplugin_op_commercial";
        public static final String DOMAIN_SPEAKERPLUGIN_OP_TEST = "domain_speakerplugin_op_test";
        public static final String DOMAIN_SPEAKERPLUGIN_KUGOU_MINI = "domain_speakerplugin_kugou_mini";
        public static final String DOMAIN_SPEAKERPLUGIN_HAG = "domain_speakerplugin_hag";
        public static final String DOMAIN_SPEAKERPLUGIN_BAIDU_LOCATION = "domain_speakerplugin_baidu_location";
        public static final String DOMAIN_AILIFE_REDIRECT = "domain_ailife_redirect";
        public static final String DOMAIN_DUOLA_COMMERCIAL_CLOUD = "domain_duola_commercial_cloud";
        public static final String DOMAIN_AILIFE_SMARTHOME_URL = "domain_ailife_smarthome_url";
    }

    /**
     * Each name equals its own string value, so a constant's name and the key it sends are
     * identical.
     */
    public static final class DomainName {
        public static final String BAIDU_GET_LOCATION_WITH_ADDRESS = "BAIDU_GET_LOCATION_WITH_ADDRESS";
        public static final String BAIDU_GEOCONV_POINT = "BAIDU_GEOCONV_POINT";
        public static final String DOMAIN_VOICE_PRINT_LOGIN_URL = "DOMAIN_VOICE_PRINT_LOGIN_URL";
        public static final String SCOPE_SMART_HOME_DEVICES = "SCOPE_SMART_HOME_DEVICES";
        public static final String SCOPE_SMART_HOME_DEVICE_SKILL = "SCOPE_SMART_HOME_DEVICE_SKILL";
        public static final String SCOPE_BASE_PROFILE = "SCOPE_BASE_PROFILE";
    }

    /**
     * Names under which SDK values are looked up; the values themselves are not held here.
     */
    public static final class CommonDataName {
        public static final String BAIDU_SDK_AK = "BAIDU_AK";
        public static final String KUGOU_SDK_APP_KEY = "KUGOU_SDK_APP_SECRET";
    }

    /**
     * Program attributes. The VIP type and hi-res type strings share the values "1" and "2", and
     * the music source types are the distinct ints 2, 5, 6 and 7.
     */
    public static final class ProgramInfo {
        public static final String VIP_TYPE_HI_RES = "1";
        public static final String VIP_TYPE_HI_RES_PLUS = "2";
        public static final int MUSIC_TYPE_QING_TING = 2;
        public static final int MUSIC_TYPE_KUGOU = 5;
        public static final int MUSIC_TYPE_HUAWEI = 6;
        public static final int MUSIC_TYPE_HI_RES = 7;
        public static final String HI_RES_FLAG_FLAC = "FLAC";
        public static final String TYPE_HI_RES = "1";
        public static final String TYPE_HI_RES_PLUS = "2";
        /**
         * Three quality names are upper case and one is lower case "normal", so an exact
         * comparison must keep the case.
         */
        public static final String MUSIC_QUALITY_HI_RES = "HI_RES";
        public static final String MUSIC_QUALITY_SQ = "SQ";
        public static final String MUSIC_QUALITY_HQ = "HQ";
        public static final String MUSIC_QUALITY_NORMAL = "normal";
    }

    /**
     * Music TabBar ZoneId
     */
    public static class MusicZoneId {
        /**
         * Zone ids run as strings from "201" to "210". They are compared as text, so "201" does
         * not equal "0201".
         */
        public static final String RECOMMENDED_MUSIC = "201";
        public static final String HIFI_MUSIC = "202";
        public static final String RANK_MUISC = "203";
        public static final String KUGOU_MUISC = "204";
        public static final String NEW_SONG_MUSIC = "205";
        public static final String SUPER_MUISC_VIP = "206";
        public static final String HIRES_MUSIC = "207";
        public static final String SCENE_MUSIC = "208";
        public static final String DEVIALET_MUSIC = "209";
        public static final String CATEGORY_MUSIC = "210";
    }

    /**
     * ReactNative模块入参的key，v以js定义为准
     */
    public static class ReactNativeConstants {
        public static final String KEY_SKILL_CATEGORY_PUSH = "isSkillCategoryPush";
        public static final String KEY_ALL_SKILL_DATA = "allSkillData";
        public static final String KEY_CATEGORY_LIST = "categoryList";
        public static final String KEY_DATA = "data";
        /**
         * KEY_NAME and KEY_TITLE both hold "title", so either one reads and writes the same entry.
         */
        public static final String KEY_NAME = "title";
        public static final String KEY_ID = "id";
        public static final String KEY_COLUMN_ID = "columnId";
        public static final String KEY_ALBUM_ID = "albumId";
        public static final String KEY_COLUMN_NAME = "columnName";
        public static final String KEY_COLUMN_TYPE = "columnType";
        public static final String KEY_FROM = "from";
        public static final String KEY_MEMBER_TYPE = "memberType";
        public static final String KEY_IS_FROM_COMMAND = "isFromCommand";
        public static final String KEY_COLUMN_INFO = "columnInfo";
        public static final String KEY_SOURCE = "source";
        public static final String KEY_COLUMN = "column";
        public static final String KEY_CONTENT_NAME = "contentName";
        public static final String KEY_CONTENT_TYPE = "contentType";
        public static final String KEY_EXAMPLE_CORPUS = "moreMusic";
        public static final String TAB_ID = "tabId";
        public static final String TAB_NAME = "tabName";
        public static final String KEY_LEFT_TITLE = "leftTitle";
        public static final String KEY_NAV_TITLE = "navTitle";
        public static final String KEY_HIRES_TYPE = "hiresType";
        public static final String KEY_JOIN_TYPE = "joinType";
        public static final String KEY_JOIN_FROM = "joinFrom";
        public static final String KEY_DATA_SOURCE = "dataSource";
        public static final String KEY_DETAIL_DATA_SOURCE = "detailDataSource";
        public static final String KEY_ZONE_INFO = "info";
        /**
         * KEY_POSITION and KEY_INITIAL_PAGE both hold "initialPage", so a value put under one is
         * read back under the other.
         */
        public static final String KEY_POSITION = "initialPage";
        public static final String KEY_STATUS = "skillStatus";
        public static final String KEY_INITIAL_PAGE = "initialPage";
        public static final String KEY_DATA_RESOURCE = "dataResource";
        public static final String KEY_JSON_TRANSFORM = "JsonTransform";
        public static final String KEY_TITLE_LIST = "titleList";
        public static final String KEY_TITLE = "title";
        public static final String KEY_ORIGIN = "origin";
    }

    /**
     * Banner column ids are six-digit strings. The value "301002" is not among them, so the ids
     * are not a continuous range.
     */
    public static class BannerConfig {
        public static final String COMMAND_COLUMN_ID = "301001";
        public static final String MUSIC_COLUMN_ID = "301003";
        public static final String AUDIO_COLUMN_ID = "301004";
        public static final String CHILD_COLUMN_ID = "301005";
        public static final String SKILL_COLUMN_ID = "301006";
    }

    /**
     * Member page types take the distinct values 0 to 4. The tab indices are a separate series.
     */
    public static class MemberCenterPage {
        public static final int HUAWEI = 0;
        public static final int KUGOU = 1;
        public static final int HIRES_PLUS = 2;
        public static final int HIRES = 3;
        public static final int RADIO = 4;
        /**
         * TAB_INDEX_RIGHT and TAB_INDEX_HW_KG are both 1, so one switch cannot use both as case
         * labels.
         */
        public static final int TAB_INDEX_LEFT = 0;
        public static final int TAB_INDEX_RIGHT = 1;
        public static final int TAB_INDEX_HW_KG = 1;
        public static final int TAB_INDEX_RADIO = 2;
        public static final int TAB_INDEX_HIRES = 3;
    }

    /**
     * 会员购买页面
     */
    public static final class MemberPurchase {
        /**
         * Member types are sent as strings, "6" and "1", while the page selectors below are ints.
         */
        public static final String MEMBER_TYPE_HIRES = "6";
        public static final String MEMBER_TYPE_HUAWEI = "1";
        /**
         * 进入到会员购买页面，传入参数。
         * 0  华为音乐+HiRes
         *  1 HiRes
         */
        public static final int MEMBER_PAGE_HIRES_PLUS = 0;
        /**
         * Page selector 1; the plus page above is 0.
         */
        public static final int MEMBER_PAGE_HIRES = 1;
    }

    /**
     * 埋点来源类型
     */
    public static final class BiFromType {
        /**
         * Source tags mix numeric strings such as "7", "8", "9", "13" and "100" with named event
         * strings; all are compared as text.
         */
        public static final String JOIN_DETAILS = "1";
        public static final String EVENT_SKILL_ENTRANCE = "event_skill_entrance";
        public static final String EVENT_CONTENT_PAGE_ITEM = "event_content_page_item";
        public static final String MUSIC_COLUMN_JUMP = "MusicColumnJump";
        public static final String MUSIC_BANNER = "8";
        public static final String QUICK_NAVIGATION_BAR = "9";
        public static final String HI_RES_JOIN_DETAILS = "7";
        public static final String SMART_HOME_FLAG = "100";
        public static final String SIFT_PAGE = "13";
    }

    /**
     * Column and zone keys for home page cards.
     */
    public static class MainData {
        /**
         * 主页坨料状布局卡片样式：音乐技能模块中，推荐歌单技能
         */
        public static final String COLUMN_HUAWEI_FEATURED = "huaweiFeatured";
        /**
         * 主页坨料状布局卡片样式：音乐技能模块中，华为精选歌单
         */
        public static final String COLUMN_HUAWEI_FEATURED_SONG = "huaweiFeaturedSong";
        /**
         * 主页坨料状布局卡片样式：音乐技能模块中，华为音乐广场
         */
        public static final String COLUMN_HUAWEI_MUSIC_SQUARE = "huaweiMusicSquare";
        /**
         * 主页坨料状布局卡片样式：分类歌单
         */
        public static final String CATEGORIZATION_ZONE = "categoryMusic";
        /**
         * 主页坨料状布局导航栏技能：导航栏技能为系统跳转技能，需要传技能id和命令词给服务端
         */
        public static final String SKILL_COMMAND = "SKILL_COMMAND";
        /**
         * Differs from SKILL_COMMAND, whose value it mirrors in form; both are upper snake case
         * strings matched exactly.
         */
        public static final String PLAY_SKILL = "PLAY_SKILL";
        /**
         * 主页项目状布局导航栏技能：添加设备按钮
         */
        public static final String ADD_DEVICE_BUTTON = "ADD_DEVICE_BUTTON";
        /**
         * 华为音乐主页推荐歌单
         */
        public static final String MAIN_ZONE_RECOMMENDED = "recommendMusic";
        /**
         * 华为音乐主页Hifi歌单
         */
        public static final String MAIN_ZONE_HIFI = "hiFiMusic";
        /**
         * 华为音乐主页排行歌单
         */
        public static final String MAIN_ZONE_RANK = "rankMusic";
        /**
         * 华为音乐主页酷狗歌单
         */
        public static final String MAIN_ZONE_KUGOU = "kuGouMusic";
        /**
         * 华为音乐主页最新歌单
         */
        public static final String MAIN_ZONE_NEW_SONG = "newSongMusic";
        /**
         * 华为音乐主页VIP专区
         */
        public static final String MAIN_ZONE_SUPER_VIP = "superMusicVip";
        /**
         * 华为音乐主页Hires专区
         */
        public static final String MAIN_ZONE_HIRES = "hiResMusic";
        /**
         * 华为音乐主页场景歌单
         */
        public static final String MAIN_ZONE_SCENE = "sceneMusic";
        /**
         * 华为音乐主页Devialet歌单
         */
        public static final String COLUMN_DEVIALET_MUSIC = "devialetMusic";
        /**
         * modelType 音乐歌单列表
         */
        public static final String COLUMN_TYPE_SONG_LIST = "songList";
    }

    /**
     * Keys exchanged across the script bridge for jumps and push messages. Push keys use snake
     * case, and the other keys use camel case.
     */
    public static class RnBridge {
        public static final String KUGOU_JUMP_TYPE_TAG = "jumpType";
        public static final String KUGOU_MUSIC_SET = "kuGouMusic";
        public static final String BIND_CARD = "bindCard";
        public static final String PUSH_JUMP = "pushJump";
        public static final String PUSH_URL = "push_url";
        public static final String PUSH_TAG = "push_tag";
        public static final String PUSH_TITLE = "push_title";
        public static final String PUSH_ID = "push_id";
        public static final String PUSH_SUFFIX = "suffix";
        public static final String PUSH_EVENT_EMITTER = "pushEventEmitter";
    }

    /**
     * 音乐会员购买页来源判断
     */
    public static class PromotionId {
        /**
         * Promotion ids are six-digit strings, while MARKET_TYPES is a one-digit string.
         */
        public static final String HIRES_PLUS_MARKET_ID = "611002";
        public static final String RADIO_MARKET_ID = "611003";
        public static final String MARKET_TYPES = "2";
        public static final String IOT_MARKET_ID = "611001";
    }

    public static class Network {
        /**
         * Network event and storage keys. NETWORK_CONFIG_CHANGE goes to the script layer, and the
         * ACTION_ values name local callbacks.
         */
        public static final String NETWORK_CONFIG_CHANGE = "netChangeFromNative";
        /**
         * 数据库存储上一次的网络类型
         */
        public static final String DB_SIGN_NETWORK_TYPE = "networkType";
        /**
         * 网络切换回调
         */
        public static final String ACTION_NET_CHANGEED = "net_changed";
        /**
         * 重连
         */
        public static final String ACTION_RECONNECTED = "reconnected";
        /**
         * Equals the platform's connectivity-change broadcast action string.
         */
        public static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
        /**
         * the wifi state is AP changing
         */
        public static final String ACTION_AP_CHANGED = "ap_changed";
    }

    /**
     * 在线动态配置key值
     */
    public static class IotConfig {
        /**
         * KEY_ROOT holds the root key of the online configuration, and the other two hold keys
         * within that configuration.
         */
        public static final String KEY_ROOT = "aispkAppCfg";
        public static final String KEY_MEMBER_CENTER_CONFIG = "memCenterCfgs";
        public static final String KEY_VIP_TAGS = "vipTags";
    }

    public static class SendCloudKey {
        /**
         * A capacity of 2, which matches the number of key constants in this class, method and
         * url.
         */
        public static final int INIT_CAPACITY = 2;
        public static final String METHOD = "method";
        public static final String URL = "url";
    }
}
