package com.huawei.smarthome.content.speaker.rnbridge.iap;

import android.app.Activity;

import com.huawei.hms.api.HuaweiApiAvailability;

/**
 * Static helpers for checking and resolving HMS Core connection errors.
 */
public class PushApi {
    public static final String TAG = "PushApi";

    /**
     * Checks whether a connection error can be resolved by the user.
     *
     * @param connectionResultCode the returned value of ConnectionResult.getErrorCode()
     * @return true if the error can be resolved by users.
     */
    public static boolean isUserResolvableError(int connectionResultCode) {
        // The code must come from ConnectionResult.getErrorCode().
        return HuaweiApiAvailability.getInstance().isUserResolvableError(connectionResultCode);
    }

    /**
     * Lets the user resolve an HMS Core connection error.
     *
     * @param activity activity used to show the resolution
     * @param connectionResultCode the returned value of ConnectionResult.getErrorCode()
     * @param requestCode the requestCode parameter of startActivityForResult(Intent, int).
     */
    public static void resolveError(Activity activity, int connectionResultCode, int requestCode) {
        // A null activity makes this do nothing, so the user sees no resolution screen.
        if (activity != null) {
            HuaweiApiAvailability.getInstance().resolveError(activity, connectionResultCode, requestCode);
        }
    }
}
