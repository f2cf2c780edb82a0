// Stand-in for the HMS push vivo channel proxy (not served as a jar): only what this app calls.
// The vivo push SDK is not part of this build, so the channel cannot start.
package com.huawei.hms.push.plugin.vivo;

import android.content.Context;
import android.util.Log;

public final class VPushProxy {
    private static final String TAG = "VPushProxy";

    private VPushProxy() {
    }

    /**
     * Starts the channel; false as its push SDK is missing.
     */
    public static boolean init(Context context) {
        Log.w(TAG, "vivo push SDK not available");
        return false;
    }
}
