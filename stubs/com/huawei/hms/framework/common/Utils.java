// Stand-in for the HMS network framework Utils (not served as a jar): only what this app calls.
package com.huawei.hms.framework.common;

import android.os.SystemClock;

public final class Utils {
    private Utils() {
    }

    /**
     * Milliseconds: since boot when elapsed is true, else wall-clock time.
     */
    public static long getCurrentTime(boolean elapsed) {
        return elapsed ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
