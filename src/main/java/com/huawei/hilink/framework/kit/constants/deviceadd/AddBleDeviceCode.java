package com.huawei.hilink.framework.kit.constants.deviceadd;

/**
 * BLE扫描添加设备的返回码定义
 */
public class AddBleDeviceCode {
    /**
     * 状态码基数
     */
    public static final int DEVICE_ADD_STATUS_BASE = 1000;

    /**
     * 连接设备超时
     */
    public static final int DEVICE_ADD_CONNECT_TIME_OUT = 1001;

    /**
     * 连接设备失败
     */
    public static final int DEVICE_ADD_CONNECT_FAIL = 1002;

    /**
     * 协商密钥失败
     */
    public static final int DEVICE_ADD_CONNECT_SPEKE_FAIL = 1003;

    /**
     * BLE初始化失败
     */
    public static final int DEVICE_ADD_CONNECT_BLE_INIT_FAIL = 1004;

    /**
     * 参数错误
     */
    public static final int DEVICE_ADD_CONNECT_PARA_ERROR = 1005;

    /**
     * 配置网络超时
     */
    public static final int DEVICE_ADD_CONFIG_TIME_OUT = 1006;

    /**
     * 配网成功
     */
    public static final int DEVICE_ADD_CONNECT_SUCCESS = 1007;

    /**
     * 设备协商密钥成功
     */
    public static final int DEVICE_ADD_CONNECT_SPEKE_SUCCESS = 1008;

    /**
     * 获取验证码成功
     */
    public static final int DEVICE_ADD_GET_VERIFY_CODE_SUCCESS = 1009;

    /**
     * 发送数据成功
     */
    public static final int DEVICE_ADD_SEND_MESSAGE_SUCCESS = 1010;

    /**
     * 发送数据失败
     */
    public static final int DEVICE_ADD_SEND_MESSAGE_FAIL = 1011;

    /**
     * wifi连接中
     */
    public static final int DEVICE_ADD_REPORT_WIFI_CONNECTING = 1012;

    /**
     * wifi连接成功
     */
    public static final int DEVICE_ADD_REPORT_WIFI_CONNECTED = 1013;

    /**
     * 上报wifi密码错误
     */
    public static final int DEVICE_ADD_REPORT_WIFI_PWD_ERROR = 1014;

    /**
     * 上报wifi连接其他错误
     */
    public static final int DEVICE_ADD_REPORT_WIFI_OTHER_ERROR = 1015;

    /**
     * 上报注册iot平台成功
     */
    public static final int DEVICE_ADD_REPORT_IOT_REGISTER_SUCCESS = 1016;

    /**
     * 注册iot平台失败
     */
    public static final int DEVICE_ADD_GET_REGISTER_FAIL = 1017;

    /**
     * 上报蓝牙开始连接设备
     */
    public static final int DEVICE_ADD_START_CONNECT = 1018;
}
