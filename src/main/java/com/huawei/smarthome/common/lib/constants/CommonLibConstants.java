/*
 * Gathers shared constants: integer request-type codes, package names and minimum version codes of
 * companion apps, string keys for passing values between screens and storing flags, activity
 * result codes, fault-feedback category codes and device type ids, a default JSON array describing
 * a generic MBB router, and a nested Capability holder. Every member is a static final primitive
 * or string set from a constant expression, so the compiler copies each value into the classes
 * that read it, and a change takes effect only after those classes are recompiled.
 * MBB_COMMON_PRODUCT_ID has the same text as the DeviceId and the icon path prefix inside
 * HISTORY_MBB_DEVICE, so changing one without the others makes them disagree.
 */
package com.huawei.smarthome.common.lib.constants;

/**
 * Common constant
 * 公共常量类
 *
 */
public class CommonLibConstants {
    /**
     * 请求方式信息
     */
    public static final int REQUEST_TYPE_DEFAULT = 3;

    /**
     * HTTP and HTTPS are coded 1 and 2, while REQUEST_TYPE_DEFAULT above is 3. The default is a
     * separate code, not an alias of either one, so a caller holding an int outside 1 to 3 matches
     * none of these constants and must handle that case itself.
     */
    public static final int REQUEST_TYPE_HTTP = 1;

    /**
     * Like the HTTP code, this is a plain int and not an enum. The compiler therefore does not
     * stop an unrelated int from being passed where a request type is expected. For example,
     * RESULT_CODE_MODIFY_DEVICE_LOCATION (10) would compile but match no request type.
     */
    public static final int REQUEST_TYPE_HTTPS = 2;

    /**
     * 智能家居华为健康APP的包名
     */
    public static final String HUAWEI_HEALTHY_PKG_NAME = "com.huawei.health";

    /**
     * 智能家居荣耀快应用的包名
     */
    public static final String HONOR_FAST_APP_PACKAGE_NAME = "com.hihonor.fastapp";

    /**
     * MPS URl信息的key
     */
    public static final String MPS_ROUTER_OBJ = "mps_router_obj";

    /**
     * 华为快应用的包名
     */
    public static final String FAST_APP_PACKAGE_NAME = "com.huawei.fastapp";

    /**
     * 快应用支持的最小版本号
     */
    public static final int FAST_APP_SUPPORTED_MIN_CODE = 10201301;

    /**
     * 智慧助手的包名
     */
    public static final String INTELLIGENT_APP_PACKAGE = "com.huawei.intelligent";

    /**
     * 智慧助手的版本号
     */
    public static final int INTELLIGENT_APP_CODE = 100008304;

    /**
     * 切换家庭
     */
    public static final String CHANGE_HOME = "change_home";

    /**
     * 用户体验标志
     */
    public static final String USER_EXPERIENCE_FLAG = "user_experience_flag";

    /**
     * 设备SN
     */
    public static final String DEVICE_SN = "device_sn";

    /**
     * 设备ID
     */
    public static final String DEVICE_ID = "device_id";

    /**
     * 设备名称
     */
    public static final String DEVICE_NAME = "device_name";

    /**
     * 扫码添加的设备ID
     */
    public static final String SCAN_ADD_DEVICE_ID = "scan_add_deviceid";

    /**
     * 设备BLE链接
     */
    public static final String DEVICE_BLE_URL = "extr_ble_url";

    /**
     * 用户点击时间
     */
    public static final String CURRENT_CLICK_TIME = "current_click_time";

    /**
     * 连接失败帮助
     */
    public static final String CONNECTED_FAILED_HELPER = "connected_failed_helper";

    /**
     * 未发现设备帮助
     */
    public static final String NO_DEVICE_FOUND_HELPER = "no_device_found_helper";

    /**
     * 主机模式
     */
    public static final int HOME_CENTER_FLAG = 1;

    /**
     * 畅联设备ID
     */
    public static final String CURRENT_HILINK_DEVICE_ID = "current_hilink_device_id";

    /**
     * 网关ID
     */
    public static final String CURRENT_GATEWAY_ID = "current_gateway_id";

