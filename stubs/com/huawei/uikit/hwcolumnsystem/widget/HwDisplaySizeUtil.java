// Stand-in for the uikit HwDisplaySizeUtil (not served as a jar): only what this app calls.
package com.huawei.uikit.hwcolumnsystem.widget;

import android.graphics.Rect;

public final class HwDisplaySizeUtil {
    private HwDisplaySizeUtil() {
    }

    /**
     * The screen edges hidden by a cutout. The vendor display service that reports them is not
     * part of this build, so the screen counts as having none: every inset is 0.
     */
    public static Rect getDisplaySafeInsets() {
        return new Rect();
    }
}
