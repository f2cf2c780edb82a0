package com.huawei.hilink.framework.kit.constants.deviceadd;

/**
 * 设备配网进度参考
 * （上报介面模式：01-直连  02-组播 03-软AP）
 */
public class AddDeviceCode {
    /**
     * 上报介面模式：01-直连
     */
    public static final int MULTICAST_MODE = 1;

    /**
     * 上报介面模式：03-软AP
     */
    public static final int HAND_ADD_WIFI_AP_MODE = 3;

    /**
     * 组播mode 组播发送设备wifi热点数据
     */
    public static final int CONFIG_NETWORK_MULTICAST_SENDING = 0x65;

    /**
     * 组播mode 组播接入中
     */
    public static final int CONFIG_NETWORK_MULTICAST_ACCESSING = 0x67;

    /**
     * portal 配置
     */
    public static final int CONFIG_NETWORK_PORTAL_CONFIG = 105;

    /**
     * 组播mode 组播阶段接入wifi结果超时
     */
    public static final int CONFIG_NETWORK_MULTICAST_RECEIVE_TIMEOUT = 0x79;

    /**
     * 组播mode 组播切换到热点
     */
    public static final int CONFIG_NETWORK_MULTICAST_TO_AP = 0xc7;

    /**
     * 热点Mode 创建热点阶段 用户待连接热点
     */
    public static final int CONFIG_NETWORK_AP_CREATE = 0xc9;

    /**
     * 热点创建失败
     */
    public static final int CONFIG_NETWORK_AP_CREATE_FAILED = 0xdd;

    /**
     * 热点模式发送wifi数据。用户连接到设备热点
     */
    public static final int CONFIG_NETWORK_AP_SENDING = 0xca;

    /**
     * 热点 配网阶段重连
     */
    public static final int CONFIG_NETWORK_AP_RECONNECTING = 0xcc;

    /**
     * 热点 配网阶段重连失败
     */
    public static final int CONFIG_NETWORK_AP_RECONNECT_FAILED = 0xdf;

    /**
     * 热点配置等待结果阶段 接入结果接收超时
     */
    public static final int CONFIG_NETWORK_AP_RECEIVE_TIMEOUT = 0xde;

    /**
     * 热点模式配网结果通过coap服务器 查询接入结果 coap扫描
     */
    public static final int CONFIG_NETWORK_AP_COAP_SCANNING = 0xce;

    /**
     * 软AP coap扫描通过
     */
    public static final int CONFIG_NETWORK_AP_COAP_SCAN_OK = 0xcf;

    /**
     * 热点模式配网连接模式 正在配网网络初始化
     */
    public static final int CONFIG_NETWORK_AP_NETWORK_INITIALIZING = 0xd0;

    /**
     * 热点模式配网失败，param error
     */
    public static final int CONFIG_NETWORK_AP_FAILURE_PARAM_ERROR = 0x12d;

    /**
     * 热点模式配网失败，get register fail
     */
    public static final int CONFIG_NETWORK_AP_FAILURE_GET_REGISTER_FAIL = 0x12e;

    /**
     * 热点模式配网失败，Connect device fail
     */
    public static final int CONFIG_NETWORK_AP_FAILURE_CONNECT_DEVICE_FAIL = 0x12f;

    /**
     * 热点模式配网失败，timeout
     */
    public static final int CONFIG_NETWORK_AP_FAILURE_TIMEOUT = 0x130;

    /**
     * 热点模式配网失败，pin error pin码错误
     */
    public static final int CONFIG_NETWORK_AP_FAILURE_PIN_ERROR = 0x131;

    /**
     * 热点模式配网失败，certificate error 证书错误
     */
    public static final int CONFIG_NETWORK_AP_FAILURE_CERTIFICATE_ERROR = 0x132;

    /**
     * 获取设备注册成功
     */
    public static final int CONFIG_NETWORK_AP_DEVICE_GET_REGISTER = 0xe2;

    /**
     * 上报设备连接网络。发送wifi信息到设备
     */
    public static final int CONFIG_NETWORK_AP_DEVICE_SEND_TO_DEVICE = 0xe3;

    /**
     * 上报设备连接网络。设备连接接入点网络
     */
    public static final int CONFIG_NETWORK_AP_DEVICE_CONNECT_NETWORK = 0xe4;

    /**
     * 上报设备连接网络成功
     */
    public static final int CONFIG_NETWORK_DEVICE_CONNECT_NETWORK_SUCCESS = 0xe5;

