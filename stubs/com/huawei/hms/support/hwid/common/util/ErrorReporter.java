// Stand-in for the HMS account-kit ErrorReporter (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.common.util;

import android.util.Log;

/**
 * Records failed account calls. The error-report service is not part of this build, so reports
 * go to the log.
 */
public final class ErrorReporter {
    private static final String TAG = "HwID_ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(String sourceTag, String method, int errorCode, String errorTag) {
        Log.w(TAG, method + " failed with " + errorCode + " (source " + sourceTag + ", tag " + errorTag + ")");
    }
}
