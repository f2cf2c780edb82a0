/*
 * Reads this app's own version code from the package manager as a long.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * SpeakerCommonLibUtil
 */
public class SpeakerCommonLibUtil {
    public static String TAG = SpeakerCommonLibUtil.class.getSimpleName();


    /**
     * 获取app 的版本号
     * @param context context
     * @return long
     */
    public static long getAppVersionCode(Context context) {
        if (context == null) {
            Log.warn(TAG, "context == null");
            // -1 marks missing input, while a failed package lookup below returns 0, so callers
            // can tell the two cases apart.
            return -1L;
        }
        String packageName = context.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            Log.warn(TAG, "packageName is empty");
            return -1L;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // PackageInfoCompat combines versionCode and versionCodeMajor on newer platforms and
            // falls back to versionCode on older ones.
            return PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            Log.error(true, TAG, "getAppVersionCode error");
            return 0L;
        }
    }
}
