/*
 * Shared constants for the clock feature: bundle and JSON keys for alarm fields, server response
 * codes, speaker model identifiers and their type strings, indexes for the repeat choices, and key
 * names plus values for analytics (BI) events. Holds only static final values, with no state or
 * behaviour.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

/**
 * 闹钟常量
 */
public class Constants {
    /* 循环次数 */
    public static final String LOOP_COUNT = "loopCount";

    /* 闹钟时间 */
    public static final String ALARM_TIME = "alarmTime";

    /* 闹钟ID */
    public static final String ALARM_ID = "alarmId";

    /* 重复选项 */
    public static final String ALARM_REPEAT = "alarmRepeat";

    /* 闹钟标签 */
    public static final String ALARM_LABEL = "alarmLabel";

    /* 闹钟类型 */
    public static final String ALARM_TYPE = "alarmType";

    /* 天气闹钟 */
    public static final String WEATHER = "weather";

    /* 交通闹钟 */
    public static final String TRAFFIC = "traffic";

    /* 服务器响应码 */
    public static final String CODE = "code";

    /* 设备Id */
    public static final String DEVICE_ID = "deviceId";

    /* 闹钟状态 */
    public static final String STATUS = "status";

    /* CODE_OK */
    public static final String CODE_OK = "AS20000";

    /* 闹钟数量超出上限 */
    public static final String CODE_TOO_MORE = "AS40001";

    /**
     * Another server response code string, kept next to CODE_OK and CODE_TOO_MORE so callers can
     * compare against it.
     */
    public static final String CODE_TOO_LONG = "AS40003";

    /**
     * Integer result values for the analytics success key: 1 for success.
     */
    public static final int BI_VALUE_SUCCESS = 1;

    /**
     * 0 for failure, the counterpart of BI_VALUE_SUCCESS.
     */
    public static final int BI_VALUE_FAIL = 0;

    /* 列表默认容量 */
    public static final int DEFAULT_CAPACITY = 16;

    /* 闹钟编辑/新增类型 */
    public static final String IS_ADD_ALARM_CLOCK = "isAdd";

    /* 音箱ID */
    public static final String SPEAKER_DEV_ID = "xinDevId";

    /* 定制化音频地址 */
    public static final String ALARM_URL = "alarmUrl";


    /**
     * Model identifiers for the MYNA, MINI and SUN_BIRD speakers, matched as plain strings.
     */
    public static final String MYNA = "001T";

    public static final String MINI = "005E";

    public static final String SUN_BIRD = "003R";

    /* 音箱类型 */
    public static final String MINI_TYPE = "3";

    /**
     * The type numbers do not follow declaration order: MYNA is 1, SUN_BIRD is 2 and MINI is 3.
     */
    public static final String MYNA_TYPE = "1";

    public static final String SUN_BIRD_TYPE = "2";

    /* 默认选项 */
    public static final int CLOCK_REPEAT_CHOICE_DEFAULT_SELECT_DATA = 0;

    /* 星期一到星期五 */
    public static final int CLOCK_REPEAT_CHOICE_MON_TO_FRI = 1;

    /* 工作日 */
    public static final int CLOCK_REPEAT_CHOICE_WORKDAY = 2;

    /* 每天 */
    public static final int CLOCK_REPEAT_CHOICE_EVERYDAY = 3;

    /* 自定义 */
    public static final int CLOCK_REPEAT_CHOICE_CUSTOM = 4;

    /* 最大闹钟时间 */
    public static final int MAX_CLOCK_TIME = 2038;

    /* 设备ID */
    public static final String DEV_ID = "DevID";

    /**
     * Event name under which the alarm setting analytics record is reported.
     */
    public static final String BI_REPORT_TYPE_ALARM = "event_skill_alarm_setting";

    /**
     * Key for the operation type; by their names, BI_OPERATION_TYPE_ADD (1) and
     * BI_OPERATION_TYPE_EDIT (3) are the values it carries.
     */
    public static final String BI_KEY_OPERATION_TYPE = "key_alarm_operation";

    /**
     * Key for the start time string of the reported operation.
     */
    public static final String BI_KEY_START_TIME = "key_starttimestr";

    /**
     * Key for the end time string, paired with BI_KEY_START_TIME.
     */
    public static final String BI_KEY_END_TIME = "key_endtimestr";

    public static final String BI_KEY_ALARM = "key_alarm";

    /**
     * Key for the duration of the reported operation.
     */
    public static final String BI_KEY_DURATION = "key_duration";

    /**
     * Key whose value is BI_VALUE_SUCCESS or BI_VALUE_FAIL.
     */
    public static final String BI_KEY_IS_SUCCESS = "key_operation_result";

    /* 闹钟新增 */
    public static final int BI_OPERATION_TYPE_ADD = 1;

    /* 闹钟编辑 */
    public static final int BI_OPERATION_TYPE_EDIT = 3;
}
