/*
 * Holds the shared key names, flag values, state codes, progress bounds, timeouts and analytics
 * field names used by the stereo feature. All members are public static final constant
 * expressions, so other compiled classes inline their values and only see a changed value after
 * they are recompiled. StereoInfo.toString uses PRIMARY_DEVICE_ID, PARAM_CHANNEL_MODE and DEV_TYPE
 * as its JSON keys.
 */
package com.huawei.smarthome.content.speaker.stereo.util;

/**
 * 立体声常量属性类
 *
 */
public class StereoConstant {
    /**
     * 默认创建立体声不成功的状态
     */
    public static final int DEFAULT_CREATE_STATE = -1;

    /**
     * 默认创建立体声成功的状态
     */
    public static final int SUCCESS_CREATE_STATE = 0;

    /**
     * xinDevId
     */
    public static final String XIN_DEV_ID = "xinDevId";

    /**
     * 立体声模式
     */
    public static final String STEREO_DEVICE_MODE = "stereoMode";

    /**
     * 设备ID
     */
    public static final String DEVICE_ID_KEY = "deviceID";

    /**
     * 属性值的key
     */
    public static final String VALUE_KEY = "value";

    /**
     * 智能播音key
     */
    public static final String PLAY_SOUND_KEY = "playSound";

    /**
     * type
     */
    public static final String TYPE_KEY = "type";

    /**
     * 从云端获取
     */
    public static final int FROM_CLOUD = 1;

    /**
     * 立体声设备类型
     */
    public static final String DEV_TYPE = "deviceType";

    /**
     * device_skill_capability
     */
    public static final String SKILL_CAPABILITY = "device_skill_capability";

    /**
     * 设备在线
     */
    public static final String DEVICE_ONLINE = "online";

    /**
     * 设备离线
     */
    public static final String DEVICE_OFFLINE = "offline";

    /**
     * IOT设备id
     */
    public static final String IOT_DEVICE_ID = "ioTDeviceID";

    /**
     * IOT设备ids
     */
    public static final String IOT_DEVICE_IDS = "ioTDeviceIDs";

    /**
     * version
     */
    public static final String VERSION_KEY = "version";

    /**
     * changelist
     */
    public static final String CHANGE_KEY = "changeList";

    /**
     * interface
     */
    public static final String INTERFACE_KEY = "interface";

    /**
     * keyNameArray
     */
    public static final String BODY_KEY_NAME = "keyNameArray";

    /**
     * 更新成功
     */
    public static final String UPDATE_SUCCESS = "update success";

    /**
     * 成功信息
     */
    public static final String SUCCESS_MESSAGE = "success";

    /**
     * mqtt
     */
    public static final String MQTT_VALUE = "mqtt";

    /**
     * skill
     */
    public static final String SKILL = "skill";

    /**
     * stereoInfo
     */
    public static final String STEREO_INFO = "stereoInfo";

    /**
     * deviceInfo
     */
    public static final String FLAG_DEVICE = "deviceInfo";

    /**
     * sid
     */
    public static final String FLAG_SID = "sid";

    /**
     * stereo
     */
    public static final String SID_STEREO = "stereo";

    /**
     * StereoDeviceName
     */
    public static final String STEREO_DEVICE_NAME = "stereoName";

    /**
     * isSupportStereoAPVersion
     */
    public static final String IS_SUPPORT_STEREO_AP_VERSION = "isSupportStereoAPVersion";

    /**
     * Stereo
     */
    public static final String SID_STEREO_VALUE = "Stereo";

    public static final String CREATE_STATE = "createState";

    public static final String LINK_STATE_FROM_DEVICE = "linkStateFromDevice";

    /**
     * Request-map keys url, method, headers and body are lower-case strings, while the method
     * values that follow are upper-case HTTP verbs.
     */
    public static final String REQUEST_URL = "url";

    public static final String REQUEST_METHOD = "method";

    public static final String REQUEST_HEADERS = "headers";

    public static final String REQUEST_BODY = "body";

    /**
     * HTTP method names are upper case, as HTTP expects, unlike the lower-case key names above.
     */
    public static final String REQUEST_POST = "POST";

    public static final String REQUEST_GET = "GET";

    public static final String REQUEST_DELETE = "DELETE";

    /**
     * A success code is the string "0", so it must be compared with equals against the code as
     * text, not parsed and compared as an int.
     */
    public static final String REQUEST_SUCCESS_CODE = "0";

    /**
     * Stereo result flags use the opposite convention to REQUEST_SUCCESS_CODE: here "1" means
     * success and "0" failure, so the two must not be swapped when one result is turned into the
     * other.
     */
    public static final String STEREO_RESULT_SUCCESS = "1";

    public static final String STEREO_RESULT_FAIL = "0";

    public static final String STEREO_SOURCE_CONTENT = "1";

    /**
     * Keys for the code, message and payload fields of a response object; the code is held as
     * text, like REQUEST_SUCCESS_CODE.
     */
    public static final String DATA_CODE_KEY = "code";

    public static final String DATA_MSG_KEY = "msg";

    public static final String FLAG_DATA = "data";

    public static final String FLAG_SSID = "SSID";

    public static final String FLAG_NET = "netInfo";

    public static final String FLAG_KEY = "key";

    public static final String FLAG_DEV_ID = "devId";

    public static final String PROD_ID = "proId";

    public static final String EMPTY_STRING = "";

    public static final String FLAG_STEREO_BIND_RESULT = "key_bind_result";

    public static final String FLAG_STEREO_BIND_ACTION = "key_bind_action";

    public static final String FLAG_STEREO_BIND_SOURCE = "key_bind_source";

