/*
 * Checks that every permission in a list is granted to the given context, answering false as soon
 * as one is denied.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionManager {
    public static final String TAG = PermissionManager.class.getSimpleName();

    /**
     * 检查权限
     *
     * @param context 非空上下文
     * @param permissions 获取权限列表
     * @return 判断结果
     */
    public static boolean isSelfPermissionGranted(Context context, String[] permissions) {
        // A null context or a null array returns false.
        if (context == null || permissions == null) {
            Log.warn(true, TAG, "context is null");
            return false;
        }
        //权限判断是 6.0 以上版本才有的
        if (Build.VERSION.SDK_INT < 23) {
            // Runtime permission checks start at API 23, so older devices report every permission
            // as granted without checking.
            return true;
        }
        boolean result = true;
        // An empty array leaves result true.
        for (String i : permissions) {
            if (ContextCompat.checkSelfPermission(context, i)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                result = false;
                break;
            }
        }
        return result;
    }
}