    /**
     * 网关华为帐号
     */
    public static final String CURRENT_GATEWAY_HW_ACCOUNT = "current_gateway_hw_account";

    /**
     * 二级分隔符
     */
    public static final String SEPARATOR_BOTTOM_SLASH = "_";

    /**
     * 首次引导
     */
    public static final String FIRST_GUIDE = "first_guide";

    /**
     * 跳转帮助中心
     */
    public static final String GO_TO_HELP = "com.huawei.smarthome.local.faq.ui.FaqDetailActivity";

    /**
     * 跳转海外帮助中心
     */
    public static final String OVERSEA_GO_TO_HELP = "com.huawei.smarthome.about.FaqActivity";

    /**
     * 跳转帮助的key
     */
    public static final String GO_TO_HELP_KEY = "goto_help";

    /**
     * History mbb device list info
     * 历史MBB设备型号信息
     */
    public static final String HISTORY_MBB_DEVICE =
            "[{\"DeviceId\": \"XXXM\",\"DeviceModel\": \"BXXX-XXX\",\"DeviceName\": \"Mbb通用路由器\","
            + "\"DeviceNameEn\": \"Mbb Common\",\"DeviceNameSpreading\": \"\",\"DeviceNameSpreadingEn\": "
            + "\"Mbb Common Spreading\",\"DeviceTypeId\": \"061\",\"DeviceTypeName\": \"LTE无线路由器\","
            + "\"DeviceTypeNameEn\": \"LTE CPE\",\"routerScore\": 500,\"ManufacturerFullName\": \"华为技术有限"
            + "公司\",\"ManufacturerFullNameEn\": \"Huawei Technologies Co., Ltd.\",\"ManufacturerId\": "
            + "\"001\",\"ManufacturerName\": \"华为\",\"ManufacturerNameEn\": \"Huawei\",\"desc\": \"\","
            + "\"deviceIcon\": \"XXXM/iconD.png\",\"deviceIcon1\": \"XXXM/iconA.png\",\"deviceSn\": \"\","
            + "\"deviceVersionCode\": \"11\",\"helpDesc\": \"mbb_default/help.html\",\"icon\": \"XXXM/iconB"
            + ".png\",\"mac\": \"\",\"rssi\": 1,\"status\": 0,\"offlineIcon\": \"XXXM/iconE.png\","
            + "\"iconNew\": \"XXXM/iconH.png\",\"onlineIcon\": \"XXXM/iconF.png\",\"category\": \"NOT_SHOW\"}]";

    /**
     * MBB通用路由器产品ID
     */
    public static final String MBB_COMMON_PRODUCT_ID = "XXXM";

    /**
     * This is a constant true, so every branch that tests it is decided at compile time and the
     * other branch is dead code in each reader. Setting it to false only takes effect in classes
     * that are recompiled afterwards. A reader compiled earlier keeps the inlined true, so a
     * partial rebuild can leave parts of the app disagreeing about history router support.
     */
    public static final boolean IS_SUPPORT_HISTORY_ROUTER = true;

    /**
     * Key text for the flag recording whether an initial connection check is needed. As with most
     * keys here, the string is the constant name in lower case. Keys must be compared with equals.
     * Literals like this one are interned, so == happens to hold between two literals, but a
     * string built at run time or read back from storage is a distinct object and == would fail.
     */
    public static final String IS_NEED_INIT_CHECK_CONNECT = "is_need_init_check_connect";

    /**
     * 联机需要登陆
     */
    public static final String TRANSFER_IS_NEED_LOGIN_FLAG = "is_need_login";

    /**
     * 离线控制设备ID
     */
    public static final String KEY_DEVICE_ID_FLAG = "device_offline_ctrl_id";

    /**
     * 是否来自HiLink添加引导
     */
    public static final String IS_FROM_HILINK_ADD_GUIDE_MANAGER = "is_from_hilinkguideaddmanager";

    /**
     * 是否需要开启多控
     */
    public static final String IS_NEED_OPEN_MULTI_CONTROL = "isNeedOpenMultiControl";

    /**
     * 室外CPE域名
     */
    public static final String TRANSFER_OUTDOOR_CPE_DOMAIN_FLAG = "domain";

