// Stand-in for the HMS network framework IoUtils (not served as a jar): only what this app calls.
package com.huawei.hms.framework.common;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    private static final String TAG = "IoUtils";

    private IoUtils() {
    }

    /**
     * Closes the resource if there is one; a failure to close is only logged.
     */
    public static void closeSecure(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.w(TAG, "close failed", e);
        }
    }
}
