/*
 * Names the property keys of device characteristics as exact, case-sensitive strings. A constant's
 * name may differ from its value: AIR_DRYING holds "airDry", so matching must use the value.
 * Several values, such as "on", "mode" and "status", have the same text as keys in
 * DeviceControlConstants.
 */
package com.huawei.smarthome.common.lib.constants;

/**
 * 特征属性常量类
 *
 */
public class CharacteristicNameConstants {
    /**
     *开关属性
     */
    public static final String ON = "on";

    /**
     * 亮度属性
     */
    public static final String BRIGHTNESS = "brightness";

    /**
     * 色温属性
     */
    public static final String COLOR_TEMPERATURE = "colorTemperature";

    /**
     * 照明方案属性
     */
    public static final String LIGHTING = "lighting";

    /**
     * 记忆开关属性
     */
    public static final String MEMORY_SWITCH = "memorySwitch";

    /**
     * 数值属性
     */
    public static final String NUM="num";

    /**
     * 模式属性
     */
    public static final String MODE="mode";

    /**
     * 状态属性
     */
    public static final String STATUS="status";

    /**
     * CODE属性
     */
    public static final String CODE="code";

    /**
     * 使能属性
     */
    public static final String ENABLE="enable";

    /**
     * The value is camel case "airSensor", like colorTemperature and memorySwitch, so a lookup
     * with "airsensor" would not match.
     */
    public static final String AIR_SENSOR = "airSensor";
    /**
     * 干燥属性
     */
    public static final String DRYING = "drying";
    /**
     * 风干属性
     */
    public static final String AIR_DRYING = "airDry";
    /**
     * 动态消毒
     */
    public static final String DISINFECT = "disinfect";
}
