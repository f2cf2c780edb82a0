package com.huawei.smarthome.common.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.ListUtils;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.LogMasker;
import cafebabe.RuleStatusStore;
import cafebabe.StringUtils2;
import cafebabe.ThreadUtil;
import cafebabe.AppContext2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoVersionTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.CustomerDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceIftttManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceLocalControlTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DevicePinTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceRuleInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceUserDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DomainTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedRuleTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FirstScreenManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.GatewayLoginManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryActivityManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryConfigManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryInfoManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryTaskManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryWinnerManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialBindManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialSwitchManager;
import com.huawei.smarthome.common.db.dbtable.othertable.IftttRuleManager;
import com.huawei.smarthome.common.db.dbtable.othertable.InternalStorageManger;
import com.huawei.smarthome.common.db.dbtable.othertable.InternalStorageTable;
import com.huawei.smarthome.common.db.dbtable.othertable.IotLoginInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.LoginInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.LoginInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.MemberInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginApkTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RouterPasswordManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RuleInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.SceneInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.ThunderAccountManager;
import com.huawei.smarthome.common.db.dbtable.othertable.TomatoWorkManager;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataManager;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataManager;
import com.huawei.smarthome.common.db.feedbacktable.FeedbackLogic;
import com.huawei.smarthome.common.db.manager.DailySignInfoManager;
import com.huawei.smarthome.common.db.manager.MessageCenterDetailInfoTableManager;
import com.huawei.smarthome.common.db.manager.MessageCenterListInfoTableManager;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.lib.constants.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Database access API
 *
 */
public class DataBaseApi extends DataBaseApiBase
{
    /**
     * Lock object
     */
    public static final Object LOCK = new Object();
    /**
     * Log tag
     */
    public static final String TAG = DataBaseApi.class.getSimpleName();
    /**
     * Connection type key
     */
    public static final String CONNECT_TYPE = "ConnectType";
    /**
     * Scanning
     */
    public static final String SCAN_TYPE = "ScanType";
    /**
     * Connecting to the Hilink center
     */
    public static final String HILINK_LOGIN_STATE = "HilinkLogin";
    /**
     * Connecting to the WebSocket
     */
    public static final String WEBSOCKET_LOGIN_STATE = "WebsocketLogin";
    /**
     * Whether the device control status needs to be checked
     */
    public static final String IS_NEED_CHECK_DEVICES_CONTROL_STATUS = "IsNeedCheckDevicesControlStatus";
    /**
     * Network type key
     */
    public static final String NETWORK_TYPE = "NetWorkType";
    /**
     * Key under which the random device value is stored
     */
    public static final String RANDOM_DEVICE_KEY =
            StringUtils2.newBuilderFrom("random_device").append(getInternalStorage("last_id")).toString();
    /**
     * Account state key
     */
    public static final String HW_ACCOUNT_STATE = "hw_account_state";
    /**
     * Abnormal route
     */
    public static final String HAS_ERROR_ROUTE = "has_error_route";
    /**
     * Feed info version code key
     */
    public static final String FEED_INFO_VERSION_CODE = "feed_info_version_code";
    /**
     * Key-value pair of the SKE stored by the device
     */
    public static final String KEY_SKE = "ske";
    /**
     * Device ID key
     */
    public static final String DEVICE_ID = "device_id";
    /**
     * Key-value pair for storing speaker management devices
     */
    public static final String SPEAKER_DEVICE_ID = "speaker_device_id";
    /**
     * Speaker gray cloud domain key
     */
    public static final String SPEAKER_GRAY_CLOUD_DOMAIN = "speakerGrayCloudDomain";
    /**
     * Stores the last logging account ID
     */
    public static final String LAST_HWID = "last_id";
    /**
     * Stores the ID of the current family
     */
    public static final String CURRENT_HOME_ID = "CurHomeID";
    /**
     * Stores the current household role
     */
    public static final String CUR_HOME_ROLE = "CurHomeRole";
    /**
     * CHECK_BOX_STATUS
     */
    public static final String CHECK_BOX_STATUS = "check_box_status";
    /**
     * Query time key
     */
    public static final String LAST_QUERY_TIME = "time";
    /**
     * Session store key
     */
    public static final String SESSION = "session";

    /**
     * LAST_GET_AT_TIME_STAMP
     */
    public static final String LAST_GET_AT_TIME_STAMP = "last_get_at_time_stamp";
    /**
     * KEY_DEVICE_INFO
     */
    public static final String KEY_DEVICE_INFO = "devInfo";

    /**
     * KEY_PRODUCT_ID
     */
    public static final String KEY_PRODUCT_ID = "prodId";

    /**
     * IS_CLICK_KNOW
     */
    public static final String IS_CLICK_KNOW = "is_click_know";

    /**
     * Location of privacy policies agreed to by users
     */
    public static final String PRIVACY_STATEMENT_IS_AGREEMENT = "privacy_statement_version";

    /**
     * Location to which the user agrees to use the protocol
     */
    public static final String USER_AGREEMENT_IS_AGREEMENT = "user_agreement_version";
    /**
     * Whether this is the first start after the app was killed
     */
    public static final String KEY_IS_FIRST_IN_AFTER_KILL_APP = "is_first_in_after_kill_app";

    /**
     * Is Privacy Statement Changed
     */
    public static final String KEY_HAS_HANDLE_AGREEMENT_CHANGED = "has_handle_agreement_changed";

    /**
     * ADV_SHOW_TIME
     */
    public static final String ADV_SHOW_TIME = "adv_show_time";

    /**
     * Wallpaper configuration
     */
    public static final String WALLPAPER_CONFIG = "wallpaper_config";

    /**
     * Wallpaper IDs per home
     */
    public static final String MULTI_HOME_WALLPAPER_ID = "multi_home_wallpaper_id";

    /**
     * WALLPAPER_CONFIG_VERSION_CODE
     */
    public static final String WALLPAPER_CONFIG_VERSION_CODE = "wallpaper_config_version_code";

    /**
     * Current wallpaper ID
     */
    public static final String CURRENT_WALLPAPER_ID = "current_wallpaper_id";

    /**
     * Wallpaper position
     */
    public static final String WALLPAPER_POSITION = "wallpaper_position";

    /**
     * Preset Wallpaper List
     */
    public static final String PRESET_WALLPAPER_ITEM_LIST = "preset_wallpaper_item_list";

    /**
     * Used Wallpaper List
     */
    public static final String USED_WALLPAPER_ITEM_LIST = "used_wallpaper_item_list";

    /**
     * WALLPAPER_ITEM_LIST
     */
    public static final String WALLPAPER_ITEM_LIST = "wallpaper_item_list";

    /**
     * My wallpaper list key
     */
    public static final String MY_WALLPAPER_ITEM_LIST_KEY = "my_wallpaper_item_list_key";

    /**
     * My lottery award list key
     */
    public static final String LOTTERY_MY_AWARD_LIST_KEY = "lottery_my_award_list_key";
    /**
     * Current HiLink info
     */
    public static final String CUR_HILINK_INFO = "cur_hilink_info";
    /**
     * Current HiLink info, second form
     */
    public static final String CUR_HILINK_INFO2 = "cur_hilink_info2";

    /**
     * Push token key
     */
    public static final String PUSH_TOKEN = "push_token";

    /**
     * Home Screen Card Category List
     */
    public static final String ABILITY_LIST_KEY = "ability_list_key";

    /**
     * Home Screen Card History List
     */
    public static final String ABILITY_HISTORY = "ability_history";

    /**
     * Last Query Time of Version Upgrades
     */
    public static final String QUERY_VERSION_TIME = "query_version_time";

    /**
     * Whether the user agreement is accepted
     */
    public static final String KEY_IS_AGREEMENT = "is_agreement";

    /**
     * Whether the claim is accepted
     */
    public static final String KEY_IS_CLAIM = "is_agreement_claim";

    /**
     * Selected environment index
     */
    public static final String KEY_SELECT_ENVIRONMENT_INDEX = "key_select_environment_index";

    /**
     * KEY_LOAD_WHITE_LIST_STATUS
     */
    public static final String KEY_LOAD_WHITE_LIST_STATUS = "load_white_list_status";

    /**
     * KEY_WHITE_LIST
     */
    public static final String KEY_WHITE_LIST = "white_list";

    /**
     * KEY_WHITE_LIST_VERSION
     */
    public static final String KEY_WHITE_LIST_VERSION = "white_list_version";

    /**
     * Device white list switch
     */
    public static final String KEY_DEVICE_WHITR_LIST_SWITCH = "device_white_list_flag";

    /**
     * KEY_PERMISSION_HAS_CHECKED
     */
    public static final String KEY_PERMISSION_HAS_CHECKED = "permission_has_checked";
    /**
     * KEY_IS_AGREEMENT_FOR_OVERSEA
     */
    public static final String KEY_IS_AGREEMENT_FOR_OVERSEA = "is_agreement_outsea_area";

    /**
     * KEY_IS_AGREEMENT_OVERSEA_REGION
     */
    public static final String KEY_IS_AGREEMENT_OVERSEA_REGION = "is_region";
    /**
     * KEY_LOCAL_AGREEMENT
     */
    public static final String KEY_LOCAL_AGREEMENT = "local_agreement";
    /**
     * Outdoor CPE domain
     */
    public static final String OUTDOOR_CPE_DOMAIN = "outdoor_cpe_domain";
    /**
     * Suffix used for keys of devices that are not supported
     */
    public static final String IS_NO_SUPPORT_DEVICE = "is_no_support_device";

    /**
     * HOMEVISION_BIND_TYPE
     */
    public static final String HOMEVISION_BIND_TYPE = "homevision_bind_type";

    /**
     * Default UUID
     */
    public static final String DEFAULT_UUID = "defualt_uuid";

    /**
     * Whether adding follows the HiLink guide
     */
    public static final String IS_AFTER_HILINK_GUIDE_TO_ADD = "is_after_hilink_guide_to_add";

    /**
     * Catalogue index
     */
    public static final String KEY_IS_CATALOGUE_INDEX = "is_catalogue_index";

    /**
     * KEY_IS_HOST_INDEX
     */
    public static final String KEY_IS_HOST_INDEX = "is_host_index";

    /**
     * KEY_IF_H5_DEBUG_INFO
     */
    public static final String KEY_IF_H5_DEBUG_INFO = "is_h5_debug_info";

    /**
     * IS_HILINK_GUIDING
     */
    public static final String IS_HILINK_GUIDING = "is_hilink_guiding";

    /**
     * KEY_IS_PRESELECTED_SMART_HOST
     */
    public static final String KEY_IS_PRESELECTED_SMART_HOST = "is_preselected_smart_host_index";

    /**
     * KEY_IS_PRESELECTED_WHOLE_HOUSE_HOST
     */
    public static final String KEY_IS_PRESELECTED_WHOLE_HOUSE_HOST = "is_preselected_whole_house_host_index";

    /**
     * KEY_IS_PRESELECTED_ENCYCLOPEDIA_HOST
     */
    public static final String KEY_IS_PRESELECTED_ENCYCLOPEDIA_HOST = "is_preselected_encyclopedia_host";

    /**
     * KEY_IS_PRESELECTED_OPERATION_HOST
     */
    public static final String KEY_IS_PRESELECTED_OPERATION_HOST = "is_preselected_operation_host_index";

    /**
     * KEY_IS_PRESELECTED_DORA_HOST
     */
    public static final String KEY_IS_PRESELECTED_DORA_HOST = "is_preselected_dora_host_index";

    /**
     * KEY_IS_PRESELECTED_SPEAKER_HOST
     */
    public static final String KEY_IS_PRESELECTED_SPEAKER_HOST = "is_preselected_speaker_host_index";

