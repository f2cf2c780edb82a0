package com.huawei.smarthome.content.speaker;

/**
 * The class of BuildConfig.
 *
 */
public final class BuildConfig {
    /**
     * The string type variable of APPLICATION_ID.
     */
    @Deprecated
    public static final String APPLICATION_ID = "com.huawei.smarthome.content.speaker";

    /**
     * The string type variable of BUILD_TYPE.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * The string type variable of FLAVOR.
     */
    public static final String FLAVOR = "cloud";

    /**
     * The integer type variable of VERSION_CODE.
     */
    public static final int VERSION_CODE = 20210802;

    /**
     * The string type variable of VERSION_NAME.
     */
    public static final String VERSION_NAME = "12.0.1.305";

    /**
     * The string type variable of ASSEMBLE_DATE_TIME.
     */
    public static final String ASSEMBLE_DATE_TIME = "20210803000424";

    /**
     * The boolean type variable of DEBUG.
     */
    public static final boolean DEBUG = false;

    /**
     * The string type variable of LIBRARY_PACKAGE_NAME.
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.huawei.smarthome.content.speaker";
}
