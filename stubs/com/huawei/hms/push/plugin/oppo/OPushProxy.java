// Stand-in for the HMS push OPPO channel proxy (not served as a jar): only what this app calls.
// The OPPO push SDK is not part of this build, so the channel cannot start.
package com.huawei.hms.push.plugin.oppo;

import android.content.Context;
import android.util.Log;

public final class OPushProxy {
    private static final String TAG = "OPushProxy";

    private OPushProxy() {
    }

    /**
     * Starts the channel; false as its push SDK is missing.
     */
    public static boolean init(Context context) {
        Log.w(TAG, "OPPO push SDK not available");
        return false;
    }
}