    /**
     * KEY_IS_PRESELECTED_HICALL_HOST
     */
    public static final String KEY_IS_PRESELECTED_HICALL_HOST = "is_preselected_hicall_host_index";

    /**
     * KEY_EXCHANGE_ACTIVITY_CODE
     */
    public static final String KEY_EXCHANGE_ACTIVITY_CODE = "exchange_activity_code_key";

    /**
     * Whether the exchange award has been viewed
     */
    public static final String EXCHANGE_AWARD_VIEWED_FLAG = "exchange_award_view_flag";

    /**
     * SCORE_RULE_KEY
     */
    public static final String SCORE_RULE_KEY = "score_rule_key";

    /**
     * SCORE_PAYMENT_KEY
     */
    public static final String SCORE_PAYMENT_KEY = "score_payment_key";

    /**
     * SCORE_PERSONAL_INFO_KEY
     */
    public static final String SCORE_PERSONAL_INFO_KEY = "score_personal_info_key";

    /**
     * SCORE_TASK_KEY
     */
    public static final String SCORE_TASK_KEY = "score_task_key";

    /**
     * SCORE_GIFT_CLAIM_FLAG
     */
    public static final String SCORE_GIFT_CLAIM_FLAG = "score_gift_claim_flag";

    /**
     * Whether the beta version needs to choose a host
     */
    public static final String KEY_IS_BETA_NEED_CHOOSE_HOST = "is_beta_need_choose_host";

    /**
     * SCORE_TASK_STATUS_FLAG
     */
    public static final String SCORE_TASK_STATUS_FLAG = "score_task_status_flag";

    /**
     * CREDITSUM
     */
    public static final String CREDIT_SUM = "credit_sum";

    /**
     * NETWORKCARDVISIBLE
     */
    public static final String NETWORK_CARD_VISIABLE = "networkcardvisiable";

    /**
     * NETWORKCARDVISIBLE_TRUE
     */
    public static final String NETWORK_CARD_VISIBLE = "true";

    /**
     * Whether WeChat binding is needed
     */
    public static final String BIND_WECHAT_FLAG = "bind_wechat_flag";

    /**
     * The directory screen needs to show the key of whether music streaming cards need authorization and binding
     */
    public static final String BIND_MUSIC_ACCOUNT_FLAG = "bind_music_account_flag";

    /**
     * Whether the leave home scene has been created
     */
    public static final String IS_CREATED_LEAVE_HOME_SCENE = "is_created_leave_home_scenes";

    /**
     * Whether the go home scene has been created
     */
    public static final String IS_CREATED_GO_HOME_SCENE = "is_created_go_home_scenes";

    /**
     * Whether the reading scene has been created
     */
    public static final String IS_CREATED_READING_SCENE = "is_created_reading_scenes";

    /**
     * Whether the sleep scene has been created
     */
    public static final String IS_CREATED_SOMNUS_SCENE = "is_created_somnus_scenes";

    /**
     * Whether voice control is on
     */
    public static final String KEY_IS_VOICE_CONTROL_ON = "is_voice_control_on";

    /**
     * APK update information
     */
    public static final String UPDATE_APP_INFO = "update_app_info_key";

    /**
     * HiLink service update information
     */
    public static final String UPDATE_HILINKSVC_INFO = "update_hilinksvc_info_key";

    /**
     * Security alert card not displayed
     */
    public static final String KEY_IS_SECURITY_TIPS_CHECKED = "is_security_tips_checked";

    /**
     * Default host card not displayed
     */
    public static final String KEY_IS_HOST_TIPS_CHECKED = "is_host_tips_checked";

    /**
     * LOG_UPLOAD_EXECUTE_TIME
     */
    public static final String LOG_UPLOAD_EXECUTE_TIME = "log_upload_exc_time";

    /**
     * LOG_UPLOAD_SERVER_DOMAIN
     */
    public static final String LOG_UPLOAD_SERVER_DOMAIN = "log_upload_server_domain";

    /**
     * LOG_UPLOAD_PATCH_POLICY
     */
    public static final String LOG_UPLOAD_PATCH_POLICY = "log_upload_patch_policy";

    /**
     * Forecast air quality and air pollution cards need to be bound prompt
     */
    public static final String WEATHER_QUALITY = "weather_quality";

    /**
     * Air temperature weather cards need to be bound and prompted
     */
    public static final String WEATHER_TEMP = "weather_temp";

    /**
     * Suffix of the per-account authorize record key
     */
    public static final String TMS_AUTHORIZE_RECORD = "tms_authorize_record";

    /**
     * Add a scene card key
     */
    public static final String ADD_SCENARIO_CARD_FLAG = "add_scenario_card_flag";

    /**
     * APP version number key
     */
    public static final String APP_VERSION = "app_version";

    /**
     * Create a scene card key
     */
    public static final String CREATE_NEW_SCENARIO_CARD_FLAG = "create_scenario_card_flag";

    /**
     * User change flag key
     */
    public static final String MEETIME_USER_CHANGE_FLAG = "meetime_user_change_flag";

    /**
     * IS_SCRAM
     */
    public static final String IS_SCRAM = "IsScram";

    /**
     * The key that needs to notify the name change
     */
    public static final String NEED_NOTIFY_NAME_CHANGE = "need_notify_name_change";

    /**
     * KEY_VERSION_BRANCH_INDEX
     */
    public static final String KEY_VERSION_BRANCH_INDEX = "key_version_branch_index";

    /**
     * Minimum Version Number Supported by Device Database
     */
    public static final String DEVICE_INFO_MIN_VERSION_CODE = "101";

    /**
     * User Sign Results
     */
    public static final String USER_SIGN_RESULT = "user_sign_result";

    /**
     * Whether the mall detail is signed
     */
    public static final String VMALL_SIGN_FLAG = "vmall_detail_sign";

    /**
     * Whether the club detail is signed
     */
    public static final String CLUB_SIGN_FLAG = "club_detail_sign";

    /**
     * Measure time update key
     */
    public static final String UPDATE_MESURE_TIME_KEY = "update_mesure_time_key";

    /**
     * Feedback device click key
     */
    public static final String FEEDBACK_DEVICE_CLICK_FREQUENCY = "feedback_device_click_pid";

    /**
     * H5 URL key
     */
    public static final String KEY_H5_URL = "key_h5_url";

    /**
     * House status key
     */
    public static final String KEY_HOUSE_STATUS = "house_status";

    /**
     * Account service age range
     */
    public static final String CURRENT_HW_ACCOUNT_REGISTER_AGE_RANGE = "current_hw_account_service_age_range";

    /**
     * Current AppBranchVersionCode
     */
    public static final String APP_BRANCH_VERSION_CODE = "AppBranchVersionCode";

    /**
     * Device info list version code
     */
    public static final String DEVICE_INFO_LIST_VERSION_CODE = "DeviceInfoListVersionCode";

    /**
     * Global device info list version code
     */
    public static final String DEVICE_INFO_LIST_VERSION_CODE_GLOBAL = "DeviceInfoListVersionCodeGlobal";

    /**
     * Device info list version code for other
     */
    public static final String DEVICE_INFO_LIST_VERSION_CODE_FOR_OTHER = "DeviceInfoListVersionCodeForOther";

    /**
     * DeviceInfoDownloadFlag
     */
    public static final String DEVICE_INFO_DOWNLODA_FLAG = "DeviceInfoDownloadFlag";

    /**
     * Region Identification
     */
    public static final String CURRENT_HW_ACCOUNT_REGISTER_COUNTRY_CODE = "current_hw_account_service_country_code";

    /**
     * Current language key
     */
    public static final String CURRENT_LANGUAGE = "current_language";

    /**
     * Environment list key
     */
    public static final String ENVIRONMENT_LIST = "environment_list";

    /**
     * Key pairs that store the latitude of the gateway login
     */
    public static final String LATITUDE = "latitude";

    /**
     * Longitude key value stored when logging into gateway
     */
    public static final String LONGITUDE = "longitude";

    /**
     * ID of the gateway being registered
     */
    public static final String REGISTING_GATEWAY_ID = "registing_gateway_id";

    /**
     * Application IDs authorized by third-party apps
     */
    public static final String THIRD_AUTH_APP_ID = "third_auth_app_id";

    /**
     * Owner home information key
     */
    public static final String OWNER_HOME_INFO = "owner_home_info";

    /**
     * Notice version
     */
    public static final String SMARTHOME_NOTICE_VERSION = "smarthome_notice_version";

    /**
     * Advertisement flag
     */
    public static final String  ADV_FOR_AI_LIFE = "adv_for_ai_life";

    /**
     * THIRD_PARTY_VERSION
     */
    public static final String  THIRD_PARTY_VERSION = "third_party_version";

    /**
     * THIRD_PARTY_LANGUAGE
     */
    public static final String  THIRD_PARTY_LANGUAGE = "third_party_language";

    /**
     * PrivacyStatementVersion Control Protocol Version Number
     */
    public static final String FAST_APP_PRIVACY_VERSION = "privacyVersion";

    /**
     * UserAgreementVersion Control Protocol Version Number
     */
    public static final String FAST_APP_TERMS_VERSION = "termsVersion";

    /**
     * Overseas app version update check time
     */
    public static final String OVERSEAS_APP_CHECK_TIME = "overseas_app_check_time";

    /**
     * Overseas app version update information
     */
    public static final String OVERSEAS_APP_CHANGE_LOG = "overseas_app_change_log";

    /**
     * Overseas app version update version name
     */
    public static final String OVERSEAS_APP_VERSION_NAME = "overseas_app_version_name";

    /**
     * Account login type key
     */
    public static final String HW_ACCOUNT_LOGIN_TYPE = "hw_account_login_type";

    /**
     * THIRD_AUTH_APP_ID_LIST_LOCK
     */
    public static final Object THIRD_AUTH_APP_ID_LIST_LOCK = new Object();

    /**
     * Splash web load flag
     */
    public static final String SPLASH_WEB_LOAD_FLAG = "splash_web_load_flag";

    /**
     * Default host key
     */
    public static final String FINAL_SMARTHOME_HOST_KEY = "smarthome_host_key";

    /**
     * Host key
     */
    public static String sHostKey = FINAL_SMARTHOME_HOST_KEY;

    /**
     * HTTPS port key
     */
    public static String sHttpsPortKey = "https_port_key";

    /**
     * MQTTS port key
     */
    public static String sMqttsPortKey = "mqtts_port_key";


    /**
     * CoAP port key
     */
    public static String sCoapPortKey = "coap_port_key";


    /**
     * CoapsPortKey
     */
    public static String sCoapsPortKey = "coaps_port_key";

    /**
     * Time of validity key
     */
    public static String sTimeOfValidityKey = "time_of_validity_key";

    /**
     * Cached global device names
     */
    public static volatile HashMap<String, String> sGlobalDeviceNameMap;

    /**
     * JSON form of the global device names
     */
    public static String sStrGlobalDeviceNameMap;

    /**
     * JsonParseObject
     */
    public static JsonParseObject sTempJson = new JsonParseObject();

    /**
     * Extended TypeReference Classes
     */
    public static class JsonParseObject extends TypeReference<HashMap<String, String>> {
        private JsonParseObject() {

        }
    }

    /**
     * IoT host key
     */
    public static String sIotHostKey = "iot_host_key";

    /**
     * LIGHT_STATUS_OFF
     */
    public static final int LIGHT_STATUS_OFF = 0;

    /**
     * LIGHT_STATUS_ON
     */
    public static final int LIGHT_STATUS_ON = 1;

    /**
     * LIGHT_STATUS_ON_ING
     */
    public static final int LIGHT_STATUS_ON_ING = 2;

