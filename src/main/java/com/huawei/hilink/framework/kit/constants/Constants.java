/*
 * Collects shared constants: the empty string, on and off values as ints and strings, maximum
 * lengths for ids, names, tokens and UUIDs, role ids, language tags, screen-width breakpoints and
 * sensitive-data sid names. TIME_FORMAT_STYLE is a regular expression for a compact UTC timestamp.
 * It takes a four-digit year, a month 01 to 12, a day, a literal T, an hour 00 to 23, minutes and
 * seconds 00 to 59, and a closing Z. The nested Capability class holds capability state codes,
 * from -1 for init to 1 for enabled, with IS_CAP_SUPPORT_APP set to false. DeviceStatus holds the
 * online and offline status strings.
 */
package com.huawei.hilink.framework.kit.constants;

/**
 * 常量类
 *
 */
public class Constants {
    /**
     * 空字符串
     */
    public static final String EMPTY_STRING = "";

    /**
     * 最多支持转移的设备数
     */
    public static final int MAX_SUPPORT_TRANSFER_DEVICES = 100;

    /**
     * 状态关闭
     */
    public static final int STATUS_OFF = 0;

    /**
     * 状态打开
     */
    public static final int STATUS_ON = 1;

    /**
     * 关闭
     */
    public static final String OFF = "0";

    /**
     * 打开
     */
    public static final String ON = "1";

    /**
     * 无效index
     */
    public static final int INVALID_INDEX = -1;

    /**
     * 家庭id最大长度
     */
    public static final int HOME_ID_MAX_LENGTH = 40;

    /**
     * 房间id最大长度
     */
    public static final int ROOM_ID_MAX_LENGTH = 40;

    /**
     * 产品id最大长度
     */
    public static final int PRODUCT_ID_MAX_LENGTH = 32;

    /**
     * 设备ID最大长度
     */
    public static final int DEVICE_ID_MAX_LENGTH = 40;

    /**
     * 服务id最大长度
     */
    public static final int SERVICE_ID_MAX_LENGTH = 128;

    /**
     * 用户ID最大长度
     */
    public static final int USER_ID_MAX_LENGTH = 40;

    /**
     * 成员ID最大长度
     */
    public static final int MEMBER_ID_MAX_LENGTH = 40;

    /**
     * 注册名字最大长度
     */
    public static final int REGISTER_NAME_MAX_LENGTH = 128;

    /**
     * 设备名字最大长度
     */
    public static final int DEVICE_NAME_MAX_LENGTH = 64;

    /**
     * 房间名字最大长度
     */
    public static final int ROOM_NAME_MAX_LENGTH = 18;

    /**
     * mac地址最大长度
     */
    public static final int MAC_MAX_LENGTH = 64;

    /**
     * 手机设备Id最大长度
     */
    public static final int PHONE_ID_MAX_LENGTH = 64;

    /**
     * 扫描器ID最大长度
     */
    public static final int SCANNER_ID_MAX_LENGTH = 40;

    /**
     * token最大长度
     */
    public static final int TOKEN_MAX_LENGTH = 260;

    /**
     * 业主角色id
     */
    public static final String ROLE_OWNER = "owner";

    /**
     * 家庭成员角色id
     */
    public static final String ROLE_FAMILY = "family";

    /**
     * 规则ID最大长度
     */
    public static final int RULE_ID_MAX_LENGTH = 40;

    /**
     * 业主name字段最大长度
     */
    public static final int OWNER_NAME_MAX_LENGTH = 256;

    /**
     * 公钥id最大长度
     */
    public static final int PUBLIC_KEY_ID_MAX_LENGTH = 40;

    /**
     * 请求成功响应码
     */
    public static final int HTTP_REQUEST_SUCCESS = 200;

    /**
     * serviceUUID 字段最大长度
     */
    public static final int SERVICE_UUID_MAX_LENGTH = 128;

    /**
     * characteristicUUID字段最大长度
     */
    public static final int CHARACTERISTIC_UUID_MAX_LENGTH = 128;

    /**
     * 功能事件中：函数执行失败
     */
    public static final String FUNCTION_ON_FAILURE = "onFailure";

    /**
     * puuid 键
     */
    public static final String KEY_PUUID = "puuid";

    /**
     * 4栅格屏幕宽度
     */
    public static final int FOUR_GRID_SCREEN_WIDTH = 360;

    /**
     * 8栅格屏幕宽度
     */
    public static final int EIGHT_GRID_SCREEN_WIDTH = 600;

    /**
     * 铺满屏幕宽度
     */
    public static final int SPREAD_SCREEN_WIDTH = 448;

    /**
     * true字符串
     */
    public static final String TRUE = "true";

    /**
     * false字符串
     */
    public static final String FALSE = "false";

    /**
     * Has the same text as OFF, so an equals check against either constant accepts the same input.
     */
    public static final String ZERO_STRING = "0";

    /**
     * error信息 固定字段
     */
    public static final String MSG_ERROR = "Error";

