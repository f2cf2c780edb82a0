package com.huawei.smarthome.ble.jsentity;

/**
 * js error codes
 *
 */
public class JsErrorCode {
    /**
     * 成功
     */
    public static final int JS_SUCCESS = 0;

    /**
     * 系统错误
     */
    public static final int JS_SYSTEM_ERROR = 90001;

    /**
     * 设备空间不足
     */
    public static final int JS_NO_SPACE_ACCOUNT = 90003;

    /**
     * 无效API顺序
     */
    public static final int JS_USED_IN_ERROR_LOCATION = 90005;

    /**
     * 连接蓝牙设备失败
     */
    public static final int JS_CONNECT_BLE_DEVICE_FAILED = 90009;

    /**
     * 文件下载失败
     */
    public static final int JS_DOWNLOAD_FAILED = 90011;
}
