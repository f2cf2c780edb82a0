// Stand-in for the HMS HuaweiApiAvailability (not served as a jar): only what this app calls.
// HMS Core is not part of this build, so nothing can resolve a connection error.
package com.huawei.hms.api;

import android.app.Activity;
import android.util.Log;

public class HuaweiApiAvailability {
    private static final String TAG = "HuaweiApiAvailability";

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the user could fix the error, e.g. by installing or updating HMS Core; this build
     * offers no such fix.
     */
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    public void resolveError(Activity activity, int errorCode, int requestCode) {
        Log.w(TAG, "cannot resolve HMS Core error " + errorCode);
    }
}
