/*
 * Integer result and progress codes for the device-add flow, grouped by leading digit: 10000 and
 * 10001 for network configuration, 20000 to 20007 for registration, 30000 for the access token and
 * 40000 to 40005 for progress steps. All values differ, so each code maps to one outcome. As
 * static final ints they are inlined into callers at compile time, so changing a value needs those
 * callers rebuilt.
 */
package com.huawei.iotplatform.appcommon.deviceadd.openapi;

public class Constants {

    public static final int DEVICEADD_ACCESSTOKEN_INVILID = 30000;

    public static final int DEVICEADD_ALREADY_CHECK_NETWORK = 40005;

    public static final int DEVICEADD_ALREADY_FIND_DEVICE = 40000;

    public static final int DEVICEADD_DEVICE_REGISTER_CREATE_SESSION_FAILED = 20004;

    public static final int DEVICEADD_DEVICE_REGISTER_FAILED = 20001;

    public static final int DEVICEADD_DEVICE_REGISTER_GET_VERIFY_CODE_FAILED = 20002;

    public static final int DEVICEADD_DEVICE_REGISTER_GET_VERIFY_CODE_SUCCESS = 20003;

    public static final int DEVICEADD_DEVICE_REGISTER_POST_VERIFY_CODE_FAILED = 20005;

    public static final int DEVICEADD_DEVICE_REGISTER_POST_VERIFY_CODE_SUCCESS = 20006;

    public static final int DEVICEADD_DEVICE_REGISTER_SUCCESS = 20000;

    public static final int DEVICEADD_DEVICE_REGISTER_TIMEOUT_FAILED = 20007;

    public static final int DEVICEADD_NETWORK_CONFIG_FAILED = 10001;

    public static final int DEVICEADD_NETWORK_CONFIG_SUCCESS = 10000;

    public static final int DEVICEADD_START_SOFTAP_NETWORK_CONFIG = 40001;

    public static final int DEVICEADD_START_SOFTAP_NETWORK_CONFIG_HILINK = 40004;

    public static final int DEVICEADD_WIFIAP_REGISTER_BY_APP = 40003;

    public static final int DEVICEADD_WIFIAP_REGISTER_BY_HIROUTER = 40002;
}