    // 立体声创建类型 0：创建  1：重建
    public static final String PARAM_CREATE_TYPE = "createType";

    public static final String PARAM_NAME = "name";

    public static final String PARAM_MODE = "mode";

    public static final String PARAM_CHANNEL_MODE = "channelMode";

    public static final String PARAM_PAIRED_DEVICE_ID = "pairedDeviceId";

    /**
     * The wire key is slaveDeviceIds even though the constant and StereoInfo's list speak of
     * secondary devices; changing the string changes the JSON sent or read.
     */
    public static final String PARAM_SECONDARY_DEVICE_IDS = "slaveDeviceIds";

    /**
     * StereoInfo.toString writes the master device id under this same key.
     */
    public static final String PRIMARY_DEVICE_ID = "masterDeviceId";

    public static final String PARAM_ATTRIBUTE = "attribute";

    public static final String LEFT_CHANNEL = "leftChannel";

    public static final String RIGHT_CHANNEL = "rightChannel";

    /**
     * The two header keys differ only in spelling and case, devid and deviceId; HTTP header names
     * are case-insensitive on the wire, but map lookups on these strings are not.
     */
    public static final String REQUEST_HEADERS_DEV_ID = "devid";

    public static final String REQUEST_HEADERS_DEVICE_ID = "deviceId";

    /**
     * 立体声创建类型：创建
     */
    public static final int STEREO_CREATE_TYPE = 0;

    /**
     * 立体声创建类型：重建
     */
    public static final int STEREO_REBUILD_TYPE = 1;
    /**
     * Extends the create types 0 and 1 above with 2 for cancel, so code that treats createType as
     * a 0/1 flag must also handle 2.
     */
    public static final int STEREO_CREATE_TYPE_CANCEL = 2;

    /**
     * Bind actions are the strings "1" and "2", not ints, so they must be compared with equals.
     */
    public static final String STEREO_ACTION_BIND = "1";

    public static final String STEREO_ACTION_UNBIND = "2";

    /**
     * Stereo configuration state codes run from 1040 to 1048; code that compares states must keep
     * them distinct from one another.
     */
    public static final int STATE_CONFIG_CREATE_STEREO = 1040;

    public static final int STATE_CONFIG_CREATE_STEREO_FAIL = 1041;

    public static final int STATE_CONFIG_CREATE_STEREO_SUCCESS = 1042;

    public static final int STATE_CONFIG_CREATE_STEREO_CREATING = 1043;

    public static final int STATE_CONFIG_CREATE_STEREO_TIMEOUT = 1044;

    public static final int STATE_CONFIG_MODIFY_STEREO_FAIL = 1045;

    public static final int STATE_CONFIG_MODIFY_STEREO_SUCCESS = 1046;

    public static final int STATE_CONFIG_UNBIND_STEREO_FAIL = 1047;

    /**
     * Distinct from STATE_CONFIG_UNBIND_STEREO_FAIL, so a switch or equality test on
     * this code can tell unbind success from unbind failure.
     */
    public static final int STATE_CONFIG_UNBIND_STEREO_SUCCESS = 1048;

    /**
     * These are ints, separate from the string flags "0" and "1" of STEREO_RESULT_FAIL and
     * STEREO_RESULT_SUCCESS, even though the numbers match.
     */
    public static final int STEREO_STATE_EXCEPTION = 0;

    public static final int STEREO_STATE_NORMAL = 1;

    public static final long CREATE_STEREO_SUCCESS_TIME = 3000L;

    public static final int PROGRESS_STEPS = 7;

    public static final int PROGRESS_BASE = 10;

    public static final int PROGRESSBAR_PROGRESS = 0;

    public static final int PROGRESSBAR_PROGRESS_100 = 100;

    /**
     * 立体声设备数量
     */
    public static final int STEREO_SPEAKERS_COUNT = 2;
    /**
     * Indices 0 and 1 are the only valid positions in an array sized by STEREO_SPEAKERS_COUNT,
     * which is 2.
     */
    public static final int INDEX_LEFT = 0;
    public static final int INDEX_RIGHT = 1;
    /**
     * Primary and secondary device types reuse 0 and 1, the same numbers as the left and right
     * indices, so an int alone does not tell which of the two meanings it carries.
     */
    public static final int STEREO_PRI_DEV_TYPE = 0;
    public static final int STEREO_SECOND_DEV_TYPE = 1;

    /**
     * 默认构造一个大小为16的集合
     */
    public static final int DEFAULT_LIST_SIZE = 16;
    /**
     * 60 * 1000 is computed as an int, 60000, and then widened to long; a bigger product would
     * need a long factor such as 60L to avoid int overflow before widening.
     */
    public static final long MQTT_STEREO_REQUEST_TIME_OUT = 60 * 1000;

    /**
     * 打点信息常量属性
     */
    public static final String BI_FLAG_USER_ID = "BI_key_user_id";
    /**
     * Every analytics key shares the BI_key_ prefix used by BI_FLAG_USER_ID.
     */
    public static final String BI_FLAG_START_TIME = "BI_key_starttimestr";
    public static final String BI_FLAG_END_TIME = "BI_key_endtimestr";
    public static final String BI_FLAG_DURATION = "BI_key_duration";
    public static final String BI_FLAG_DEVICE_PRODUCT_TYPE = "BI_key_device_product_type";
    public static final String BI_FLAG_DEVICE_PRODUCT_ID = "BI_key_device_product_id";
    public static final String BI_FLAG_STEREO_BIND_OR_UNBIND = "BI_key_stereo_bind_or_unbind";
    public static final String BI_FLAG_STEREO_RESULT = "BI_key_stereo_result";
}
