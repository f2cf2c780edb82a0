/*
 * Classifies an environment path string as debug, guide or release by exact match against three
 * fixed lists of five paths each, one path per region suffix. It forwards requests to switch
 * environment to the object returned by IotHostManager.getInstance(). The checks and the setters
 * share no state here: the setters act on IotHostManager, while the checks only compare the string
 * passed in.
 */
package com.huawei.smarthome.common.db.utils;

import android.text.TextUtils;

import com.huawei.smarthome.common.lib.constants.IotHostManager;

public class DeviceEnvironmentUtils {
    public static final String DEVICE_DEBUG_ENVIRONMENT = "/device/debug/";

    public static final String DEVICE_DEBUG_ENVIRONMENT_MY = "/device/debug_my/";

    public static final String DEVICE_DEBUG_ENVIRONMENT_OVERSEA = "/device/debug_oversea/";

    public static final String DEVICE_DEBUG_ENVIRONMENT_ASIA = "/device/debug_asia/";

    public static final String DEVICE_DEBUG_ENVIRONMENT_RUSSIAN = "/device/debug_russian/";

    public static final String DEVICE_RELEASE_ENVIRONMENT = "/device/release/";

    public static final String DEVICE_RELEASE_ENVIRONMENT_MY = "/device/release_my/";

    public static final String DEVICE_RELEASE_ENVIRONMENT_OVERSEA = "/device/release_oversea/";

    public static final String DEVICE_RELEASE_ENVIRONMENT_ASIA = "/device/release_asia/";

    public static final String DEVICE_RELEASE_ENVIRONMENT_RUSSIAN = "/device/release_russian/";

    public static final String DEVICE_GUIDE_ENVIRONMENT = "/device/guide/";

    public static final String DEVICE_GUIDE_ENVIRONMENT_MY = "/device/guide_my/";

    public static final String DEVICE_GUIDE_ENVIRONMENT_OVERSEA = "/device/guide_oversea/";

    public static final String DEVICE_GUIDE_ENVIRONMENT_ASIA = "/device/guide_asia/";

    public static final String DEVICE_GUIDE_ENVIRONMENT_RUSSIAN = "/device/guide_russian/";

    /**
     * Each list holds the base path and its four regional variants; a new region path must be
     * added to the matching list, or the checks return false for it.
     */
    public static final String[] DEBUG_ENVIRONMENTS = {
        DEVICE_DEBUG_ENVIRONMENT,
        DEVICE_DEBUG_ENVIRONMENT_MY,
        DEVICE_DEBUG_ENVIRONMENT_OVERSEA,
        DEVICE_DEBUG_ENVIRONMENT_ASIA,
        DEVICE_DEBUG_ENVIRONMENT_RUSSIAN
    };

    public static final String[] GUIDE_ENVIRONMENTS = {
        DEVICE_GUIDE_ENVIRONMENT,
        DEVICE_GUIDE_ENVIRONMENT_MY,
        DEVICE_GUIDE_ENVIRONMENT_OVERSEA,
        DEVICE_GUIDE_ENVIRONMENT_ASIA,
        DEVICE_GUIDE_ENVIRONMENT_RUSSIAN
    };

    public static final String[] RELEASE_ENVIRONMENTS = {
        DEVICE_RELEASE_ENVIRONMENT,
        DEVICE_RELEASE_ENVIRONMENT_MY,
        DEVICE_RELEASE_ENVIRONMENT_OVERSEA,
        DEVICE_RELEASE_ENVIRONMENT_ASIA,
        DEVICE_RELEASE_ENVIRONMENT_RUSSIAN
    };

    /**
     * isDebugEnvironment
     *
     * @param currentEnvironment currentEnvironment
     * @return boolean
     */
    public static boolean isDebugEnvironment(String currentEnvironment) {
        // Returns true only for one of the five DEBUG_ENVIRONMENTS paths; for example,
        // /device/debug_asia/ gives true and /device/release_asia/ gives false.
        return isInEnvironments(currentEnvironment, DEBUG_ENVIRONMENTS);
    }

    /**
     * isGuideEnvironment
     *
     * @param currentEnvironment currentEnvironment
     * @return boolean
     */
    public static boolean isGuideEnvironment(String currentEnvironment) {
        return isInEnvironments(currentEnvironment, GUIDE_ENVIRONMENTS);
    }

    public static boolean isInEnvironments(String currentEnvironment, String[] environments) {
        // Null or empty input returns false before the loop, so callers need no null check.
        if (TextUtils.isEmpty(currentEnvironment)) {
            return false;
        }
        for (String environment : environments) {
            // The comparison is exact and case-sensitive, so the trailing slash matters:
            // /device/debug/ matches, but /device/debug returns false.
            if (TextUtils.equals(currentEnvironment, environment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * isReleaseEnvironment
     *
     * @param currentEnvironment currentEnvironment
     * @return boolean
     */
    public static boolean isReleaseEnvironment(String currentEnvironment) {
        return isInEnvironments(currentEnvironment, RELEASE_ENVIRONMENTS);
    }

    public static void setDebugEnvironment() {
        // Delegates to IotHostManager, and nothing in this class records the chosen environment,
        // so the is* checks must be given the current path by the caller.
        IotHostManager.getInstance().setDebugEnvironment();
    }

    public static void setGuideEnvironment() {
        IotHostManager.getInstance().setGuideEnvironment();
    }

    public static void setReleaseEnvironment() {
        IotHostManager.getInstance().setReleaseEnvironment();
    }
}