    /**
     * 室外CPE会话
     */
    public static final String TRANSFER_OUTDOOR_CPE_SESSION_FLAG = "session";

    /**
     * 室外CPE令牌
     */
    public static final String TRANSFER_OUTDOOR_CPE_TOKEN_FLAG = "token";

    /**
     * 扫码添加的设备类型ID
     */
    public static final String SCAN_ADD_DEVICE_TYPE_ID = "scan_add_deviceTypeId";

    /**
     * 扫码添加的设备SN
     */
    public static final String SCAN_ADD_DEVICE_SN = "scan_add_devicesn";

    /**
     * 设备是否来自快捷方式
     */
    public static final String DEVICE_FROM_SHORTCUT_OR_NOT = "device_from_short_cut_or_not";

    /**
     * 设备位置名称
     */
    public static final String NEW_DEVICE_LOCATION_NAME_FLAG = "device_location_name";

    /**
     * 家庭壁纸信息
     */
    public static final String TRANSFER_HOME_WALLPAPER = "transfer_HomeWallpaper_info_flag";

    /**
     * 请求结果码
     */
    public static final int RESULT_CODE_MODIFY_DEVICE_LOCATION = 10;

    /**
     * 请求结果码
     */
    public static final int RESULT_CODE_MODIFY_DEVICE_SETTING_INFO = 20;

    /**
     * 请求结果码
     */
    public static final int RESULT_CODE_DELETE_DEVICE = 21;

    /**
     * 修改设备设置信息
     */
    public static final String KEY_MODIFY_DEVICE_SETTING_INFO = "key_modify_device_setting_info";

    /**
     * 删除设备标志
     */
    public static final String KEY_DELETE_DEVICE_FLAG = "key_delete_device_flag";

    /**
     * 存入当前控制设备的ID
     */
    public static final String KEY_DEVICE_CONTROL_TIME_OUT_DEVICE_ID = "key_device_control_time_out_device_id";

    /**
     * DeviceDataReportAbnormal
     */
    public static final String DEVICE_DATA_REPORT_ABNORMAL = "DeviceDataReportAbnormal";

    /**
     * 详情页来源
     */
    public static final String WHERE_TO_DETAIL = "whereToDetail";

    /**
     * CONFIG_FAILED_TO_DETAIL
     */
    public static final String CONFIG_FAILED_TO_DETAIL = "configFailed";

    /**
     * SCAN_DEVICE_TO_DETAIL
     */
    public static final String SCAN_DEVICE_TO_DETAIL = "scanDevice";

    /**
     * ADD_DEVICE_TO_DETAIL
     */
    public static final String ADD_DEVICE_TO_DETAIL = "addDevice";

    /**
     * 传递设备信息
     */
    public static final String TRANSFER_DEVICE_INFO_FLAG = "transfer_device_info_flag";

    /**
     * 传递设备延时信息
     */
    public static final String TRANSFER_DEVICE_DELAY_INFO = "transfer_device_delay_info";

    /**
     * 传递设备定时参数信息
     */
    public static final String TRANSFER_DEVICE_TIME_PARAMS_INFO = "transfer_device_time_params_info";

    /**
     * 传递设备定时器信息
     */
    public static final String TRANSFER_DEVICE_TIMER_INFO = "transfer_device_timer_info";

    /**
     * 传递设备单次定时参数信息
     */
    public static final String TRANSFER_DEVICE_SINGLE_TIME_PARAM_INFO = "transfer_device_signle_time_param_info";

    /**
     * 传递控制超时的设备ID
     */
    public static final String TRANSFER_DEVICE_CONTROL_TIME_OUT_DEVICE_ID = "transfer_device_control_time_out_device_id";

    /**
     * 传递设备单次定时信息
     */
    public static final String TRANSFER_DEVICE_SINGLE_TIME_INFO = "transfer_device_signle_time_info";

    /**
     * 传递设备当前状态
     */
    public static final String TRANSFER_DEVICE_CURRENT_STATE = "transfer_device_current_state";

    /**
     * 传递设备profile配置
     */
    public static final String TRANSFER_DEVICE_PROFILE_CONFIG = "transfer_device_profile_config";

