package com.huawei.smarthome.common.entity.entity.uri;

/**
 * 设备服务类型
 *
 */
public class DeviceServiceType {
    /**
     * 开关类型
     */
    public static final String SWITCH = "switch";

    /**
     * 多路开关类型
     */
    public static final String MULTI_SWITCH = "multiSwitch";

    /**
     * 多插座
     */
    public static final String MULTI_SOCKET = "multiSocket";

    /**
     * 插座
     */
    public static final String SOCKET = "socket";

    /**
     * 空调
     */
    public static final String AIR_CONDITIONER = "airCondition";

    /**
     * 灯
     */
    public static final String LIGHT = "light";

    /**
     * 空气净化器
     */
    public static final String AIR_PURIFIER = "airPurifier";

    /**
     * 智能语音
     */
    public static final String SPEAKER = "speaker";

    /**
     * 空气检测
     */
    public static final String AIR_DETECTOR = "airDetector";

    /**
     * 电动窗
     */
    public static final String MOTORIZATION = "motorization";
}
