// Stand-in for the HMS HwBuildEx (not served as a jar): only what this app calls.
package com.huawei.hms.android;

import com.huawei.android.os.SystemPropertiesEx;

public final class HwBuildEx {
    private HwBuildEx() {
    }

    public static int getSystemPropertiesInt(String key, int defaultValue) {
        return SystemPropertiesEx.getInt(key, defaultValue);
    }
}
