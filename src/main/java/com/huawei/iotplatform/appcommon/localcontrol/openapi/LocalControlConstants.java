/*
 * Integer result codes and string map keys shared by the local control API, grouped as nested
 * classes. Common codes sit near zero or in the 9000s, while the Scan, Control and Auth groups use
 * the 9100s, 9200s and 9300s, so one callback code names its operation. Param holds the keys that
 * callers put in the request maps given to startScan and sendCommand.
 */
package com.huawei.iotplatform.appcommon.localcontrol.openapi;

/**
 * Holds only constants, so changing a value changes what callers receive or must send.
 */
public class LocalControlConstants {

    public static final int HICHAIN_WIFI_DEVICE_VERSION = 3;

    /**
     * Success is zero and the generic failures are negative; errors specific to an operation are
     * positive.
     */
    public static final int COMMON_SUCCESS = 0;

    public static final int COMMON_FAILED = -1;

    public static final int COMMON_TIMEOUT = -2;

    public static final int COMMON_UNKNOWN_ERROR = 9000;

    public static final int COMMON_AT_ERROR = 9001;

    public static final int COMMON_HOME_ID_ERROR = 9002;

    /**
     * startScan reports FAILED for a null params map, an old Android version, a missing scanner or
     * sockets that are not ready, and SCAN_ID together with the list holding the new scan id.
     */
    public static final class Scan {
        /**
         * 参数错误
         */
        public static final int PARA_ERROR = 9100;
        /**
         * 发现新的设备
         */
        public static final int NEW_DEVICE = 9101;
        /**
         * 超时
         */
        public static final int TIMEOUT = 9102;
        /**
         ** 启动扫描失败
         */
        public static final int FAILED = 9103;
        /**
         * scan id
         */
        public static final int SCAN_ID = 9104;
    }

    /**
     * refreshDeviceAuthInfo reports this group's PARA_ERROR when it is given an empty device id.
     */
    public static final class Control {
        /**
         * 参数错误
         */
        public static final int PARA_ERROR = 9200;
        /**
         * 设备控制秘钥不再有效或未对齐
         */
        public static final int AUTHCODE_ERROR = 9201;
        /**
         * 设备不支持安全会话
         */
        public static final int SESSION_ERROR = 9202;
        /**
         * 控制超时
         */
        public static final int TIMEOUT = 9203;
        /**
         * 设备正在执行控制命令
         */
        public static final int CONTROLING = 9204;
        /**
         * 控制失败
         */
        public static final int FAILED = 9205;
        /**
         * 设备状态正在重试
         */
        public static final int RETRYING = 9206;

        /**
         * A string kept next to the control codes rather than a code of its own.
         */
        public static final String SID_DEVICE_INFO = "devDataInfo";
    }

    /**
     * Auth codes are 9300 to 9303 and do not overlap with the Control codes that have the same
     * names.
     */
    public static final class Auth {
        /**
         * 参数错误
         */
        public static final int PARA_ERROR = 9300;
        /**
         * 设备控制秘钥不再有效或未对齐
         */
        public static final int AUTHCODE_ERROR = 9301;
        /**
         * 设备不支持安全会话
         */
        public static final int SESSION_ERROR = 9302;
        /**
         * 本地无此设备
         */
        public static final int NO_DEVICE = 9303;
    }

    /**
     * Keys and values for the maps passed into the API.
     */
    public static final class Param {

        /**
         * startScan falls back to this type when the map has no String under TYPE_FIELD_NAME.
         */
        public static final String HILINK = "type_HiLink";

        public static final String MSDP = "type_msdp";

        /**
         * 消息中type字段的key名
         */
        public static final String TYPE_FIELD_NAME = "type";

        /**
         * 是否同时以单播方式搜索当前WiFi下已配网的设备
         */
        public static final String SUPPORT_UNICAST = "is_need_support_unicast";

        /**
         * deviceId
         */
        public static final String DEVICE_ID = "deviceId";

        /**
         * 服务Id
         */
        public static final String SERVICE_ID = "serviceId";

        /**
         * 命令类型
         */
        public static final String COMMAND_TYPE = "commandType";

        /**
         * 数据
         */
        public static final String KEY_DATA = "data";

        /**
         * 协议
         */
        public static final String PROTOCOL = "protocol";

        /**
         * 设备IP地址
         */
        public static final String DEVICE_IP = "deviceIp";

        /**
         * 扫描间隔
         */
        public static final String SCAN_INTERVAL = "scan_interval";

        /**
         * Map keys for scan and control settings; they are plain strings, and whatever reads them
         * is not in this file.
         */
        public static final String SCAN_TIMES = "scan_times";

        public static final String CONTROL_MAX_RETRY = "control_retry_times";

        public static final String CONTROL_TIMEOUT = "control_timeout";

        /**
         * 目标设备类型
         */
        public static final String KEY_PLUGIN = "plugin";

        /**
         * 当前用户的uuid
         */
        public static final String KEY_UUID = "uuid";

    }
}