    /**
     * 设备的productId
     */
    public static final String KEY_DEVICE_PRODUCT_ID = "key_device_prodid";

    /**
     * 一级问题类型
     */
    public static final String ISSUE_TYPE_FIRST = "1stIssueType";

    /**
     * 二级问题类型
     */
    public static final String ISSUE_TYPE_SECOND = "2stIssueType";

    /**
     * faqErrorCode
     */
    public static final String FAQ_ERROR_CODE = "faqErrorCode";

    /**
     * DEVICE_COMMON_CATEGORY_CODE
     */
    public static final String DEVICE_COMMON_CATEGORY_CODE = "HL-22100001";

    /**
     * router
     */
    public static final String ROUTER_COMMON_CATEGORY_CODE = "HL-20000100";

    /**
     * speaker
     */
    public static final String SPEAKER_COMMON_GATEGORY_CODE = "HL-20000200";

    /**
     * tv
     */
    public static final String TV_COMMON_CATEGORY_CODE = "HL-20000300";

    /**
     * wearable
     */
    public static final String WEAR_COMMON_CATEGORY_CODE = "HL-20000400";

    /**
     * 穿戴设备类型ID
     */
    public static final String WEAR_DEVICE_TYPE_ID_ONE = "06E";

    /**
     * 穿戴设备类型ID
     */
    public static final String WEAR_DEVICE_TYPE_ID_TWO = "06D";

    /**
     * 通用路由器反馈故障处理
     */
    public static final String FEEDBACK_ROUTER = "router";

    /**
     * 设备故障反馈通用路由器
     */
    public static final String ROUTER_TITLE = "routerTitle";

    /**
     * 设备故障反馈帮助指导
     */
    public static final String ROUTER_GUIDE_URL = "routerGuideUrl";

    /**
     * 路由器设备类型
     */
    public static final String ROUTER_DEVICE_TYPE = "001";

    /**
     * 服务首页故障反馈处理
     */
    public static final String FEEDBACK_PRODUCT = "app";

    /**
     * 音箱故障反馈处理
     */
    public static final String FEEDBACK_SPEAKER = "speaker";

    /**
     * 第三方设备故障反馈处理
     */
    public static final String FEEDBACK_DEVICE = "thirdDevice";

    /**
     * 穿戴设备故障反馈处理
     */
    public static final String FEEDBACK_WEARABLE = "wearable";

    /**
     * PRODUCT_ID
     */
    public static final String PRODUCT_ID = "prodId";


    /**
     * CANNOT_SCAN_DEVICE
     */
    public static final String CANNOT_SCAN_DEVICE = "s0001000001";

    /**
     * OTHER_PHONE_CAN_NOT_SCAN_DEVICE
     */
    public static final String OTHER_PHONE_CAN_NOT_SCAN_DEVICE = "HL-20000021";

    /**
     * wifi connect status
     */
    public static final String WIFI_CONNECT_STATUS = "WIFI_CONNECT_STATUS";

    /**
     * from device add
     */
    public static final String FROM_DEVICE_ADD = "from_device_add";

    /**
     * FINISH_BY_TITLE
     */
    public static final String FINISH_BY_TITLE = "finish_by_title";

    /**
     * IS_NETWORK_CHANGE_ING
     */
    public static final String IS_NETWORK_CHANGE_ING = "IS_NETWORK_CHANGE_ING";

    /**
     * download device profile
     */
    public static final String KEY_DOWNLOAD_DEVICE_PROFILE = "KEY_DOWNLOAD_DEVICE_PROFILE";

    /**
     * download flag
     */
    public static final String KEY_DOWNLOAD_DEVICE_PROFILE_FLAG = "KEY_DOWNLOAD_DEVICE_PROFILE_FLAG";

    /**
     * has refreshed local device
     */
    public static final String HAS_REFRESH_LOCAL_DEVICE = "hasRefreshLocalDevice";

    /**
     * has refreshed local device cipher
     */
    public static final String HAS_REFRESH_LOCAL_DEVICE_CIPHER = "hasRefreshLocalDeviceCipher";