    /**
     * 上报获取验证码成功
     */
    public static final int CONFIG_NETWORK_AP_GET_VERIFY_CODE_SUCCESS = 0xe6;

    /**
     * 设备返回 device work state password error
     */
    public static final int CONFIG_NETWORK_DEVICE_WORK_STATUS_PASSWORD_ERROR = 0x1f5;

    /**
     * 设备返回 device work state timeout
     */
    public static final int CONFIG_NETWORK_DEVICE_WORK_STATUS_TIMEOUT = 0x1f6;

    /**
     * 设备返回 device work state scan success
     */
    public static final int CONFIG_NETWORK_DEVICE_WORK_STATUS_SCAN_SUCCESS = 0x1f8;

    /**
     * 设备返回 device work state scan failed
     */
    public static final int CONFIG_NETWORK_DEVICE_WORK_STATUS_SCAN_FAILED = 0x1f9;

    /**
     * 添加设备资源被占用
     */
    public static final int DEVICE_ADD_RESOURCES_BE_OCCUPIED = 601;

    /**
     * 证书无效
     */
    public static final String ADD_DEVICE_CERTIFICATE_INVALID = "19";

    /**
     * 证书过期
     */
    public static final String ADD_DEVICE_CERTIFICATE_EXPIRED = "20";

    /**
     * 上报引导界面开始配网
     */
    public static final int ADD_SPEAKER_DEVICE_PROGRESS_START = 1;

    /**
     * 开始连接wifi
     */
    public static final int ADD_SPEAKER_DEVICE_START_CONNECT_WIFI = 40;

    /**
     * 连接wifi成功
     */
    public static final int ADD_SPEAKER_DEVICE_CONNECT_WIFI_SUCCESS = 50;

    /**
     * 在智能家居云注册成功
     */
    public static final int ADD_SPEAKER_DEVICE_SUCCESS_ON_SMART_HOME_CLOUD = 80;

    /**
     * 音响配网成功的标记
     */
    public static final int ADD_SPEAKER_DEVICE_SUCCESS = 100;

    /**
     * 无路由模式 未获取到设备注册报文
     */
    public static final int ADD_NO_ROUTER_DEVICE_REGISTER_ERROR = 1000;

    /**
     * 无路由模式 手机连接设备热点失败
     */
    public static final int ADD_NO_ROUTER_DEVICE_CONNECT_DEVICE_ERROR = 1001;

    /**
     * 无路由模式_用户未进行扫码确认
     */
    public static final int ADD_NO_ROUTER_USER_NO_CONFIRM = 1002;

    /**
     * 无路由模式_设备错误
     */
    public static final int ADD_NO_ROUTER_DEVICE_ERROR = 1003;

    /**
     * 获取verify_code失败
     */
    public static final int ADD_DEVICE_GET_VERIFYCODE_FAILED = 500002;

    /**
     * 向设备写verify_code失败
     */
    public static final int ADD_DEVICE_WRITE_VERIFYCODE_FAILED = 500001;

    /**
     * 创建会话密钥失败
     */
    public static final int ADD_DEVICE_CREATE_SESSION_CODE_FAILED = 500003;

    /**
     * 路由器向设备写入verify_code失败
     */
    public static final int ADD_DEVICE_ROUTER_WRITE_VERIFY_CODE_FAILED = 500007;

    /**
     * 设备注册超时
     */
    public static final int ADD_DEVICE_REGISTER_TIMEOUT = 500004;

    /**
     * 配网失败
     */
    public static final int ADD_DEVICE_NET_CONFIG_FAILED = 500005;

    /**
     * PIN码错误
     */
    public static final int ADD_DEVICE_PIN_CODE_ERROR_FAILED = 500006;

    /**
     * 设备接收报文成功但热点配网失败
     */
    public static final int DEVICE_RECEIVE_PACKET_SUCCESS_CONFIG_NETWORK_AP_FAILURE_HIVIEW = 307;

    /**
     * 创建会话成功
     */
    public static final int DEVICE_REGISTER_STATUS_CREATE_SESSION_SUCCESS = 231;

    /**
     * 写入验证码成功
     */
    public static final int DEVICE_REGISTER_STATUS_WRITE_VERIFY_CODE_SUCCESS = 232;

    /**
     * 软AP模式设备接收报文失败
     */
    public static final int SOFT_AP_DEVICE_RECEIVE_PACKAGE_FAILED_HIVIEW = 309;

    /**
     * 软AP模式连接设备热点获取IP失败
     */
    public static final int SOFT_AP_DEVICE_CONNECT_GET_IP_FAILED_HIVIEW = 308;
}