    /**
     * normal信息 固定字段
     */
    public static final String MSG_OK = "OK";

    /**
     * 换行符
     */
    public static final String NEW_LINE = System.lineSeparator();

    /**
     * hashcode 常量值
     */
    public static final int HASHCODE_CONSTANTS_INT = 31;

    /**
     * 常量0
     */
    public static final int CONSTANT_ZERO = 0;

    /**
     * UTF-8 字符集
     */
    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * 默认容量
     */
    public static final int DEFAULT_CAPACITY = 10;

    /**
     * ArrayList 初始容量
     */
    public static final int ARRAY_LIST_INITIAL_CAPACITY = 10;

    /**
     * long 类型  0
     */
    public static final long LONG_ZERO = 0L;

    /**
     * 默认初始值
     */
    public static final int DEFAULT_INIT_VALUE = 0;

    /**
     * map长度
     */
    public static final int MAP_DEFAULT_INITIAL_CAPACITY = 16;

    /**
     * 中文标志
     */
    public static final String CHINESE = "zh";

    /**
     * 英文标志
     */
    public static final String ENGLISH_LANGUAGE = "en-UK";

    /**
     * 中文的标志
     */
    public static final String CHINESE_LANGUAGE = "zh-CN";

    /**
     * ug-CN
     */
    public static final String LANGUAGE_UG_CN = "ug-CN";

    /**
     * bo
     */
    public static final String TIBETAN_LANGUAGE = "bo";

    /**
     * 对话框边距
     */
    public static final int DIALOG_MARGIN = 8;

    /**
     * 正则表达式判断时间
     */
    public static final String TIME_FORMAT_STYLE = "^\\d{4}([0][1-9]|(1[0-2]))([1-9]|([012]\\d)|(3[01]))"
        + "[T](([0-1]{1}[0-9]{1})|([2]{1}[0-3]{1}))([0-5]{1}[0-9]{1})(([0-5]{1}[0-9]{1}))[Z]$";

    /**
     * e2econtrol 类型
     */
    public static final String E2E_CONTROL_TYPE = "deviceType";

    /**
     * 敏感数据sid：speke
     */
    public static final String VALUE_SENSITIVE_SID_SPEKE = "speke";

    /**
     * 敏感数据sid：e2eData
     */
    public static final String VALUE_SENSITIVE_SID_CONTROL = "e2eData";

    /**
     * 敏感数据sid：sts
     */
    public static final String VALUE_SENSITIVE_SID_STS = "sts";

    /**
     * 设备类型id 键
     */
    public static final String DEVICE_TYPE_ID = "deviceTypeId";

    /**
     * 智能音箱设备类型
     */
    public static final String DEVICE_TYPE_SMART_SPEAKER = "00A";

    /**
     * 属性 1
     */
    public static final int DEFAULT_INT_ONE = 1;

    /**
     * 属性 2
     */
    public static final int DEFAULT_INT_TWO = 2;

    /**
     * 属性 3
     */
    public static final int DEFAULT_INT_THREE = 3;

    /**
     * 属性 4
     */
    public static final int DEFAULT_INT_FOUR = 4;

    /**
     * 属性 5
     */
    public static final int DEFAULT_INT_FIVE = 5;

    /**
     * 属性 6
     */
    public static final int DEFAULT_INT_SIX = 6;

    /**
     * 属性 7
     */
    public static final int DEFAULT_INT_SEVEN = 7;

    /**
     * 属性 8
     */
    public static final int DEFAULT_INT_EIGHT = 8;

    /**
     * 属性0
     */
    public static final int DEFAULT_INT_ZERO = 0;

    /**
     * 属性-1
     */
    public static final int DEFAULT_INT_NEGATIVE_ONE = -1;

    /**
     * 默认cookie
     */
    public static final int DEFAULT_COOKIE = 1;

    /**
     * 云端协商
     */
    public static final String NEGOTIATION = "negotiation";

    /**
     * 加号字符串
     */
    public static final String ADD_STRING = "+";

    /**
     * 能力定义
     */
    public static class Capability {
        /**
         * IS_CAP_SUPPORT_APP-true:能力支持并生效; false:业务功能支持但能力不支持
         */
        public static final boolean IS_CAP_SUPPORT_APP = false;

        /**
         * CAP_INIT
         */
        public static final int CAP_INIT = -1;

        /**
         * CAP_DISABLE
         */
        public static final int CAP_DISABLE = 0;

        /**
         * CAP_ENABLE  启用
         */
        public static final int CAP_ENABLE = 1;

        /**
         * CAP_VENDOR_DEFAULT
         */
        public static final String CAP_VENDOR_DEFAULT = "HUAWEI";

        /**
         * 能力版本
         */
        public static final String CAP_VERSION = "1.1";
    }

    /**
     * 设备状态
     */
    public static class DeviceStatus {
        /**
         * online
         */
        public static final String ONLINE = "online";

        /**
         * offline
         */
        public static final String OFFLINE = "offline";
    }
}