    /**
     * 判断是否刷新国内设备标签
     */
    public static final String HAS_REFRESH_CN_DEVICE_TAGS = "hasRefreshLocalCnDeviceTags";

    /**
     * virtual sub device info
     */
    public static final String VIRTUAL_SUB_DEVICE_INFO = "virtualSubDeviceInfo";

    /**
     * key_leak_permission_go_setting
     */
    public static final String LEAK_PERMISSION_GO_SETTING = "leakPermissionGoSetting";

    /**
     * key_modify_login_password
     */
    public static final String NEED_MODIFY_LOGIN_PWD = "need_modify_login_password";

    /**
     * device_group_guide_dialog_type
     */
    public static final String DEVICE_GROUP_GUIDE_DIALOG_TYPE = "deviceGroupGuideDialogType";

    /**
     * has_shown_device_group_guide_dialog_when_init
     */
    public static final String HAS_SHOWN_DEVICE_GROUP_GUIDE_DIALOG_WHEN_INIT =
        "hasShownDeviceGroupGuideDialogWhenInit";

    /**
     * has_shown_device_group_guide_dialog_after_add_device
     */
    public static final String HAS_SHOWN_DEVICE_GROUP_GUIDE_DIALOG_AFTER_ADD_DEVICE =
        "hasShownDeviceGroupGuideDialogAfterAddDevice";

    /**
     * has checked permissions
     */
    public static final String HAS_OVERSEA_CHECK_PERMISSIONS = "hasCheckPermissions";

    /**
     * need show dialog to next
     */
    public static final String NEED_SHOWN_DIALOG_NEXT = "needShownDialogNext";

    /**
     * permission deny tip has shown
     */
    public static final String PERMISSION_DENY_TIP_HAS_SHOWN = "permission_deny_tip_has_shown";

    /**
     * DEVICE_GROUP_NODE_TYPE
     */
    public static final String DEVICE_GROUP_NODE_TYPE = "GROUP";

    /**
     * show welcome dialog
     */
    public static final String HAS_SHOWN_WELCOME_GUIDE = "hasShownWelcomeGuide";

    /**
     * roomGroupInfo
     */
    public static final String ROOM_GROUP_INFO = "roomGroupInfo";

    /**
     * productGroupInfo
     */
    public static final String PRODUCT_GROUP_INFO = "productGroupInfo";

    /**
     * shared preferences
     */
    public static final String SHARED_PREFERENCES = "sharedPreferences";

    /**
     * need show new feature dialog
     */
    public static final String NEED_SHOWN_NEW_FEATURE_DIALOG = "needShownNewFeatureDialog";

    /**
     * has shown family group new feature dialog
     */
    public static final String HAS_SHOWN_NEW_FEATURE_FAMILY_GROUP = "hasShownNewFeatureFamilyGroup";

    /**
     * 设备pin码位数
     */
    public static final int DEVICE_PIN_NUM_COUNT = 8;

    /**
     * 默认pin码类型
     */
    public static final int DEVICE_PIN_TYPE_DEFAULT = 0;

    /**
     * 是否显示router异常提示视图
     */
    public static final String IS_SHOW_FEED_ROUTER_VIEW = "isShowFeedRouterView";

    /**
     * air cleaner title size
     */
    public static final int AIRCLEANER_TITLE_SIZE = 24;

    /**
     * 设备连接
     */
    public static final String CONNECTED = "Connected";

    /**
     * 设备数量阈值
     */
    public static final int DEVICE_COUNT_THRESHOLD = 2;

    /**
     * 能力信息
     */
    public static class Capability {
        /**
         * Capability is a static nested class, so its constants are reached as
         * CommonLibConstants.Capability.CAP_VENDOR_DEFAULT without any instance. This default
         * vendor text is a compile-time constant and is inlined into readers the same way as the
         * outer constants.
         */
        public static final String CAP_VENDOR_DEFAULT = "HUAWEI";

        /**
         * The version is held as text, not a number. Ordering versions with String.compareTo would
         * put "1.10" before "1.2", because the characters are compared one at a time and '1' is
         * less than '2'. Any numeric ordering must first split the text on the dot and parse each
         * part.
         */
        public static final String CAP_VERSION = "1.2";
    }
}
