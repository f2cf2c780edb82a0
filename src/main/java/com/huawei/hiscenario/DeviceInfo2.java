/*
 * Reads device identity from android.os.Build fields, and reads vendor OS-version properties by
 * reflecting on the hidden android.os.SystemProperties class. Each reflective lookup catches its
 * own failures, logs them, and falls back to an empty string or false. As a result, callers such
 * as RequestHeaders get a value rather than an exception.
 */
package com.huawei.hiscenario;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.hiscenario.common.util.FindBugs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * the device information
 */
public class DeviceInfo2 {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceInfo2.class);

    /**
     * The OS version of current system, which can be utilized for emui version display.
     */
    public static String getOsVersion() {
        // Returned as an empty string when no property could be read.
        String strOsVersion = "";
        // Stays 0 when reading or parsing the API-level property fails, which selects the else
        // branch below.
        int apiLevel = 0;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            apiLevel = Integer.parseInt((String) clazz.getDeclaredMethod("get", String.class)
                .invoke(clazz, "ro.build.hw_emui_api_level"));
        } catch (ClassNotFoundException | NoSuchMethodException
            | InvocationTargetException | IllegalAccessException | NumberFormatException exception) {
            LOG.error("Can not obtain api level.");
        }

        // An API level of 26 or higher reads the platform-version property. Anything lower,
        // including the 0 fallback, reads the older version property.
        if (apiLevel >= 26) {
            try {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                strOsVersion = (String) FindBugs.cast(clazz.getDeclaredMethod("get", String.class)
                    .invoke(clazz, "hw_sc.build.platform.version"));
            } catch (ClassNotFoundException | NoSuchMethodException
                | InvocationTargetException | IllegalAccessException exception) {
                LOG.error("Can not obtain HOS Version.");
            }
        } else {
            try {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                strOsVersion = (String) FindBugs.cast(clazz.getDeclaredMethod("get", String.class)
                    .invoke(clazz, "ro.build.version.emui"));
            } catch (ClassNotFoundException | NoSuchMethodException
                | InvocationTargetException | IllegalAccessException exception) {
                LOG.error("Cannot obtain EMUI Version.");
            }
        }
        LOG.debug("getOSVersion is {}", strOsVersion);
        return strOsVersion;
    }

    /**
     * Case-insensitive match on the manufacturer string, unlike isHonorManufacturer, which is
     * case-sensitive; a value in different case is true here and false there.
     */
    public static boolean isHonor() {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Get brand of the whole series of machine types
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Get oem manufacturer name
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Get the model version of current machine
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Get the device hardware model
     */
    public static String getHardware() {
        return Build.HARDWARE;
    }

    /**
     * Retrieve the specific OS version from the build display id via SystemProperties.
     */
    public static String getOsDisplayVersion() {
        // Stays empty unless the display id splits into exactly two space-separated parts.
        String strDisplayVersion = "";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Object displayId = clazz.getDeclaredMethod("get", String.class)
                .invoke(clazz, "ro.huawei.build.display.id");
            // The instanceof check also rejects a null result from invoke.
            if (displayId instanceof String) {
                String displayIdText = (String) displayId;
                if (!displayIdText.isEmpty()) {
                    // Keeps the second token: a display id like NAME 1.2.3 gives 1.2.3, while a
                    // value with no space or with two spaces leaves the result empty.
                    String[] ver = displayIdText.split(" ");
                    if (ver.length == 2) {
                        strDisplayVersion = ver[1];
                    }
                }
            }
        } catch (ClassNotFoundException | NoSuchMethodException
            | InvocationTargetException | IllegalAccessException exception) {
            LOG.error("Can not obtain os Version.");
        }
        LOG.debug("getOSSpecificVersion is {}", strDisplayVersion);
        return strDisplayVersion;
    }

    public static boolean isHonorManufacturer() {
        return TextUtils.equals(Build.MANUFACTURER, "HONOR");
    }

    /**
     * check the os is Harmony
     *
     * @return the result of Harmony or not
     */
    public static boolean isHarmonyOs() {
        // Each reflection failure is logged by its type and gives false, and so does a result that
        // is not a String.
        try {
            Class<?> classBuildEx = Class.forName("com.huawei.system.BuildEx");
            Method methodGetOsBrand = classBuildEx.getMethod("getOsBrand");
            Object invoked = methodGetOsBrand.invoke(null);
            if (invoked instanceof String) {
                return TextUtils.equals("harmony", (String) invoked);
            }
            return false;
        } catch (ClassNotFoundException exception) {
            LOG.error("isVersionHarmony NotFoundException");
        } catch (NoSuchMethodException exception) {
            LOG.error("isVersionHarmony NoSuchMethodException");
        } catch (InvocationTargetException exception) {
            LOG.error("isVersionHarmony InvocationTargetException");
        } catch (IllegalAccessException exception) {
            LOG.error("isVersionHarmony IllegalAccessException");
        }
        return false;
    }
}
