package com.huawei.uikit.hwresources.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;

/**
 * AuxiliaryPopupHelper Description
 */
public class AuxiliaryPopupHelper {
    /**
     * Tolerance around the view bounds used by pointInView.
     */
    public static final float MARGIN = 8.0f;

    /**
     * getFontSize
     *
     * @param context context
     * @return float
     */
    public static float getFontSize(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        return configuration.fontScale;
    }

    /**
     * pointInView
     *
     * @param rect  rect
     * @param localX localX
     * @param localY localY
     * @return boolean
     */
    public static boolean pointInView(Rect rect, float localX, float localY) {
        // Coordinates are relative to the rect's top-left. The bounds widen by MARGIN on every
        // side, inclusive at the low edge and exclusive at the high edge. For example, for a
        // 100-wide rect, x from -8 up to but not including 108 passes.
        return Float.compare(localX, -MARGIN) >= 0 && Float.compare(localY, -MARGIN) >= 0 &&
                Float.compare(localX, rect.right - rect.left + MARGIN) == -1 &&
                Float.compare(localY, rect.bottom - rect.top + MARGIN) == -1;
    }
}
