/*
 * Checks runtime permissions and requests them for an activity or a fragment. Both request methods
 * scan the array, stop at the first permission that is not granted, and then request the whole
 * array at once under the caller's request code. The check helpers treat a permission as granted
 * only when PermissionChecker returns 0, and they return true for an empty array.
 */
package com.huawei.hiscenario;

import android.app.Activity;
import android.os.Build;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

public class PermissionHelper {
    /**
     * A shared instance; the class keeps no state of its own.
     */
    public static PermissionHelper instance = new PermissionHelper();

    public void requestActivityPermissions(String[] permissions, Activity activity, int requestCode) {
        if (permissions != null && permissions.length != 0) {
            boolean anyMissing = false;
            int count = permissions.length;
            int i = 0;
            while (true) {
                if (i >= count) {
                    break;
                } else if (!hasPermission(permissions[i], activity)) {
                    anyMissing = true;
                    break;
                } else {
                    i++;
                }
            }
            // Activity.requestPermissions exists only from API 23, so older devices skip the
            // request.
            if (anyMissing && Build.VERSION.SDK_INT >= 23) {
                activity.requestPermissions(permissions, requestCode);
            }
        }
    }

    /**
     * Unlike the activity variant, this one has no API level check. It checks against the host
     * activity, so the fragment must be attached, or getActivity() returns null.
     */
    public void requestFragmentPermissions(String[] permissions, Fragment fragment, int requestCode) {
        if (permissions != null && permissions.length != 0) {
            boolean anyMissing = false;
            int count = permissions.length;
            int i = 0;
            while (true) {
                if (i >= count) {
                    break;
                } else if (!hasPermission(permissions[i], fragment.getActivity())) {
                    anyMissing = true;
                    break;
                } else {
                    i++;
                }
            }
            if (anyMissing) {
                fragment.requestPermissions(permissions, requestCode);
            }
        }
    }

    public final boolean hasPermission(String permission, Activity activity) {
        // 0 is PERMISSION_GRANTED; a plain denial and a denial by app op both give a non-zero
        // result.
        if (PermissionChecker.checkSelfPermission(activity.getApplicationContext(), permission) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Checks through the fragment's own context rather than its activity, and returns false at the
     * first permission that is missing.
     */
    public boolean checkFragmentPermissions(String[] permissions, Fragment fragment) {
        for (String permission : permissions) {
            boolean granted = true;
            if (PermissionChecker.checkSelfPermission(fragment.getContext(), permission) != 0) {
                granted = false;
            }
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    public boolean hasAllPermissions(String[] permissions, Activity activity) {
        for (String permission : permissions) {
            if (!hasPermission(permission, activity)) {
                return false;
            }
        }
        return true;
    }
}
