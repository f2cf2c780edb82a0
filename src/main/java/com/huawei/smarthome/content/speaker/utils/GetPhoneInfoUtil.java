/*
 * Reports the device manufacturer from Build and pulls a four-part version number out of this
 * app's versionName, returning an empty string whenever none is found.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取手机品牌、信息、应用程序版本号
 *
 */
public class GetPhoneInfoUtil {
    public static final String TAG = "GetPhoneInfoUtil";

    public static final String APP_VERSION_REGEX = "([1-9]\\d?)(\\.(\\d\\d?)){2}(\\.(\\d\\d?\\d?))";

    public static final String HUAWEI_ROM = "HUAWEI";

    public static final String OPPO_ROM = "OPPO";

    public static final String EMPTY_STRING = "";

    /**
     * 获取手机厂商
     *
     * @return 手机厂商
     */
    public static String getPhoneManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取应用版本号
     *
     * @param context 上下文
     * @return {@code String} 版本号
     */
    public static String getApplicationVersion(@NonNull Context context) {
        String appVersion = EMPTY_STRING;
        if (context == null) {
            return appVersion;
        }
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String version = EMPTY_STRING;
        try {
            // If the package lookup throws, version stays empty, the pattern finds nothing and the
            // empty string is returned.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            String message = exception.getMessage();
            message = (message == null) ? "getPackageInfo error" : message;
            Log.error(TAG, message);
        }
        Pattern pattern = Pattern.compile(APP_VERSION_REGEX);
        Matcher matcher = pattern.matcher(version);
        Log.debug(TAG, "raw data VERSION: ", version);
        // find takes the first match anywhere in the string, so any text before or after the
        // number is dropped.
        if (matcher.find()) {
            appVersion = matcher.group();
        }
        return appVersion;
    }
}