    /**
     * LIGHT_STATUS_OFF_ING
     */
    public static final int LIGHT_STATUS_OFF_ING = 3;

    /**
     * LOGIN_LATER_TRUE
     */
    public static final String LOGIN_LATER_TRUE = "true";

    /**
     * KEY_LOGIN_LATER
     */
    public static final String KEY_LOGIN_LATER = "login_later";

    /**
     * KEY_PERMISSION_PHONE_HAS_CHECKED
     */
    public static final String KEY_PERMISSION_PHONE_HAS_CHECKED = "permission_phone_has_checked";

    /**
     * KEY_WE_CHAT_OPEN_ID
     */
    public static final String KEY_WE_CHAT_OPEN_ID = "key_we_chat_open_id";

    /**
     * KEY_WE_CHAT_SCOPE
     */
    public static final String KEY_WE_CHAT_SCOPE = "key_we_chat_scope";

    /**
     * KEY_WE_CHAT_UNION_ID
     */
    public static final String KEY_WE_CHAT_UNION_ID = "key_we_chat_union_id";

    /**
     * China Telecom key
     */
    public static final String CHINA_TELECOM_KEY = "china_telecom_key";

    /**
     * Whether the area has been chosen
     */
    public static final String KEY_IS_AREA_CHOSEN = "is_area_chosen";

    /**
     * Minimum valid site ID
     */
    public static final int SITE_ID_MIN_VALUE = 0;

    // ==================================== Method to manipulate DB ==========================================
    /**
     * Cleanup database
     */
    public static void deleteAllDb() {
        // partDelete runs first and clears the device, home and gateway tables that the later
        // steps do not touch.
        partDelete();
        // Delete Scene
        IftttRuleManager.getInstance().clear();
        // Delete the field
        DomainTableManager.delete();
        // Delete IoT login credentials
        IotLoginInfoManager.delete();
        // Deleting account information
        LoginInfoManager.delete();
        // Clear the plug-in service package name information.
        new PluginApkTableManager().delete();
        // Clear the plugin downTime information.
        new PluginInfoTableManager().clear();
        // Clear the plugin version information.
        PluginInfoVersionTableManager.delete();
        // Delete room
        RoomInfoManager.delete();
        // Delete route password
        new RouterPasswordManager().delete();
        // Remove intelligent rules
        RuleInfoManager.delete();
        // Remove scenario
        SceneInfoManager.delete();
        // Delete Thunder Account
        ThunderAccountManager.delete();
        // Delete user
        UserDataManager.delete();
        // Delete Scale Recording
        WeightDataManager.delete();
        // Delete tomato work records
        new TomatoWorkManager().delete();
        // Delete Device
        new DeviceDataManager().delete();
        // Delete account login information
        HmsLoginInfoTableManager.delete();
        // Delete activity
        new LotteryActivityManager().delete();
        // Delete activity information
        new LotteryInfoManager().delete();
        // Delete lottery winners
        new LotteryWinnerManager().delete();
        // Delete lottery configuration
        new LotteryConfigManager().delete();
        // Erase tasks
        new LotteryTaskManager().delete();
        // Delete score awards
        new ScoreAwardManager().delete();
        // Delete information list
        new MessageCenterListInfoTableManager().delete();
        // Delete detailed information list
        new MessageCenterDetailInfoTableManager().delete();
        // Clear Triple Authorized Logon Flow Page Credential Information
        ThirdPartyInfoTableManager.delete();
        // Delete social information binding records
        SocialBindManager.delete();
        // Delete social data switch
        SocialSwitchManager.delete();
        // The key clearing runs after the tables are emptied. DataBaseCacheUtil is released last
        // so that cached values written by deleteKeyDb are also dropped.
        deleteKeyDb();
        // Release cache
        DataBaseCacheUtil.release();
    }

    /**
     * Delete database information
     */
    public static void deleteKeyDb() {
        // Clear the feed info version code
        setInternalStorage(FEED_INFO_VERSION_CODE, "");
        // Clear home role information
        setInternalStorage(CURRENT_HOME_ID, "");
        setInternalStorage(CUR_HOME_ROLE, "");
        // Clear the measure time update key
        setInternalStorage(UPDATE_MESURE_TIME_KEY, "");
        setInternalStorage(DEVICE_INFO_LIST_VERSION_CODE, "");
        setInternalStorage(DEVICE_INFO_LIST_VERSION_CODE_GLOBAL, "");
        setInternalStorage(DEVICE_INFO_LIST_VERSION_CODE_FOR_OTHER, "");
        setInternalStorage(APP_BRANCH_VERSION_CODE, "");
        setInternalStorage(DEVICE_INFO_DOWNLODA_FLAG, "");
        // Clear the local agreement flag
        setInternalStorage(KEY_LOCAL_AGREEMENT, "");
        // Clear the region code
        setInternalStorage(CURRENT_HW_ACCOUNT_REGISTER_COUNTRY_CODE, "");
        // Clear credit and lottery data
        setInternalStorage(CREDIT_SUM, "");
        setInternalStorage(LOTTERY_MY_AWARD_LIST_KEY, "");
        // Delete personal recommendations
        setInternalStorage("personal_recommendation_value", "");
        setInternalStorage("personal_recommendation_save_time", "");
        setInternalStorage("personal_recommendation_save_flag", "");
        // Clear score data
        setInternalStorage(SCORE_PAYMENT_KEY, "");
        setInternalStorage(SCORE_PERSONAL_INFO_KEY, "");
        setInternalStorage(SCORE_TASK_KEY, "");
        setInternalStorage(OVERSEAS_APP_CHECK_TIME, "");
        setInternalStorage(KEY_WE_CHAT_OPEN_ID, "");
        setInternalStorage(KEY_WE_CHAT_SCOPE, "");
        setInternalStorage(KEY_WE_CHAT_UNION_ID, "");

        // The push token is cleared along with the other keys.
        putPushToken("");
    }

    /**
     * Delete database information
     */
    public static void deleteKeyDbSync() {
        // Clear the data of the device cache
        setInternalStorageSync(DEVICE_INFO_LIST_VERSION_CODE, "");
        // These writes happen before the method returns, so the device list version codes are gone
        // before a new download starts.
        setInternalStorageSync(DEVICE_INFO_LIST_VERSION_CODE_GLOBAL, "");
        setInternalStorageSync(DEVICE_INFO_LIST_VERSION_CODE_FOR_OTHER, "");
    }

    /**
     * Delete Some Databases
     */
    public static void partDelete() {
        // Delete customer data
        new CustomerDataManager().delete();
        // Delete the device information list
        DeviceInfoManager.delete();
        // Delete the device list
        new DeviceListManager().delete();
        // Delete user's and device's pairings
        new DeviceUserDataManager().delete();
        // Delete feedback information
        FeedDataTableManager.delete();
        // Feed rules are cleared through the shared instance rather than a new manager.
        FeedRuleTableManager.getInstance().clear();
        // First Screen Information
        FirstScreenManager.getInstance().deleteAll();
        // Delete gateway login information
        GatewayLoginManager.delete();
        // Home Information
        HomeInfoManager.delete();
    }

    /**
     * Partial deletion of feedback database
     */
    public static void clearFeedbackData() {
        // Delete device_cache feedback information
        FeedbackLogic.delete();
        // Delete the feedback data table
        FeedDataTableManager.delete();
        // Clear the feedback rules
        FeedRuleTableManager.getInstance().clear();
    }

    /**
     * Clear Rule Data
     */
    public static void clearIftttData() {
        // Delete device IFTTT data
        DeviceIftttManager.clear();

        // Clear IFTTT rules
        IftttRuleManager.getInstance().clear();

        // Delete device rule information
        DeviceRuleInfoManager.delete();

        // Remove intelligent rules
        RuleInfoManager.delete();

        // Remove scenario
        SceneInfoManager.delete();
    }

    /**
     * Clear All Data
     */
    public static void clearData() {
        // clearData clears more than deleteAllDb, including members, PINs and the group tables,
        // and it also resets the encryption key.
        Logger2.logWarning(true, TAG, " clearData() ");

        LoginInfoManager.delete();
        IotLoginInfoManager.delete();
        DeviceInfoManager.delete();
        GatewayLoginManager.delete();
        HomeInfoManager.delete();
        MemberInfoManager.delete();
        RoomInfoManager.delete();
        ThunderAccountManager.delete();
        new DeviceUserDataManager().delete();
        UserDataManager.delete();
        // The device ID and feedback click keys are cleared here on top of the keys cleared in
        // clearKeyData.
        setInternalStorage(FEEDBACK_DEVICE_CLICK_FREQUENCY, "");
        setInternalStorage(DEVICE_ID, "");
        new ExtendDataManager().clear();

        // Clear Door Card Control Data
        DeviceLocalControlTableManager.delete();

        // Delete Scale Recording
        WeightDataManager.delete();

        // Delete feed data
        FeedDataTableManager.delete();

        // Delete tomato work records
        new TomatoWorkManager().delete();

        // Delete Device
        new DeviceDataManager().delete();

        // Delete customer data
        new CustomerDataManager().delete();

        // Delete account login information
        HmsLoginInfoTableManager.delete();

        // Delete information list
        new MessageCenterListInfoTableManager().delete();

        // Delete detailed information list
        new MessageCenterDetailInfoTableManager().delete();

        // Clear Triple Authorized Logon Flow Page Credential Information
        ThirdPartyInfoTableManager.delete();

        // Delete social information binding records
        SocialBindManager.delete();

        // Delete social data switch
        SocialSwitchManager.delete();

        // Clear Database Key
        clearInternalStorageData();

        // Reset Security Database Key Encryption
        AesCryptUtils.cleanKey();

        // Delete device PIN data
        DevicePinTableManager.delete();

        // Clear feedback data
        clearFeedbackData();

        // Clear ifttt data
        clearIftttData();

        // Delete Operations Table Data
        clearOperationData();

        // Delete Group Table Data
        GroupDatabaseApi.clearData();
    }

    /**
     * Delete all operational data
     */
    public static void clearOperationData() {
        // Delete activity
        new LotteryActivityManager().delete();

        // Delete activity information
        new LotteryInfoManager().delete();

        // Delete lottery winners
        new LotteryWinnerManager().delete();

        // Delete lottery configuration
        new LotteryConfigManager().delete();

        // Erase tasks
        new LotteryTaskManager().delete();

        // Delete daily sign information
        new DailySignInfoManager().delete();
    }

