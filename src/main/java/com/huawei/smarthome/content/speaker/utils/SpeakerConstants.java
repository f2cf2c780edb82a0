package com.huawei.smarthome.content.speaker.utils;

/**
 * SpeakerConstants
 */
public class SpeakerConstants {
    /**
     * SERVICES
     */
    public static final String KEY_SERVICES = "services";

    /**
     * service id
     */
    public static final String KEY_SERVICE_ID = "sid";

    /**
     * data
     */
    public static final String KEY_DATA = "data";

    /**
     * dataMap
     */
    public static final String KEY_DATA_MAP = "dataMap";

    /**
     * service(acousticsAbility)
     */
    public static final String SERVICE_ACOUSTICS = "acousticsAbility";

    /**
     * service(acousticsAbility2)
     */
    public static final String SERVICE_ACOUSTICS2 = "acousticsAbility2";

    /**
     * acousticsMode
     */
    public static final String ACOUSTICS_MODE = "acousticsMode";

    /**
     * ability
     */
    public static final String ACOUSTICS_ABILITY = "ability";

    /**
     * ACOUSTICS_HIFI
     */
    public static final int ACOUSTICS_HIFI = 0;

    /**
     * ACOUSTICS_VOCAL
     */
    public static final int ACOUSTICS_VOCAL = 1;

    /**
     * ACOUSTICS_DEVIALET
     */
    public static final int ACOUSTICS_DEVIALET = 5;

    /**
     * 通用成功码
     */
    public static final int COMMON_SUCCESS = 0;
}
