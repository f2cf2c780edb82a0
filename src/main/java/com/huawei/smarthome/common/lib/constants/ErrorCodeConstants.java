package com.huawei.smarthome.common.lib.constants;

/**
 * 错误码常量类
 *
 */
public class ErrorCodeConstants {

    /**
     * 添加设备失败 TAG
     */
    public static final String TAG_DEVICE_REGISTER = "DEVICE_REGISTER_ERROR errorCode ";

    /**
     * 设备配网失败 TAG
     */
    public static final String TAG_DEVICE_CONFIG_NETWORK = "DEVICE_CONFIG_NETWORK errorCode ";

    /**
     * 普通APP端获取家庭ID失败
     */
    public static final int APP_DEVICE_REGISTER_GET_HOME_ID_FAIL = 10002006;

    /**
     * 云端设备验证码获取失败
     */
    public static final int CLOUD_DEVICE_REGISTER_GET_CODE_FAIL = 30002000;

    /**
     * 网关获取agent注册失败
     */
    public static final int GW_DEVICE_REGISTER_AGENT_REG_FAIL = 20002000;

    /**
     * 网关验证码无应答
     */
    public static final int GW_DEVICE_REGISTER_VERIFY_CODE_GW_NO_ACK = 20002001;

    /**
     * 网关验证码不正确
     */
    public static final int GW_DEVICE_REGISTER_VERIFY_CODE_GW_ERROR = 20002002;

    /**
     * 设备端未发送CRC应答
     */
    public static final int DEVICE_CONFIG_NETWORK_NO_SEND_CRC_ACK = 40001001;

    /**
     * APP UDP接收异常
     */
    public static final int APP_DEVICE_NETWORK_UDP_RECEIVE_ERROR = 10001003;

    /**
     * 获取当前连接路由器网络的SSID为空
     */
    public static final int GW_DEVICE_NETWORK_GET_ROUTER_SSID_FAIL = 20001000;

    /**
     * DEVICE端配网创建SESSION无应答
     */
    public static final int DEVICE_REGISTER_CREATE_SESSION_NO_ACK = 40002000;

    /**
     * DEVICE 写入验证码，无应答
     */
    public static final int DEVICE_REGISTER_WRITE_VERIFY_CODE_NO_ACK = 40002002;

    /**
     * DEVICE 创建SESSION，ACK不正确
     */
    public static final int DEVICE_REGISTER_CREATE_SESSION_ACK_ERROR = 40002001;

    /**
     * DEVICE 写入验证码，ACK不正确
     */
    public static final int DEVICE_REGISTER_WRITE_CODE_ACK_ERROR = 40002003;

}