    /**
     * Clears the stored key data of the current account
     */
    public static void clearKeyData() {
        // Clear the three-in-one privacy records
        clearThreeInOnePrivacy("terms_speaker");
        // Both agreement sets must be cleared while LAST_HWID is still stored, because the keys
        // are derived from it and it is emptied further down.
        clearThreeInOnePrivacy("terms_aiscreen");

        // Clear the feed info version code
        setInternalStorage(FEED_INFO_VERSION_CODE, "");

        // Clear the SKE
        setInternalStorage(KEY_SKE, "");

        // Clear the speaker gray cloud domain
        setInternalStorage(SPEAKER_GRAY_CLOUD_DOMAIN, "");

        // Delete last logged user Id information
        setInternalStorage(LAST_HWID, "");

        // Erase the current household messages
        setInternalStorage(CURRENT_HOME_ID, "");
        setInternalStorage(CUR_HOME_ROLE, "");

        // Erase Measured Results Update Key
        setInternalStorage(UPDATE_MESURE_TIME_KEY, "");

        // Delete the key value pair of the first start state
        setInternalStorage("is_first_start_app", "");

        // Clear Regional Information
        setInternalStorage(CURRENT_HW_ACCOUNT_REGISTER_COUNTRY_CODE, "");

        setInternalStorage(CREDIT_SUM, "");
        setInternalStorage(LOTTERY_MY_AWARD_LIST_KEY, "");
        // Delete personal recommendations
        setInternalStorage("personal_recommendation_value", "");
        setInternalStorage("personal_recommendation_save_time", "");
        setInternalStorage("personal_recommendation_save_flag", "");

        // Erase Triple Authorization Information
        setInternalStorage(THIRD_PARTY_VERSION, "");
        setInternalStorage(THIRD_PARTY_LANGUAGE, "");

        // Clear Sharing Cache
        RuleStatusStore.setBoolean(AppContext2.getAppContext(), "is_share_key", false);

        // Clear score data
        setInternalStorage(SCORE_PAYMENT_KEY, "");
        setInternalStorage(SCORE_PERSONAL_INFO_KEY, "");
        setInternalStorage(SCORE_TASK_KEY, "");

        // Update Time of Overseas Plugins
        setInternalStorage(OVERSEAS_APP_CHECK_TIME, "");

        // Mobile network plugin download flag
        setInternalStorage("mobile_download_plugin_type", "");

        // Whether the Wi-Fi automatic download dialog has been displayed
        setInternalStorage("is_displayed_wifi_auto_dialog", "");

        // Whether to download the plugin through wifi flag
        setInternalStorage("wifi_auto_download_plugin", "");

        // Delete sharing information
        setInternalStorage(KEY_WE_CHAT_OPEN_ID, "");
        setInternalStorage(KEY_WE_CHAT_SCOPE, "");
        setInternalStorage(KEY_WE_CHAT_UNION_ID, "");
        // Clearing DEFAULT_UUID means getDefaultUuid creates a new UUID on its next call.
        setInternalStorage(DEFAULT_UUID, "");
        setInternalStorage(CHECK_BOX_STATUS, "");
        setInternalStorage(THIRD_AUTH_APP_ID, "");

        // Erase device token
        putPushToken("");
    }

    /**
     * Clear the triple-in-one agreement data of the mobile device.
     *
     * @param termsFlagType flag of TERMS on the watch/speaker or screen side
     */
    public static void clearThreeInOnePrivacy(String termsFlagType) {
        // An empty flag type or no stored last user ID leaves all agreement keys untouched.
        if (TextUtils.isEmpty(termsFlagType)) {
            Logger2.logWarning(true, TAG, "empty termsFlagType");
            return;
        }
        String userId = DataBaseApi.getInternalStorage(DataBaseApi.LAST_HWID);
        if (TextUtils.isEmpty(userId)) {
            Logger2.logWarning(true, TAG, "userId or localSignRecord is null");
            return;
        }

        // The keys are built from the user ID, the flag type and a suffix; the time key appends
        // the SHA-256 hex digest of the user ID instead.
        String privacyVersionKey = StringUtils2.appendTransformed(userId,
                StringUtils2.newBuilderPair(termsFlagType, "privacyVersion"));
        String agreementVersionKey = StringUtils2.appendTransformed(userId,
                StringUtils2.newBuilderPair(termsFlagType, "agreementVersion"));
        String installKey = StringUtils2.appendTransformed(userId,
                StringUtils2.newBuilderFrom(termsFlagType));
        String timeKey = StringUtils2.newBuilderPair(termsFlagType, LAST_QUERY_TIME).append(
                LogMasker.sha256OfHexString(userId)).toString();

        DataBaseApi.setInternalStorage(privacyVersionKey, "");
        DataBaseApi.setInternalStorage(agreementVersionKey, "");
        // The install flag is reset to "false" rather than "", and the query time is set to now
        // instead of being cleared.
        DataBaseApi.setInternalStorage(installKey, "false");
        DataBaseApi.setInternalStorage(timeKey, String.valueOf(System.currentTimeMillis()));

        LogMasker.maskSensitive(userId);
        System.currentTimeMillis();
    }

    /**
     * Remove third-party access credential information
     *
     * @param thirdPartyName Third-party power name
     */
    public static void clearThirdPartyAccessTokenInfo(String thirdPartyName) {
        // Clearing overwrites the entry with empty parts and does not remove it.
        DataBaseApi.setThirdPartyAccessTokenInfo(thirdPartyName, "", "", "");
    }

    /**
     * Delete all database clear session operations
     */
    public static void clearInternalStorageData() {
        // Clear account state and login type
        setInternalStorageForce(HW_ACCOUNT_STATE, "");
        // These two keys are written on the calling thread so they are already empty before
        // clearData continues. The longer key list is cleared later on a background thread.
        setInternalStorageForce(HW_ACCOUNT_LOGIN_TYPE, "");
        // Clear the remaining key data in the background
        ThreadUtil.getInstance().executeInBackground(new Runnable() {
            @Override

            /**
             * Remove Sensitive Operation Key from Key Data
             */
            public void run() {
                DataBaseApi.clearKeyData();
            }
        });
    }

    /**
     * Deleting a device requires dropping the table
     *
     * @param deviceId Device deviceId
     * @param uId      User ID
     */
    public static int deleteDevice(String deviceId, String uId) {
        // The two-argument form deletes on gateway index 0.
        return deleteDevice(deviceId, uId, 0);
    }

