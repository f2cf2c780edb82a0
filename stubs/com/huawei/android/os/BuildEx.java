// Stand-in for the vendor BuildEx (not served as a jar): only what this app calls.
package com.huawei.android.os;

/**
 * Version facts of the vendor system layer, read from system properties (0 when absent).
 */
public final class BuildEx {
    private BuildEx() {
    }

    public static final class VERSION {
        public static final int EMUI_SDK_INT = SystemPropertiesEx.getInt("ro.build.hw_emui_api_level", 0);

        private VERSION() {
        }
    }
}
