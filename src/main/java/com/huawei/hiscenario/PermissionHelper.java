package com.huawei.hiscenario;

import android.app.Activity;
import android.os.Build;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

public class PermissionHelper {
    public static PermissionHelper instance = new PermissionHelper();

    /**
     * Asks for all permissions when any one is missing; null or empty input, or an SDK below 23,
     * does nothing.
     */
    public void requestActivityPermissions(String[] strArr, Activity activity, int i) {
        if (strArr != null && strArr.length != 0) {
            boolean z = false;
            int length2 = strArr.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    break;
                } else if (!hasPermission(strArr[i2], activity)) {
                    z = true;
                    break;
                } else {
                    i2++;
                }
            }
            if (z && Build.VERSION.SDK_INT >= 23) {
                activity.requestPermissions(strArr, i);
            }
        }
    }

    /**
     * Same as the activity variant, with no SDK check.
     */
    public void requestFragmentPermissions(String[] strArr, Fragment fragment, int i) {
        if (strArr != null && strArr.length != 0) {
            boolean z = false;
            int length2 = strArr.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    break;
                } else if (!hasPermission(strArr[i2], fragment.getActivity())) {
                    z = true;
                    break;
                } else {
                    i2++;
                }
            }
            if (z) {
                fragment.requestPermissions(strArr, i);
            }
        }
    }

    public final boolean hasPermission(String str, Activity activity) {
        if (PermissionChecker.checkSelfPermission(activity.getApplicationContext(), str) == 0) {
            return true;
        }
        return false;
    }

    /**
     * True only if every permission is granted; an empty array gives true.
     */
    public boolean checkFragmentPermissions(String[] strArr, Fragment fragment) {
        for (String str : strArr) {
            boolean z = true;
            if (PermissionChecker.checkSelfPermission(fragment.getContext(), str) != 0) {
                z = false;
            }
            if (!z) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for an empty array; stops at the first permission not granted.
     */
    public boolean hasAllPermissions(String[] strArr, Activity activity) {
        for (String str : strArr) {
            if (!hasPermission(str, activity)) {
                return false;
            }
        }
        return true;
    }
}
