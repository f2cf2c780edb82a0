// Stand-in for the vendor WindowManagerEx (not served as a jar): only what this app calls.
package com.huawei.android.view;

import android.view.WindowManager;

import com.huawei.android.os.SystemPropertiesEx;

/**
 * Vendor window extras. Window blur is a vendor window-manager feature: it counts as enabled only
 * when the system says so in ro.config.hw_blur_effect.
 */
public final class WindowManagerEx {
    private WindowManagerEx() {
    }

    public static boolean getBlurFeatureEnabled() {
        return Boolean.parseBoolean(SystemPropertiesEx.get("ro.config.hw_blur_effect", "false"));
    }

    /**
     * Vendor flags and blur style kept alongside window layout params.
     */
    public static class LayoutParamsEx {
        private final WindowManager.LayoutParams mParams;

        private int mHwFlags;

        private int mBlurStyle;

        public LayoutParamsEx(WindowManager.LayoutParams params) {
            mParams = params;
        }

        public void addHwFlags(int flags) {
            mHwFlags |= flags;
        }

        public void setBlurStyle(int blurStyle) {
            mBlurStyle = blurStyle;
        }
    }
}