    /**
     * ID of the deleted device
     *
     * @param deviceId Device deviceId
     * @param userId   User Id
     * @param id       gateway index
     * @return result of the delete, or -1 for invalid parameters
     */
    public static int deleteDevice(String deviceId, String userId, int id) {
        // An empty device or user ID returns -1 without touching the table.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(userId)) {
            return -1;
        }
        return DeviceInfoManager.delete(deviceId, userId, id);
    }

    /**
     * Gets household information
     *
     * @param ownerId ownerId
     * @return Production information
     */
    public static ArrayList<HomeInfoTable> getHomeInfo(String ownerId) {
        if (TextUtils.isEmpty(ownerId)) {
            return ListUtils.emptyList();
        } else {
            return HomeInfoManager.get(ownerId);
        }
    }

    /**
     * Gets all device lists
     *
     * @return device list
     */
    @RequiresApi(api = 11)
    public static ArrayList<MainHelpEntity> getDeviceList() {
        // Marked as requiring API 11.
        return DeviceListManager.getDeviceList();
    }

    /**
     * Read single device information, verify home ID
     *
     * @return table
     */
    public static MainHelpEntity getSingleDeviceTable(String deviceId) {
        return DeviceListManager.getDeviceListTableByDeviceId(deviceId);
    }

    /**
     * Gets the bridge entity by product ID
     *
     * @param mainId product ID
     * @return bridge entity
     */
    public static MainHelpEntity getBridgeByProdId(String mainId) {
        return new DeviceListManager().getBridegeByProdId(mainId);
    }

    /**
     * Gets the device name by device ID
     *
     * @param deviceId device ID
     * @return device name, or null for an empty ID
     */
    public static String getDeviceName(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        return DeviceInfoManager.getDeviceNameById(deviceId);
    }

    /**
     * Saves the device information list
     *
     * @param inputStorage storage information
     * @param userId userId
     * @return true
     */
    public static boolean setDeviceInfo(String inputStorage, String userId, List<DeviceInfoTable> deviceList) {
        // Without a record ID the list is saved with record ID -1 and on gateway index 0.
        return setDeviceInfo(inputStorage, userId, -1L, deviceList, 0);
    }

    /**
     * Saves the device information list
     *
     * @param inputStorage storage information
     * @param userId userId
     * @return true
     */
    public static boolean setDeviceInfo(String inputStorage, String userId, List<DeviceInfoTable> deviceList,
        int gatewayId) {
        return setDeviceInfo(inputStorage, userId, -1L, deviceList, gatewayId);
    }

    /**
     * Saves the device information list
     *
     * @param homeId home ID
     * @param userId user ID
     * @param recordId record ID
     * @param deviceList device list
     * @return true
     */
    public static boolean setDeviceInfo(String homeId, String userId, long recordId, List<DeviceInfoTable> deviceList) {
        return setDeviceInfo(homeId, userId, recordId, deviceList, 0);
    }

    /**
     * Saves the device information list, keeping local states of known devices when gatewayId is 0
     *
     * @param homeId home ID
     * @param userId user ID
     * @param recordId record ID
     * @param deviceList device list
     * @param gatewayId gateway index
     * @return true
     */
    public static boolean setDeviceInfo(String homeId, String userId, long recordId, List<DeviceInfoTable> deviceList,
        int gatewayId) {
        // A null list writes nothing and still reports success, so a caller cannot tell it apart
        // from a real save.
        if (deviceList == null) {
            return true;
        }
        // Only gateway index 0 carries the local room name, control status and local status over
        // from the stored list. Devices that are new in deviceList, and every other gateway, keep
        // the values they arrived with.
        if (gatewayId == 0) {
            List<DeviceInfoTable> localDeviceList = DataBaseApiBase.getDeviceInfo();
            HashMap<String, DeviceInfoTable> localDeviceMap = new HashMap<>(localDeviceList.size());
            for (DeviceInfoTable localDevice : localDeviceList) {
                if (localDevice == null) {
                    continue;
                }
                // A later local row with the same device ID replaces an earlier one, so the last
                // row wins.
                localDeviceMap.put(localDevice.getDeviceId(), localDevice);
            }
            for (DeviceInfoTable deviceInfoTable : deviceList) {
                if (deviceInfoTable == null || !localDeviceMap.containsKey(deviceInfoTable.getDeviceId())) {
                    continue;
                }
                DeviceInfoTable localDevice = localDeviceMap.get(deviceInfoTable.getDeviceId());
                deviceInfoTable.setLocalRoomName(localDevice.getLocalRoomName());
                deviceInfoTable.setControlStatus(localDevice.getControlStatus());
                deviceInfoTable.setLocalStatus(localDevice.getLocalStatus());
            }
        }
        // The write is serialized on LOCK, but the merge above runs before the lock is taken. A
        // concurrent write between the read and this point can therefore be overwritten.
        synchronized (LOCK) {
            DeviceInfoManager.setDeviceInfo(homeId, userId, recordId, deviceList, gatewayId);
            return true;
        }
    }

    /**
     * Gets the device information list
     *
     * @param homeId home ID
     * @param userId user ID
     * @return device list
     */
    public static ArrayList<DeviceInfoTable> getDeviceInfo(String homeId, String userId) {
        return getDeviceInfo(homeId, userId, 0);
    }

    /**
     * Gets the device information list
     *
     * @param homeId home ID
     * @param userId user ID
     * @param gatewayId gateway index
     * @return device list
     */
    public static ArrayList<DeviceInfoTable> getDeviceInfo(String homeId, String userId, int gatewayId) {
        // An empty home ID gives an empty list; the plain overload queries with record ID -1.
        if (TextUtils.isEmpty(homeId)) {
            return ListUtils.emptyList();
        }
        return DeviceInfoManager.get(homeId, userId, -1L, gatewayId);
    }

    /**
     * Gets the device information list
     *
     * @param homeId home ID
     * @param userId user ID
     * @param recordId record ID
     * @return device list
     */
    public static ArrayList<DeviceInfoTable> getDeviceInfo(String homeId, String userId, long recordId) {
        return getDeviceInfo(homeId, userId, recordId, 0);
    }

    /**
     * Gets the device information list
     *
     * @param homeId home ID
     * @param userId user ID
     * @param recordId record ID
     * @param gatewayId gateway index
     * @return device list
     */
    public static ArrayList<DeviceInfoTable> getDeviceInfo(String homeId, String userId, long recordId,
        int gatewayId) {
        if (TextUtils.isEmpty(homeId)) {
            return ListUtils.emptyList();
        }
        return DeviceInfoManager.get(homeId, userId, recordId, gatewayId);
    }

    /**
     * Gets the information of a single device
     *
     * @param homeId home ID
     * @param userId user ID
     * @param deviceId device ID
     * @return device information
     */
    public static DeviceInfoTable getDeviceInfo(String homeId, String userId, String deviceId) {
        return getDeviceInfo(homeId, userId, deviceId, 0);
    }

    /**
     * Gets the information of a single device
     *
     * @param homeId home ID
     * @param userId user ID
     * @param deviceId device ID
     * @param gatewayId gateway index
     * @return device information, or null for invalid parameters
     */
    public static DeviceInfoTable getDeviceInfo(String homeId, String userId, String deviceId, int gatewayId) {
        // Both a home ID and a device ID are needed; otherwise null is returned without a query.
        if (!TextUtils.isEmpty(homeId) && !TextUtils.isEmpty(deviceId)) {
            return DeviceInfoManager.get(homeId, userId, deviceId, gatewayId);
        }
        return null;
    }

    /**
     * Gets a single device
     *
     * @param homeId home ID
     * @param userId user ID
     * @param deviceId device ID
     * @return device information
     */
    public static DeviceInfoTable getSingleDevice(String homeId, String userId, String deviceId) {
        return getSingleDevice(homeId, userId, deviceId, 0);
    }

    /**
     * Gets a single device
     *
     * @param homeId home ID
     * @param userId user ID
     * @param deviceId device ID
     * @param gatewayId gateway index
     * @return device information, or null for invalid parameters
     */
    public static DeviceInfoTable getSingleDevice(String homeId, String userId, String deviceId, int gatewayId) {
        if (!TextUtils.isEmpty(homeId) && !TextUtils.isEmpty(deviceId)) {
            return DeviceInfoManager.get(homeId, userId, deviceId, gatewayId);
        }
        return null;
    }

    /**
     * Updates a single device
     *
     * @param deviceInfoTable device information
     */
    public static void updateDeviceInfo(DeviceInfoTable deviceInfoTable) {
        DataBaseApiBase.updateSingleDevice(deviceInfoTable);
    }

    /**
     * Set the device control status
     *
     * @param userId userId
     */
    public static void setDeviceControlStatus(String homeId, String userId, String deviceId, int deviceStatus) {
        setDeviceControlStatus(homeId, userId, deviceId, deviceStatus, -1);
    }
    /**
     * Set the device control status
     *
     * @param userId userId
     * @param gatewayId light switching state
     */
    public static void setDeviceControlStatus(String homeId, String userId, String deviceId, int deviceStatus,
        int gatewayId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        String prodId = getDeviceProdId(homeId, userId, deviceId);
        Logger2.logWarning(true, TAG, " setDeviceControlStatus() prodId = ", prodId, " deviceStatus = ",
            deviceStatus);
        // A device whose product is in the in-upgrade control list is never stored with control
        // status 2; that status is turned into 0.
        if (!TextUtils.isEmpty(prodId) && Constants.CONTROL_IN_UPGRADE_LIST.contains(prodId)
            && deviceStatus == 2) {
            Logger2.logWarning(true, TAG, "control in upgrade");
            deviceStatus = 0;
        }
        // The lookup passes an empty user ID, so the match does not depend on the userId given to
        // this method.
        DeviceInfoTable deviceInfoTable = DeviceInfoManager.get(homeId, "", deviceId);
        ContentValues values = new ContentValues();
        // An unknown device is skipped without any write, although its product ID lookup and log
        // line have already run.
        if (deviceInfoTable != null) {
            // When control ends with status 0, a pending fast switch is rolled back. A light that
            // was turning on is stored as off, and one that was turning off is stored as on. The
            // short overload passes -1 here, so neither branch runs for it.
            if (deviceStatus == 0) {
                if (gatewayId == LIGHT_STATUS_ON_ING) {
                    deviceInfoTable.setFastSwitchStatus(LIGHT_STATUS_OFF);
                    values.put("isFastSwitchOn", LIGHT_STATUS_OFF);
                }
                if (gatewayId == LIGHT_STATUS_OFF_ING) {
                    deviceInfoTable.setFastSwitchStatus(LIGHT_STATUS_ON);
                    values.put("isFastSwitchOn", LIGHT_STATUS_ON);
                }
            }
            deviceInfoTable.setControlStatus(deviceStatus);
            values.put("controlstatus", deviceStatus);
            DeviceInfoManager.updateDeviceInfo(deviceInfoTable, values);
        }
    }

    /**
     * Gets the access token of the current account
     *
     * @return access token
     */
    public static String getAccessToken() {
        // The token is looked up for the last logged-in user ID.
        return HmsLoginInfoTableManager.getAccessToken(getInternalStorage(LAST_HWID));
    }

    /**
     * Gets the nickname of the current account
     *
     * @return nickname
     */
    public static String getHwNickName() {
        return HmsLoginInfoTableManager.getHwNickName(getInternalStorage(LAST_HWID));
    }

    /**
     * Refresh Token
     *
     * @return refresh token
     */
    public static String getRefreshToken() {
        HmsLoginInfoTable hmsLoginInfoTable =
            HmsLoginInfoTableManager.get(DataBaseApi.getInternalStorage(LAST_HWID));
        // No record for the last user gives "".
        if (hmsLoginInfoTable != null) {
            return hmsLoginInfoTable.getRefreshToken();
        }
        return "";
    }

    /**
     * Server authCode
     *
     * @return server auth code
     */
    public static String getServerAuthCode() {
        HmsLoginInfoTable hmsLoginInfoTable =
            HmsLoginInfoTableManager.get(DataBaseApi.getInternalStorage(LAST_HWID));
        if (hmsLoginInfoTable != null) {
            return hmsLoginInfoTable.getServerAuthCode();
        }
        return "";
    }

    /**
     * Gets the photo URL of the account
     *
     * @return photo URL
     */
    public static String getHwPicUrl() {
        HmsLoginInfoTable hmsLoginInfo = getHmsLoginInfo();
        if (hmsLoginInfo != null) {
            return hmsLoginInfo.getPhotoUrl();
        }
        return "";
    }

    /**
     * Get current login state
     *
     * @return login state
     */
    public static boolean getHilinkLoginState() {
        String strLogin = getInternalStorage(DataBaseApi.HILINK_LOGIN_STATE);
        boolean loginState = false;
        if (!TextUtils.isEmpty(strLogin)) {
            try {
                // Any nonzero integer counts as logged in; an unparsable value gives false.
                loginState = Integer.parseInt(strLogin) != 0;
            } catch (NumberFormatException e) {
                Logger2.logError(true, TAG, "getHilinkLoginState NumberFormatException");
            }
        }
        return loginState;
    }

    /**
     * Save current login status
     *
     * @param isHilinkLogin whether logged in
     */
    public static void setHilinkLoginState(Boolean isHilinkLogin) {
        setInternalStorage(DataBaseApi.HILINK_LOGIN_STATE, String.valueOf(isHilinkLogin ? 1 : 0));
    }

    /**
     * Resets login, connection and scan states
     */
    public static void resetSmartState() {
        setHilinkLoginState(false);
        setWebsocketLoginState(false);
        // -1 is stored for both the network type and the scan type, the same value their getters
        // return when nothing is stored.
        setNetworkType(-1);
        setScanType(-1);
    }

    /**
     * Get current connection status
     *
     * @return connection type
     */
    public static int getConnectType() {
        String connect = getInternalStorage(CONNECT_TYPE);
        // -1 is the default for a missing or unparsable connect type, the same value
        // resetSmartState stores.
        int connectType = -1;
        if (!TextUtils.isEmpty(connect)) {
            try {
                connectType = Integer.parseInt(connect);
            } catch (NumberFormatException e) {
                Logger2.logError(true, TAG, "getConnectType NumberFormatException");
            }
        }
        return connectType;
    }

    /**
     * Save current connection status
     *
     * @param connectType Connection type
     */
    public static void setConnectType(int connectType) {
        setInternalStorage(CONNECT_TYPE, String.valueOf(connectType));
    }

    /**
     * Get current scan status
     *
     * @return scan type
     */
    public static int getScanType() {
        String scanType = getInternalStorage(SCAN_TYPE);
        int resultScanType = -1;
        if (!TextUtils.isEmpty(scanType)) {
            try {
                resultScanType = Integer.parseInt(scanType);
            } catch (NumberFormatException e) {
                Logger2.logError(true, TAG, "getScanType NumberFormatException");
            }
        }
        return resultScanType;
    }

    /**
     * Save current scan status
     *
     * @param scanType scan type
     */
    public static void setScanType(int scanType) {
        setInternalStorage(SCAN_TYPE, Integer.toString(scanType));
    }

    /**
     * Returns the product ID of the device
     *
     * @param homeId
     * @param userId
     * @return product ID, or an empty string
     */
    public static String getDeviceProdId(String homeId, String userId, String deviceID) {
        String devPwd = "";
        DeviceInfoTable deviceInfoTable = DataBaseApi.getDeviceInfo(homeId, userId, deviceID);
        if (deviceInfoTable != null) {
            String deviceInfo = deviceInfoTable.getDeviceInfo();
            if (!TextUtils.isEmpty(deviceInfo)) {
                // The product ID is read from devInfo.prodId in the stored JSON; anything else
                // gives "".
                JSONObject jsonObject = JsonUtils.parseObject(deviceInfo);
                JSONObject devInfo = jsonObject.getJSONObject(KEY_DEVICE_INFO);
                if (devInfo != null) {
                    devPwd = devInfo.getString(KEY_PRODUCT_ID);
                }
            }
        }
        return devPwd;
    }

    /**
     * Save current login status
     *
     * @param loginState The login status
     */
    public static void setHmsLoginState(int loginState) {
        setInternalStorage(DataBaseApi.HW_ACCOUNT_STATE, String.valueOf(loginState));
    }

    /**
     * Get User Type
     *
     */
    public static int getHmsLoginState() {
        String state = getInternalStorage(DataBaseApi.HW_ACCOUNT_STATE);
        // -8 is returned when no state is stored or it is not an integer.
        int resultState = -8;
        if (!TextUtils.isEmpty(state)) {
            try {
                resultState = Integer.parseInt(state);
            } catch (NumberFormatException e) {
                Logger2.logError(true, TAG, "get State NumberFormatException");
            }
        }
        return resultState;
    }

    /**
     * Save Type of Logged-In Users
     *
     * @param loginState The login status
     */
    public static void setHmsLoginType(int loginState) {
        setInternalStorage(DataBaseApi.HW_ACCOUNT_LOGIN_TYPE, String.valueOf(loginState));
    }

    /**
     * Get User Type
     *
     */
    public static int getHmsLoginType() {
        String state = getInternalStorage(DataBaseApi.HW_ACCOUNT_LOGIN_TYPE);
        // The login type defaults to 0 when missing or unparsable.
        int resultState = 0;
        if (!TextUtils.isEmpty(state)) {
            try {
                resultState = Integer.parseInt(state);
            } catch (NumberFormatException e) {
                Logger2.logError(true, TAG, "get State NumberFormatException");
            }
        }
        return resultState;
    }

    /**
     * Save current state of networks
     *
     * @param networkType network type
     */
    public static void setNetworkType(int networkType) {
        setInternalStorage(DataBaseApi.NETWORK_TYPE, String.valueOf(networkType));
    }

    /**
     * Gets the current network type
     *
     * @return current networkType
     */
    public static int getNetworkType() {
        String networkType = getInternalStorage(DataBaseApi.NETWORK_TYPE);
        int connectType = -1;
        if (!TextUtils.isEmpty(networkType)) {
            try {
                connectType = Integer.parseInt(networkType);
            } catch (NumberFormatException e) {
                Logger2.logError(true, TAG, "getNetworkType NumberFormatException");
            }
        }
        return connectType;
    }

    /**
     * Gets whether the network is being changed
     *
     * @return true if the network change is in progress
     */
    public static boolean getNetworkInitState() {
        String networkInit = getInternalStorage("IS_NETWORK_CHANGE_ING");
        // Any nonzero integer means a network change is in progress.
        boolean isNetworkInit = false;
        if (!TextUtils.isEmpty(networkInit)) {
            try {
                isNetworkInit = Integer.parseInt(networkInit) != 0;
            } catch (NumberFormatException e) {
                Logger2.logError(true, TAG, "networkInit error");
            }
        }
        return isNetworkInit;
    }

    /**
     * Saves whether the network is being changed
     *
     * @param isNetworkInit whether the network change is in progress
     */
    public static void setNetworkInitState(boolean isNetworkInit) {
        setInternalStorage("IS_NETWORK_CHANGE_ING", String.valueOf(isNetworkInit ? 1 : 0));
    }

    /**
     * Gets the WebSocket login state
     *
     * @return login state
     */
    public static boolean getWebsocketLoginState() {
        String strLogin = getInternalStorage(DataBaseApi.WEBSOCKET_LOGIN_STATE);
        boolean loginState = false;
        if (!TextUtils.isEmpty(strLogin)) {
            try {
                loginState = (Integer.parseInt(strLogin) != 0) ? true : false;
            } catch (NumberFormatException e) {
                Logger2.logError(true, TAG, "getWebsocketLoginState NumberFormatException");
            }
        }

        return loginState;
    }

    /**
     * Saves the WebSocket login state
     *
     * @param isLogin whether logged in
     */
    public static void setWebsocketLoginState(boolean isLogin) {
        setInternalStorage(DataBaseApi.WEBSOCKET_LOGIN_STATE, String.valueOf(isLogin ? 1 : 0));
    }

    /**
     * Set the actual device name
     *
     * @param uniqueKey
     * @param actualName actual name
     */
    public static void setGlobalDeviceName(String uniqueKey, String actualName) {
        synchronized (LOCK) {
            try {
                // The map is reloaded from storage on every call, the first one included, so names
                // already stored under "global_device_name" are kept; with none stored it starts
                // empty.
                sStrGlobalDeviceNameMap = getInternalStorage("global_device_name");
                if (TextUtils.isEmpty(sStrGlobalDeviceNameMap)) {
                    sGlobalDeviceNameMap = new HashMap<String, String>(10);
                } else {
                    sGlobalDeviceNameMap = JSON.parseObject(sStrGlobalDeviceNameMap, sTempJson);
                }

                sGlobalDeviceNameMap.put(uniqueKey, actualName);
                sStrGlobalDeviceNameMap = JSON.toJSONString(sGlobalDeviceNameMap);
                setInternalStorage("global_device_name", sStrGlobalDeviceNameMap);
            } catch (JSONException | NumberFormatException e) {
                Logger2.logError(true, TAG, "JSON conversion failed or Number format is abnormal");
            }
        }
    }

    /**
     * Get actual name information
     *
     * @param uniqueKey Key
     * @return actual name
     */
    public static String getGlobalDeviceActualName(String uniqueKey) {
        synchronized (LOCK) {
            sStrGlobalDeviceNameMap = getInternalStorage("global_device_name");
            if (sStrGlobalDeviceNameMap == null) {
                return "";
            }
            try {
                sGlobalDeviceNameMap = JSON.parseObject(sStrGlobalDeviceNameMap, sTempJson);
            } catch (JSONException | NumberFormatException e) {
                Logger2.logError(true, TAG, "JSON conversion failed or Number format is abnormal");
            }

            // If storage held no "global_device_name" entry this returns "" above; if parsing
            // fails the map from the previous call is used, and it may still be null here.
            return sGlobalDeviceNameMap.get(uniqueKey);
        }
    }

    /**
     * Determines whether there is always this field
     *
     * @param uniqueKey
     * @return true false
     */
    public static boolean isGlobalDeviceActualNameNotNull(String uniqueKey) {
        // Both a missing entry and a null map read give false; an empty string stored as the name
        // counts as present.
        String actualName = getGlobalDeviceActualName(uniqueKey);
        if (actualName == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Get the host key
     *
     * @return host key
     */
    public static String getSmarthomeHostKey() {
        // The storage key names below can be replaced at runtime, and callers must read them
        // through these getters.
        return sHostKey;
    }

    /**
     * Replace the host key
     *
     * @param hostKey host key
     */
    public static void setSmarthomeHostKey(String hostKey) {
        sHostKey = hostKey;
    }

    /**
     * Get the HTTPS port key
     *
     * @return HTTPS port key
     */
    public static String getHttpsPortKey() {
        return sHttpsPortKey;
    }

    /**
     * Replace the HTTPS port key
     *
     * @param httpsPort HTTPS port key
     */
    public static void setHttpsPortKey(String httpsPort) {
        sHttpsPortKey = httpsPort;
    }

    /**
     * Get the MQTTS port key
     *
     * @return MQTTS port key
     */
    public static String getMqttsPortKey() {
        return sMqttsPortKey;
    }

    /**
     * Replace the MQTTS port key
     *
     * @param mqttsPort MQTTS port key
     */
    public static void setMqttsPortKey(String mqttsPort) {
        sMqttsPortKey = mqttsPort;
    }

    /**
     * Get the CoAP port key
     *
     * @return CoAP port key
     */
    public static String getCoapPortKey() {
        return sCoapPortKey;
    }

    /**
     * Replace the CoAP port key
     *
     * @param coapPort CoAP port key
     */
    public static void setCoapPortKey(String coapPort) {
        sCoapPortKey = coapPort;
    }

    /**
     * Set CoapsPortKey
     *
     * @param coapsPort coapsPort
     */
    public static void setCoapsPortKey(String coapsPort) {
        sCoapsPortKey = coapsPort;
    }

    /**
     * Get CoapsPortKey
     */
    public static String getCoapsPortKey() {
        return sCoapsPortKey;
    }

    /**
     * Get the time of validity key
     *
     * @return time of validity key
     */
    public static String getTimeOfValidityKey() {
        return sTimeOfValidityKey;
    }

    /**
     * Replace the time of validity key
     *
     * @param timeOfValidityKey time of validity key
     */
    public static void setTimeOfValidityKey(String timeOfValidityKey) {
        sTimeOfValidityKey = timeOfValidityKey;
    }

    /**
     * Get the IoT host key
     *
     * @return IoT host key
     */
    public static String getIotHostKey() {
        return sIotHostKey;
    }

    /**
     * Replace the IoT host key
     *
     * @param iotHostKey IoT host key
     */
    public static void setIotHostKey(String iotHostKey) {
        sIotHostKey = iotHostKey;
    }

    /**
     * Get the associated code
     *
     * @return register code
     */
    public static String getRegisterCode() {
        // A null decryption result, for example when nothing is stored, becomes "".
        String registerCode = getInternalStorage("registerCode");
        String tempCode = AesCryptUtils.aesDecrypt(registerCode);
        if (tempCode == null) {
            tempCode = "";
        }
        return tempCode;
    }

    /**
     * Set association code information
     */
    public static void setRegisterCode(String registerCode) {
        // An empty code is stored as "" unencrypted, so clearing never calls the cipher.
        if (TextUtils.isEmpty(registerCode)) {
            setInternalStorage("registerCode", "");
        } else {
            setInternalStorage("registerCode", AesCryptUtils.aesEncrypt(registerCode));
        }
    }

    /**
     * Get Session
     *
     * @return session
     */
    public static String getSession() {
        String registerCode = getInternalStorage(DataBaseApi.SESSION);
        String tempCode = AesCryptUtils.aesDecrypt(registerCode);
        if (tempCode == null) {
            tempCode = "";
        }
        return tempCode;
    }

    /**
     * Set Session
     *
     * @param session Server Session Information
     */
    public static void setSession(String session) {
        if (TextUtils.isEmpty(session)) {
            setInternalStorage(DataBaseApi.SESSION, "");
        } else {
            setInternalStorage(DataBaseApi.SESSION, AesCryptUtils.aesEncrypt(session));
        }
    }

    /**
     * Save third party access credential information
     *
     * @param thirdAppName Third-party application identification
     * @param accessToken
     * @param refreshToken
     * @param expireTime
     */
    public static void setThirdPartyAccessTokenInfo(String thirdAppName, String accessToken, String refreshToken,
        String expireTime) {
        // An empty app name is ignored. A missing or empty stored map starts a new one with room
        // for 10 entries. A stored map that parses to null aborts without writing.
        if (TextUtils.isEmpty(thirdAppName)) {
            return;
        }
        HashMap<String, String> thirdPartyInfoMap;
        // The read-modify-write of the shared JSON map is serialized on LOCK so concurrent updates
        // for different apps do not drop each other.
        synchronized (LOCK) {
            String thirdPartyInfoStr;
            thirdPartyInfoStr = getInternalStorage("third_party_access_token_info_map");
            if (TextUtils.isEmpty(thirdPartyInfoStr)) {
                thirdPartyInfoMap = new HashMap<String, String>(10);
            } else {
                thirdPartyInfoMap = JsonUtils.parseMap(thirdPartyInfoStr,
                    new TypeReference<HashMap<String, String>>() {});
            }
            if (thirdPartyInfoMap == null) {
                return;
            }
            // Each entry is stored as accessToken:::refreshToken:::expireTime; for example ("a",
            // "r", "9") gives "a:::r:::9". Clearing stores ":::::: " without the space, not a
            // removed key.
            thirdPartyInfoMap.put(thirdAppName, accessToken
                + ":::" + refreshToken
                + ":::" + expireTime);
            DataBaseApi.setInternalStorage("third_party_access_token_info_map",
                JsonUtils.toJsonString(thirdPartyInfoMap));
        }
    }

    /**
     * Gets information about the credentials of a three-party grant
     *
     * @param thirdAppName Third-party application identification
     * @return Authorization Authorization Voucher for Third Parties
     */
    public static String getThirdPartyAccessTokenInfo(String thirdAppName) {
        if (TextUtils.isEmpty(thirdAppName)) {
            return "";
        }
        synchronized (LOCK) {
            String thirdPartyInfoStr =
                getInternalStorage("third_party_access_token_info_map");
            if (TextUtils.isEmpty(thirdPartyInfoStr)) {
                return "";
            }
            HashMap<String, String> thirdPartyInfoMap = JsonUtils.parseMap(thirdPartyInfoStr,
                new TypeReference<HashMap<String, String>>() {});
            if (thirdPartyInfoMap == null) {
                return "";
            }
            // An app with no entry gives "" rather than null.
            if (!thirdPartyInfoMap.containsKey(thirdAppName)) {
                return "";
            }
            return thirdPartyInfoMap.get(thirdAppName);
        }
    }

    /**
     * Setting error Route
     *
     * @param flag true or false
     */
    public static void setErrorRouteToken(boolean flag) {
        setInternalStorage(HAS_ERROR_ROUTE, String.valueOf(flag ? 1 : 0));
    }

    /**
     * Determine whether or not there is a route
     *
     * @return true or false
     */
    public static boolean hasErrorRouteToken() {
        // A missing or unparsable flag counts as no error route.
        String errorRoute = getInternalStorage(HAS_ERROR_ROUTE);
        boolean isErrorRoute = false;
        if (!TextUtils.isEmpty(errorRoute)) {
            try {
                isErrorRoute = (Integer.parseInt(errorRoute) != 0);
            } catch (NumberFormatException e) {
                Logger2.logError(true, TAG, "hasError NumberFormatException");
            }
        }
        return isErrorRoute;
    }

    /**
     * Gets the current home ID
     *
     * @return current home ID
     */
    public static String getCurrentHomeId() {
        return getInternalStorage(CURRENT_HOME_ID);
    }

    /**
     * Saves the current home ID, ignoring empty values
     *
     * @param homeId home ID
     */
    public static void setCurrentHomeId(String homeId) {
        if (TextUtils.isEmpty(homeId)) {
            return;
        }
        setInternalStorage(CURRENT_HOME_ID, homeId);
    }

    /**
     * Gets the outdoor CPE domain
     *
     * @return domain
     */
    public static String getOutdoorCpeDomain() {
        return getInternalStorage(OUTDOOR_CPE_DOMAIN);
    }

    /**
     * Saves the outdoor CPE domain
     *
     * @param domain domain
     */
    public static void setOutdoorCpeDomain(String domain) {
        setInternalStorage(OUTDOOR_CPE_DOMAIN, TextUtils.isEmpty(domain) ? "" : domain);
    }

    /**
     * Gets the authorize record of the current account
     *
     * @return authorize record, or an empty string without a logged-in user
     */
    public static String getCurrentAccountAuthorizeRecord() {
        String userId = getInternalStorage(LAST_HWID);
        String authorizeRecord;
        if (!TextUtils.isEmpty(userId)) {
            // The per-account key is the masked user ID followed by TMS_AUTHORIZE_RECORD, so reads
            // and writes must mask in the same way.
            authorizeRecord = getInternalStorage(new StringBuilder(LogMasker.maskSensitive(userId))
                .append(TMS_AUTHORIZE_RECORD).toString());
        } else {
            Logger2.logWarning(true, TAG, " getCurrentAccountAuthorizeRecord() userId isEmpty! ");
            authorizeRecord = "";
        }
        return authorizeRecord;
    }

    /**
     * Saves the authorize record of the current account
     *
     * @param authorizeRecord authorize record
     */
    public static void setCurrentAccountAuthorizeRecord(String authorizeRecord) {
        String userId = getInternalStorage(LAST_HWID);
        if (!TextUtils.isEmpty(userId)) {
            String record = TextUtils.isEmpty(authorizeRecord) ? "" : authorizeRecord;
            LogMasker.maskSensitive(userId);
            // An empty or null record is stored as "", so the account key is cleared rather than
            // skipped.
            setInternalStorage(new StringBuilder(LogMasker.maskSensitive(userId)).append(TMS_AUTHORIZE_RECORD)
                .toString(), record);
        } else {
            Logger2.logWarning(true, TAG,
                " setCurrentAccountAuthorizeRecord() userId isEmpty || authorizeRecord isEmpty! ");
        }
    }

    /**
     * Stores a value; the database write runs in the background when called on the main thread
     *
     * @param propName key
     * @param value
     */
    public static void setInternalStorage(String propName, String value) {
        // An empty key or a null value is rejected; an empty string is a valid value and is how
        // keys are cleared throughout this class.
        if ((TextUtils.isEmpty(propName)) || (null == value)) {
            Logger2.logError(true, TAG, "setInternalStorage value exception");
            return;
        }
        // The cache is updated before the database write, so a read on any thread sees the new
        // value at once even while the write is still queued.
        DataBaseCacheUtil.putCache(propName, value, true);

        // On the main thread the database write is posted to a background thread, so it may land
        // after this method returns. Off the main thread it is written before returning.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            InternalStorageManger.setInternalStorage(propName, value);
        } else {
            ThreadUtil.getInstance().executeInBackground(new Runnable() {
                @Override
                public void run() {
                    InternalStorageManger.setInternalStorage(propName, value);
                }
            });
        }
    }

    /**
     * Directly perform storage operations without asynchronous
     *
     * @param propName
     * @param value
     */
    public static void setInternalStorageForce(String propName, String value) {
        if ((TextUtils.isEmpty(propName)) || (null == value)) {
            Logger2.logError(true, TAG, "setInternalStorageForce value exception");
            return;
        }
        // Unlike setInternalStorage, this always writes on the calling thread, even the main
        // thread, so the row exists before the method returns.
        DataBaseCacheUtil.putCache(propName, value, true);
        InternalStorageManger.setInternalStorage(propName, value);
    }

    /**
     * Stores a value synchronously
     *
     * @param key key
     * @param value value
     */
    public static void setInternalStorageSync(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            Logger2.logWarning(true, TAG, "setInternalStorageSyn key is empty");
            return;
        }
        if (null == value) {
            Logger2.logWarning(true, TAG, "setInternalStorageSyn value is null");
            return;
        }
        // The cache flag here is false where the other setters pass true; the write itself is
        // synchronous.
        DataBaseCacheUtil.putCache(key, value, false);
        InternalStorageManger.setInternalStorage(key, value);
    }

    /**
     * Get stored information, using the cache first
     *
     * @param propName key
     * @return stored value, or null
     */
    public static String getInternalStorage(String propName) {
        // A cached key is answered without touching the database, even when the cached value
        // differs from the row.
        if (DataBaseCacheUtil.isCached(propName)) {
            String cache = DataBaseCacheUtil.getCache(propName);
            return cache;
        }
        InternalStorageTable storageTable = null;
        try {
            storageTable = InternalStorageManger.get(propName);
        } catch (SQLiteException e) {
            Logger2.logError(true, TAG, "getInternalStorage() Exception");
        }

        // A missing row or a failed read both return null; null values are never cached, so every
        // such lookup goes to the database again.
        if (storageTable == null) {
            Logger2.logWarning(true, TAG, "getInternalStorage() DBMgr do not contain, so we return null");
            return null;
        }

        if (propName != null && storageTable.getValue() != null) {
            DataBaseCacheUtil.putCache(propName, storageTable.getValue(), false);
        }

        return storageTable.getValue();
    }

    /**
     * Get stored information from the database, skipping the cache lookup
     *
     * @param propName key
     * @return stored value, or null
     */
    public static String getInternalStorageWithoutCache(String propName) {
        // This skips the cache lookup but still refreshes the cache with what it reads.
        InternalStorageTable storageTable = null;
        try {
            storageTable = InternalStorageManger.get(propName);
        } catch (SQLiteException e) {
            Logger2.logError(true, TAG, "getInternalStorage() Exception");
        }

        if (storageTable == null) {
            Logger2.logWarning(true, TAG, "getInternalStorage() DBMgr do not contain, so we return null");
            return null;
        }

        if (propName != null && storageTable.getValue() != null) {
            DataBaseCacheUtil.putCache(propName, storageTable.getValue(), false);
        }
        return storageTable.getValue();
    }

    /**
     * Read whether a device supports or not
     *
     * @return device information, or null for invalid parameters
     */
    public static DeviceInfoTable getSingleNoSupportDevice(String userID, String homeId, String cardID) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(homeId) || TextUtils.isEmpty(cardID)) {
            Logger2.logWarning(true, TAG, " getSingleNoSupportDevice() parameter error");
            return null;
        }
        // Unsupported devices are looked up under the user ID plus IS_NO_SUPPORT_DEVICE, passed in
        // the position that getSingleDevice takes as the home ID.
        String key = userID + IS_NO_SUPPORT_DEVICE;
        return getSingleDevice(key, homeId, cardID);
    }

    /**
     * Resets the control status of all devices
     *
     */
    public static long resetAllDevicesControlStatus() {
        return DeviceInfoManager.resetAllDevicesControlStatus();
    }

    /**
     * Gets the current wallpaper ID, or the preset one
     *
     */
    public static String getDefaultWallpaperId() {
        String currentWallpaperId = DataBaseApi.getInternalStorage(DataBaseApi.CURRENT_WALLPAPER_ID);
        if (TextUtils.isEmpty(currentWallpaperId)) {
            Logger2.logWarning(true, TAG, "getDefaultWallpaperId currentWallpaperId is empty");
            // "preset0001" is the fallback when no wallpaper is stored.
            currentWallpaperId = "preset0001";
        }
        return currentWallpaperId;
    }

    /**
     * Save the Wi-Fi information of a user
     *
     * @param wifiInfo
     */
    public static int setWiFiInfo(String userId, final String wifiInfo) {
        // This always returns 0, even when the write is skipped because the user ID is blank.
        Logger2.logInfo(true, TAG, "setWiFiInfo() enter ------ ");
        LoginInfoTable loginInfoTable = new LoginInfoTable(userId);
        loginInfoTable.setWifiMap(wifiInfo);
        DataBaseApi.setHwLoginInfo(loginInfoTable);
        return 0;
    }

    /**
     * Save the account login information
     *
     * @param loginInfoTableEntity This represents incoming loginInfoTableEntity
     */
    public static void setHwLoginInfo(final LoginInfoTable loginInfoTableEntity) {
        Logger2.logInfo(true, TAG, "setHwLoginInfo() enter ------ ");
        // Null content is not passed, operation of the database is performed
        if (loginInfoTableEntity == null) {
            return;
        }

        // Internal UserId null, uninsertable data
        if (StringUtils2.isBlank(loginInfoTableEntity.getHwUserId())) {
            Logger2.logError(true, TAG, "setHwLoginInfo() return with null ");
            return;
        }

        // Database work is moved off the main thread; off it, the insert or update finishes before
        // returning.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtil.getInstance().executeInBackground(new Runnable() {
                @Override
                public void run() {
                    DataBaseApi.doSetHwLoginInfo(loginInfoTableEntity);
                }
            });
        } else {
            DataBaseApi.doSetHwLoginInfo(loginInfoTableEntity);
        }
    }

    /**
     * Insert/Update Database Overall
     *
     * @param loginInfoTableEntity login information
     */
    public static void doSetHwLoginInfo(LoginInfoTable loginInfoTableEntity) {
        LoginInfoTable loginTable = LoginInfoManager.get(loginInfoTableEntity.getHwUserId());
        // The cache is filled before the row is written. The insert path caches the incoming
        // entity; the update path caches the merged record.
        if (loginTable == null) {
            // No record yet, insert a new one
            DataBaseCacheUtil.setLoginInfo(loginInfoTableEntity);
            LoginInfoManager.insert(loginInfoTableEntity);
        } else {
            LoginInfoTable updateTable = DataBaseApi.setHwLoginInfoFields(loginTable, loginInfoTableEntity);
            DataBaseCacheUtil.setLoginInfo(updateTable);
            LoginInfoManager.update(updateTable);
        }
    }

    /**
     * Copies the set fields of the new login information into the stored one
     *
     * @param loginTable
     * @param loginInfoTableEntity
     * @return updated login information
     */
    public static LoginInfoTable setHwLoginInfoFields(LoginInfoTable loginTable,
        final LoginInfoTable loginInfoTableEntity) {
        // Only fields that carry a value are updated
        if (!StringUtils2.isBlank(loginInfoTableEntity.getHwAccountName())) {
            loginTable.setHwAccountName(loginInfoTableEntity.getHwAccountName());
        }

        if (!StringUtils2.isBlank(loginInfoTableEntity.getHwServiceToken())) {
            loginTable.setHwServiceToken(loginInfoTableEntity.getHwServiceToken());
        }

        if (!StringUtils2.isBlank(loginInfoTableEntity.getHwAccessToken())) {
            loginTable.setHwAccessToken(loginInfoTableEntity.getHwAccessToken());
        }

        if (!StringUtils2.isBlank(loginInfoTableEntity.getHwExpireTime())) {
            loginTable.setHwExpireTime(loginInfoTableEntity.getHwExpireTime());
        }

        if (!StringUtils2.isBlank(loginInfoTableEntity.getHwDeviceType())) {
            loginTable.setHwDeviceType(loginInfoTableEntity.getHwDeviceType());
        }

        if (!StringUtils2.isBlank(loginInfoTableEntity.getHwDeviceId())) {
            loginTable.setHwDeviceId(loginInfoTableEntity.getHwDeviceId());
        }

        // A negative site ID counts as unset and keeps the stored one.
        if (loginInfoTableEntity.getSiteId() >= SITE_ID_MIN_VALUE) {
            loginTable.setSiteId(loginInfoTableEntity.getSiteId());
        }

        if (!StringUtils2.isBlank(loginInfoTableEntity.getHwNickName())) {
            loginTable.setHwNickName(loginInfoTableEntity.getHwNickName());
        }

        if (loginInfoTableEntity.getHwHeadUrl() != null) {
            loginTable.setHwHeadUrl(loginInfoTableEntity.getHwHeadUrl());
        }

        if (!StringUtils2.isBlank(loginInfoTableEntity.getWifiMap())) {
            loginTable.setWifiMap(loginInfoTableEntity.getWifiMap());
        }
        return loginTable;
    }

    /**
     * Save the account login information
     *
     * @param hmsLoginInfoTableEntity This represents incoming loginInfoTableEntity
     */
    public static void setHmsLoginInfo(final HmsLoginInfoTable hmsLoginInfoTableEntity) {
        // A null uid is rejected because it is the lookup key for insert versus update.
        if (hmsLoginInfoTableEntity == null || hmsLoginInfoTableEntity.getUid() == null) {
            return;
        }

        DataBaseApi.doSetHmsLoginInfo(hmsLoginInfoTableEntity);
    }

    /**
     * Inserts or updates the account login information
     *
     * @param hmsLoginInfoTableEntity
     */
    public static void doSetHmsLoginInfo(final HmsLoginInfoTable hmsLoginInfoTableEntity) {
        DataBaseCacheUtil.setHmsLoginInfo(hmsLoginInfoTableEntity);
        // The cache is set before the uid decides between insert and update.
        if (HmsLoginInfoTableManager.get(hmsLoginInfoTableEntity.getUid()) == null) {
            // No record yet, insert a new one
            HmsLoginInfoTableManager.insert(hmsLoginInfoTableEntity);
        } else {
            HmsLoginInfoTableManager.update(hmsLoginInfoTableEntity);
        }
    }

    /**
     * Gets login information of the last user
     *
     * @return user credentials or login information
     */
    public static LoginInfoTable getLoginInfo() {
        Logger2.logInfo(true, TAG, "getLoginInfo");
        LoginInfoTable loginInfoTable;
        // Read the last user ID first
        String userId = getInternalStorage(LAST_HWID);
        if (TextUtils.isEmpty(userId)) {
            Logger2.logWarning(true, TAG, "getLoginInfo() userID is null ");
            return null;
        }

        // A cached login record is returned without checking that it belongs to the user ID just
        // read.
        if ((loginInfoTable = DataBaseCacheUtil.getLoginInfo()) != null) {
            Logger2.logWarning(true, TAG, "getLoginInfo, hit cache");
        } else {
            Logger2.logWarning(true, TAG, "getLoginInfo, hit disk");
            loginInfoTable = LoginInfoManager.get(userId);
        }

        return loginInfoTable;
    }

    /**
     * Gets account login information of the last user
     *
     * @return user credentials or login information
     */
    public static HmsLoginInfoTable getHmsLoginInfo() {
        Logger2.logInfo(true, TAG, "getLoginInfo");
        HmsLoginInfoTable hmsLoginInfoTable;
        // Read the last user ID first
        String userId = getInternalStorage(LAST_HWID);
        if (TextUtils.isEmpty(userId)) {
            Logger2.logWarning(true, TAG, "getHmsLoginInfo() userID is null ");
            return null;
        }

        // As with getLoginInfo, a cached record is used without matching it against the current
        // user ID.
        if ((hmsLoginInfoTable = DataBaseCacheUtil.getHmsLoginInfo()) != null) {
            Logger2.logWarning(true, TAG, "getHmsLoginInfo, hit cache");
        } else {
            Logger2.logWarning(true, TAG, "getHmsLoginInfo, hit disk");
            hmsLoginInfoTable = HmsLoginInfoTableManager.get(userId);
        }

        return hmsLoginInfoTable;
    }

    /**
     * Set temporary access credential information for users
     *
     * @param accessToken accessToken
     */
    public static void setAccessToken(String accessToken) {
        // A null token is ignored, but an empty one is written.
        if (accessToken == null) {
            return;
        } else {
            HmsLoginInfoTableManager.setAccessToken(DataBaseApi.getInternalStorage(LAST_HWID),
                accessToken);
        }
    }

    /**
     * Set the refresh token for the user
     *
     * @param refreshToken
     */
    public static void setRefreshToken(String refreshToken) {
        if (refreshToken == null) {
            Logger2.logWarning(false, TAG, "refreshToken is null");
            return;
        } else {
            HmsLoginInfoTableManager.setRefreshToken(DataBaseApi.getInternalStorage(LAST_HWID),
                refreshToken);
        }
    }

    /**
     * Home page wallpaper
     *
     * @param homeId          HomeId
     * @param currentWallpaperId WallpaperId
     */
    public static void setWallpaperIdForHomeId(String homeId, String currentWallpaperId) {
        if (TextUtils.isEmpty(currentWallpaperId) || TextUtils.isEmpty(homeId)) {
            Logger2.logWarning(true, TAG, "setWallpaperIdForHomeId wallpaperId or homeId == null");
            return;
        }

        // The per-home wallpaper map is stored as JSON keyed by home ID, and this merges one entry
        // into it.
        String wallPagerIds = JsonUtils.updateMapValue(DataBaseApi.getInternalStorage(
            DataBaseApi.MULTI_HOME_WALLPAPER_ID), homeId, currentWallpaperId);
        DataBaseApi.setInternalStorage(DataBaseApi.MULTI_HOME_WALLPAPER_ID, wallPagerIds);
    }

    /**
     * Gets the homeId background configured by the user
     *
     * @param homeId homeId
     * @return Id configuration
     */
    public static String getWallpaperIdByHomeId(String homeId) {
        String wallPagerIds = DataBaseApi.getInternalStorage(DataBaseApi.MULTI_HOME_WALLPAPER_ID);
        // With no map stored, the current wallpaper or "preset0001" is used. An empty home ID
        // always gives "preset0001".
        if (TextUtils.isEmpty(wallPagerIds)) {
            Logger2.logWarning(true, TAG, "getWallpaperIdByHomeId wallPagerIds isEmpty");

            return getDefaultWallpaperId();
        }
        if (TextUtils.isEmpty(homeId)) {
            Logger2.logWarning(true, TAG, "getWallpaperIdByHomeId homeId isEmpty");
            return "preset0001";
        }

        String wallpaperIdByHomeId = JsonUtils.getStringValue(wallPagerIds, homeId);
        if (TextUtils.isEmpty(wallpaperIdByHomeId)) {
            return getDefaultWallpaperId();
        }

        return wallpaperIdByHomeId;
    }

    /**
     * Remove a third-party application ID
     *
     * @param thirdAppName Third-party application identification
     */
    public static void deleteThirdAuthAppId(String thirdAppName) {
        if (TextUtils.isEmpty(thirdAppName)) {
            return;
        }

        List<String> appIdList;
        // The app ID list is kept AES-encrypted as a JSON array. Add and delete hold the same lock
        // so one update cannot overwrite the other.
        synchronized (THIRD_AUTH_APP_ID_LIST_LOCK) {
            String thirdAppIds = getInternalStorage(THIRD_AUTH_APP_ID);
            if (TextUtils.isEmpty(thirdAppIds)) {
                return;
            }

            // If the stored list does not parse, appIdList may be null and the contains call
            // fails.
            String known = AesCryptUtils.aesDecrypt(thirdAppIds);
            appIdList = JsonUtils.parseArray(known, String.class);
            if (appIdList.contains(thirdAppName)) {
                appIdList.remove(thirdAppName);
            }

            Logger2.logInfo(true, TAG, "deleteThirdAuthAppId ", LogMasker.maskSensitive(thirdAppName));

            setInternalStorage(THIRD_AUTH_APP_ID, AesCryptUtils.aesEncrypt(JsonUtils.toJsonString(appIdList)));
        }
    }

    /**
     * Checks whether a third-party application ID is stored
     *
     * @return true if the ID is stored
     */
    public static boolean isContainThirdAuthAppId(String thirdAppId) {
        if (TextUtils.isEmpty(thirdAppId)) {
            return false;
        }

        String thirdAppIds = getInternalStorage(THIRD_AUTH_APP_ID);
        if (TextUtils.isEmpty(thirdAppIds)) {
            return false;
        }

        String known = AesCryptUtils.aesDecrypt(thirdAppIds);
        List<String> appIdList = JsonUtils.parseArray(known, String.class);
        Logger2.logInfo(true, TAG, "isContainThirdAuthAppId ", LogMasker.maskSensitive(thirdAppId));

        // This read takes no lock, so it can see the list from before or after a concurrent add or
        // delete.
        return appIdList != null && appIdList.contains(thirdAppId);
    }

    /***
     * Add a third-party application ID
     *
     * @param thirdAppId Third-party application identification
     */
    public static void addThirdAuthAppId(final String thirdAppId) {
        if (TextUtils.isEmpty(thirdAppId)) {
            return;
        }

        List<String> appIdList;
        synchronized (THIRD_AUTH_APP_ID_LIST_LOCK) {
            String thirdAppIds = getInternalStorage(THIRD_AUTH_APP_ID);
            if (!TextUtils.isEmpty(thirdAppIds)) {
                String known = AesCryptUtils.aesDecrypt(thirdAppIds);
                appIdList = JsonUtils.parseArray(known, String.class);
            } else {
                appIdList = new ArrayList<>();
            }

            // Adding the same ID twice keeps a single copy.
            if (!appIdList.contains(thirdAppId)) {
                appIdList.add(thirdAppId);
            }

            Logger2.logInfo(true, TAG, "addThirdAuthAppId ", LogMasker.maskSensitive(thirdAppId));

            setInternalStorage(THIRD_AUTH_APP_ID, AesCryptUtils.aesEncrypt(JsonUtils.toJsonString(appIdList)));
        }
    }

    /**
     * Gets the default UUID, creating and storing one when absent
     */
    public static String getDefaultUuid() {
        String defaultUuid = DataBaseApi.getInternalStorage(DEFAULT_UUID);
        // The first call creates a random UUID and stores it; later calls return the same value
        // until DEFAULT_UUID is cleared in clearKeyData.
        if (TextUtils.isEmpty(defaultUuid)) {
            defaultUuid = UUID.randomUUID().toString();
            DataBaseApi.setInternalStorage(DEFAULT_UUID, defaultUuid);
        }
        return defaultUuid;
    }

    /**
     * Stores the push token encrypted
     */
    public static void putPushToken(String pushTokens) {
        if (TextUtils.isEmpty(pushTokens)) {
            setInternalStorage(PUSH_TOKEN, "");
        } else {
            setInternalStorage(PUSH_TOKEN, AesCryptUtils.aesEncrypt(pushTokens));
        }
    }

    /**
     * Gets the push token; the stored value is returned when it cannot be decrypted
     *
     * @return pushTokens
     */
    public static String getPushToken() {
        String storedTokens = getInternalStorage(PUSH_TOKEN);
        String decrypt = AesCryptUtils.aesDecrypt(storedTokens);
        // When decryption gives null, the stored text itself is returned. A value stored
        // unencrypted, or the empty string used for clearing, is still readable this way.
        return (decrypt != null) ? decrypt : storedTokens;
    }
}
