/*
 * Lists the string keys for device control properties, such as switch, speed, timer fields,
 * temperature, colour, mode and device group fields, plus one integer group status code. Some keys
 * have the same text, so an equals check cannot tell them apart: BRIDGE_MODE and MODE are both
 * "mode", and STATUS and DEVICE_GROUP_STATUS are both "status". ON, BRIGHTNESS, COLOR_TEMPERATURE,
 * LIGHTING, DISINFECT, ENABLE, DRYING and MODE also have the same text as the like-named keys in
 * CharacteristicNameConstants. AIR_DRY holds "airDry", the same text as AIR_DRYING there.
 */
package com.huawei.smarthome.common.lib.constants;

/**
 * 属性常量类
 *
 */
public class DeviceControlConstants {
    /**
     * 状态属性
     */
    public static final String STATUS = "status";

    /**
     * 开关属性
     */
    public static final String ON = "on";

    /**
     * 动作属性
     */
    public static final String ACTION = "action";

    /**
     * 速度属性
     */
    public static final String SPEED = "speed";

    /**
     * 左属性
     */
    public static final String LEFT = "left";

    /**
     * 命令属性
     */
    public static final String COMMAND = "command";

    /**
     * 设置温度属性
     */
    public static final String TEMP_TARGET = "tempTarget";

    /**
     * 预约
     */
    public static final String RESERVE = "reserve";

    /**
     * 灯光属性
     */
    public static final String LIGHT = "light";

    /**
     * 紫外线
     */
    public static final String UV = "uv";

    /**
     * 红色
     */
    public static final String RED = "red";

    /**
     * 蓝色
     */
    public static final String BLUE = "blue";

    /**
     * 绿色
     */
    public static final String GREEN = "green";

    /**
     * 模式属性
     */
    public static final String BRIDGE_MODE = "mode";

    /**
     * 秒
     */
    public static final String SEC = "sec";

    /**
     * 名称
     */
    public static final String NAME = "name";

    /**
     * 定时参数
     */
    public static final String ID = "id";

    /**
     * 定时参数
     */
    public static final String START = "start";

    /**
     * 定时参数
     */
    public static final String END = "end";

    /**
     * 定时参数
     */
    public static final String DELAY = "delay";

    /**
     * 剩余时间属性
     */
    public static final String TIME_LEFT = "timeLeft";

    /**
     * 定时器属性
     */
    public static final String TIMER = "timer";

    /**
     * 小时属性
     */
    public static final String TIME_HOUR = "timeHour";


    /**
     * 分钟属性
     */
    public static final String TIME_MIN = "timeMin";

    /**
     * 工作时间
     */
    public static final String WORK_TIME = "workTime";

    /*******************************Setinfo属性************************************/

    /**
     * 预热
     */
    public static final String PRE_HEAT = "preheat";

    /**
     * 风
     */
    public static final String WIND = "wind";

    /**
     * 强力
     */
    public static final String STRONG = "strong";

    /**
     *动态消毒
     */
    public static final String DISINFECT = "disinfect";

    /**
     * 使能
     */
    public static final String ENABLE = "enable";

    /**
     * 设置档位
     */
    public static final String GEAR= "gear";

    /**
     * 功率档位
     */
    public static final String POWER_GEAR = "powerGear";

    /**
     * 风向
     */
    public static final String WIND_DIRECTION= "windDirection";

    /**
     * 小时
     */
    public static final String PRE_TIME_HOUR= "preTimeHour";

    /**
     * 分钟
     */
    public static final String PRE_TIME_MIN= "preTimeMin";

    /**
     * 温度
     */
    public static final String TEMPERATURE = "temperature";
    /**
     * 角度
     */
    public static final String ANGLE = "angle";

    /**
     * 当前温度
     */
    public static final String CURRENT_TEMPERATURE = "currentTemperature";

    /**
     * 风速
     */
    public static final String WIND_SPEED = "windSpeed";

    /**
     * 摆风
     */
    public static final String SWING = "swing";

    /**
     * 程序
     */
    public static final String PROGRAM = "program";

    /**
     * 风干
     */
    public static final String AIR_DRY = "airDry";

    /**
     * 灯光(水龙头)
     */
    public static final String LIGHTING = "lighting";


    /**
     * 色温
     */
    public static final String COLOR_TEMPERATURE = "colorTemperature";

    /**
     * 色度
     */
    public static final String HUE = "hue";

    /**
     * 饱和度
     */
    public static final String SATURATION = "saturation";

    /**
     * 亮度
     */
    public static final String BRIGHTNESS = "brightness";

    /**
     * 目标等级
     */
    public static final String TARGET_LEVEL = "targetLevel";

    /**
     * 目标温度
     */
    public static final String TARGET_TEMPERATURE = "targetTemperature";

    /**
     * 模式
     */
    public static final String MODE = "mode";

    /**
     *干燥
     */
    public static final String DRYING = "drying";

    /**
     *风干时间
     */
    public static final String AIR_DRY_TIME = "airDryTime";

    /**
     *干燥时间
     */
    public static final String DRY_TIME = "dryTime";

    /**
     *消毒时间
     */
    public static final String DISINFECT_TIME = "disinfectTime";

    /**
     * 设备组完成状态
     */
    public static final int DEVICE_GROUP_COMPLETE_STATUS = 2;

    /**
     * 设备组序列号
     */
    public static final String DEVICE_GROUP_SERIAL_NUMBER = "sn";

    /**
     * 设备组状态
     */
    public static final String DEVICE_GROUP_STATUS = "status";

    /**
     * The key ends in upper case "ID", unlike the camelCase "Id" style, and keys are
     * case-sensitive. A lookup with "virtualGroupId" would therefore miss this entry.
     */
    public static final String VIRTUAL_GROUP_ID = "virtualGroupID";

    /**
     * Group list key, alongside DEVICE_GROUP_SERIAL_NUMBER ("sn") and DEVICE_GROUP_STATUS
     * ("status"). DEVICE_GROUP_COMPLETE_STATUS is the int 2, which a reader compares against the
     * value found under the "status" key to treat a group as complete.
     */
    public static final String GROUP_DEV_LIST = "groupDevList";
}
