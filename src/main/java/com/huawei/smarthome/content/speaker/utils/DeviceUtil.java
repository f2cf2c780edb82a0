/*
 * Decides whether the device supports showing a reason for a permission request, by reading a
 * secure setting on devices whose manufacturer is Huawei. It also opens this app's system details
 * page. The manufacturer check is made once when the class loads, and both methods get the app
 * context from HiContent.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import cafebabe.SharedHelpers;

import com.huawei.smarthome.content.speaker.HiContent;

import java.util.Arrays;

/**
 * 设备权限工具类。用于判断设备是否支持显示权限申请理由
 * 使用方法不熟悉可直接调用 startAppSettings()方法打开应用详情页面由用户自行设置
 */
public class DeviceUtil {
    /**
     * DeviceUtil
     */
    public static final String TAG = DeviceUtil.class.getSimpleName();

    /**
     * The comparison ignores case and is evaluated once, when the class is initialised.
     */
    public static final boolean IS_HUAWEI_DEVICE =
        "HUAWEI".equalsIgnoreCase(GetPhoneInfoUtil.getPhoneManufacturer());
    public static final String EMUI11_PERMISSION_REASON_POLICY = "permission_reason_policy";
    public static final String EMUI11_PERMISSION_REASON_POLICY_KEY = "NO_RESTRICTED";
    public static final String NAME_INTERVAL = ";";

    /**
     * 是否支持弹框提示用户授权
     *
     * @return 是否支持弹框提示用户授权
     */
    public static boolean isHasPermissionReasonPolicy() {
        Context context = HiContent.INSTANCE.getApplicationContext();
        if (context == null) {
            return false;
        }
        if (IS_HUAWEI_DEVICE) {
            ContentResolver contentResolver = context.getContentResolver();
            // The setting is either "NO_RESTRICTED", which allows every app, or a
            // semicolon-separated list of package names. For example, "com.a;com.b" allows an app
            // whose package is com.b. A missing setting or a non-Huawei device gives false.
            String ithEMUI11 = Settings.Secure.getString(contentResolver, EMUI11_PERMISSION_REASON_POLICY);
            if (ithEMUI11 != null) {
                if (EMUI11_PERMISSION_REASON_POLICY_KEY.equals(ithEMUI11) ||
                        Arrays.asList(ithEMUI11.split(NAME_INTERVAL)).contains(context.getPackageName())) {
                    Log.info(TAG, "Device support display permission reason");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * start application settings
     *
     * @param activity activity
     */
    public static void startAppSettings(Activity activity) {
        if (activity == null) {
            Log.error(TAG, "startAppSettings activity == null");
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task. The URI is "package:"
        // followed by the application context's package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(SharedHelpers.newBuilderFrom("package:")
                .append(HiContent.INSTANCE.getApplicationContext().getPackageName())
                .toString()));
        activity.startActivity(intent);
    }
}
