/*
 * Gathers device and display facts for the page: brand, model, platform and its version, screen
 * size in pixels, font scale and whether the EMUI version is 10 or later. It can also request a
 * screen orientation on an Activity. The EMUI value comes from a reflective call to
 * android.os.SystemProperties.get. systemPropertiesGet runs that lookup only when the caller
 * passes this class's TAG. getEmui takes the text after the first underscore of that property, and
 * isEmuiTen compares the number before its first dot with 10.
 */
package com.huawei.smarthome.ble.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cafebabe.AppLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemUtil {
    public static final String TAG = SystemUtil.class.getSimpleName();

    public static final int DISPLAY_METRICS_ERROR_CODE = -1;

    public static final String SEPARATOR_BOTTOM_SLASH = "_";

    public static final String EMUI_VERSION = "ro.build.version.emui";

    /**
     * This is a regex-escaped dot because String.split takes a regular expression, while
     * CONTAIN_NUMBER_SPLIT is the literal dot used with contains.
     */
    public static final String NUMBER_SPLIT = "\\.";

    public static final String CONTAIN_NUMBER_SPLIT = ".";

    public static final String CLASS_SYSTEM_PROPERTIES = "android.os.SystemProperties";

    public static final String METHOD_GET = "get";

    public static final float DEFAULT_FONT_SIZE = -66.6f;

    public static final String NULL_CHARACTER = "";

    public static final int EMUI_TEN = 10;

    /**
     * 获取手机品牌
     *
     * @return 返回手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机型号
     *
     * @return 返回手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取EMUI
     *
     * @return 返回手机EMUI
     */
    public static String getEmui() {
        String emuiVersion = getEmuiVersion();
        if (!TextUtils.isEmpty(emuiVersion)) {
            // Without an underscore there is no version part to take, so the result is null rather
            // than the whole property.
            if (!emuiVersion.contains(SEPARATOR_BOTTOM_SLASH)) {
                return null;
            }
            String[] splitStrings = emuiVersion.split(SEPARATOR_BOTTOM_SLASH);
            // Only the second piece is returned, so "X_10.1.0" gives "10.1.0" and "X_10_1" gives
            // "10". "X_" splits to a single piece because split drops trailing empty strings, and
            // the result is null.
            if (splitStrings.length > 1) {
                return splitStrings[1];
            }
        }
        return null;
    }

    /**
     * 获取EMUI版本
     *
     * @return 返回手机EMUI版本
     */
    public static String getEmuiVersion() {
        return systemPropertiesGet(TAG, EMUI_VERSION);
    }

    /**
     * 获取平台
     * @return 平台
     */
    public static String getPlatform() {
        return "Android";
    }

    /**
     * 获取平台版本号
     * @return 平台版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取宽度像素
     *
     * @param context 上下文
     * @return 返回宽度像素
     */
    public static int getWidth(Context context) {
        if (context == null) {
            return DISPLAY_METRICS_ERROR_CODE;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取高度像素
     *
     * @param context 上下文
     * @return 返回高度像素
     */
    public static int getHeight(Context context) {
        if (context == null) {
            return DISPLAY_METRICS_ERROR_CODE;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取分辨率
     *
     * @param context 上下文
     * @return 返回分辨率
     */
    public static String getMobilePixel(Context context) {
        if (context == null) {
            return NULL_CHARACTER;
        }
        // With a context, for example 1080 by 2340 pixels, this returns "1080x2340"; a null
        // context returns an empty string, not "-1x-1".
        return new StringBuilder().append(getWidth(context)).append("x").append(getHeight(context)).toString();
    }

    /**
     * 获取系统字体大小级别
     *
     * @param context Context
     * @return 系统字体大小级别
     */
    public static float getFontSizeSetting(Context context) {
        if (context == null) {
            return DEFAULT_FONT_SIZE;
        }
        // The same fallback is returned for a null context and for a missing font scale setting,
        // so callers cannot tell those two cases apart.
        float fontSize = DEFAULT_FONT_SIZE;
        try {
            ContentResolver resolver = context.getContentResolver();
            fontSize = Settings.System.getFloat(resolver, Settings.System.FONT_SCALE);
        } catch (Settings.SettingNotFoundException exception) {
            AppLogger.info(true, TAG, "SettingNotFoundException");
        }
        return fontSize;
    }

    /**
     * 获取手机版本是否不低于EMUI 10
     *
     * @return true 手机是EMUI 10及以上; false 手机低于EMUI 10
     */
    public static boolean isEmuiTen() {
        String emuiVersion = getEmui();
        if (emuiVersion == null) {
            return false;
        }
        // A version with no dot, such as "10", returns false here before any parsing.
        if (!emuiVersion.contains(CONTAIN_NUMBER_SPLIT)) {
            return false;
        }
        String[] strVersion = emuiVersion.split(NUMBER_SPLIT);
        // "." splits to an empty array and reaches this return. ".5" splits to ["", "5"], fails to
        // parse, and falls through with 0.
        if (strVersion.length <= 0) {
            return false;
        }
        // Stays 0 when the first piece is not a number, so malformed versions compare as below 10.
        int emuiVersionNum = 0;
        try {
            emuiVersionNum = Integer.parseInt(strVersion[0]);
        } catch (NumberFormatException e) {
            AppLogger.info(true, TAG, "NumberFormatException");
        }
        return emuiVersionNum >= EMUI_TEN;
    }

    /**
     * 设置当前的显示方向
     *
     * @param isLandscape 是否是横屏
     * @param context     上下文
     */
    public static void setRequestedOrientation(boolean isLandscape, Context context) {
        if (context == null) {
            return;
        }
        int currentOrientation = context.getResources().getConfiguration().orientation;
        // Contexts that are not an Activity have no orientation to set and are silently ignored.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (isLandscape) {
                // A request is made only when the screen is not already in the wanted orientation,
                // or when it is undefined. Landscape uses the sensor variant, which allows either
                // landscape direction.
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT
                    || currentOrientation == Configuration.ORIENTATION_UNDEFINED) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            } else {
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                    || currentOrientation == Configuration.ORIENTATION_UNDEFINED) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    /**
     * 通过反射读取系统属性，仅允许本类调用
     *
     * @param callerTag 调用方标签
     * @param key 属性名
     * @return 属性值
     */
    public static String systemPropertiesGet(String callerTag, String key) {
        // Any tag other than this class's TAG gets an empty string, so getEmuiVersion is the only
        // shown caller that reaches the lookup.
        if (!TextUtils.equals(callerTag, TAG)) {
            AppLogger.warn(true, TAG, "blacklist call this method");
            return NULL_CHARACTER;
        }
        String value;
        try {
            Class<?> cls = Class.forName(CLASS_SYSTEM_PROPERTIES);
            Method method = cls.getDeclaredMethod(METHOD_GET, String.class);
            // get is static, so Method.invoke ignores the receiver passed here; only key is used.
            Object result = method.invoke(cls, key);
            if (result instanceof String) {
                value = (String) result;
            } else {
                value = NULL_CHARACTER;
            }
            return value;
        } catch (IllegalAccessException exception) {
            AppLogger.info(false, TAG, "IllegalAccessException");
        } catch (IllegalArgumentException exception) {
            AppLogger.info(false, TAG, "IllegalArgumentException");
        } catch (InvocationTargetException exception) {
            AppLogger.info(false, TAG, "InvocationTargetException");
        } catch (ClassNotFoundException exception) {
            AppLogger.info(false, TAG, "ClassNotFoundException");
        } catch (NoSuchMethodException exception) {
            AppLogger.info(false, TAG, "NoSuchMethodException");
        }
        // Callers can see three outcomes: the property text, an empty string for a refused tag or
        // a non-String result, and null for any reflection failure. getEmui handles the last two
        // through TextUtils.isEmpty.
        return null;
    }
}
