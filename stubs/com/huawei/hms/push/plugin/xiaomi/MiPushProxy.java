// Stand-in for the HMS push Xiaomi channel proxy (not served as a jar): only what this app calls.
// The Xiaomi push SDK is not part of this build, so the channel cannot start.
package com.huawei.hms.push.plugin.xiaomi;

import android.content.Context;
import android.util.Log;

public final class MiPushProxy {
    private static final String TAG = "MiPushProxy";

    private MiPushProxy() {
    }

    /**
     * Starts the channel; false as its push SDK is missing.
     */
    public static boolean init(Context context) {
        Log.w(TAG, "Xiaomi push SDK not available");
        return false;
    }
}
