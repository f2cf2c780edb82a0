/*
 * Keeps one shared pair of left and right edge widths. getInstance always returns the same
 * instance, built when the nested holder class is first loaded, and setEdgeWidth replaces both
 * values at once for every reader. Both widths read 0 until the first setEdgeWidth call.
 */
package com.huawei.hiscenario.multiscreen;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HorizontalPaddingUtil {
    public static final Logger LOG = LoggerFactory.getLogger(HorizontalPaddingUtil.class);
    public static final String TAG = HorizontalPaddingUtil.class.getSimpleName();

    // 左侧边缘宽度
    public int mLeftEdgeWidth = 0;

    // 右侧边缘宽度
    public int mRightEdgeWidth = 0;

    public static HorizontalPaddingUtil getInstance() {
        return BaseUtilHolder.INSTANCE;
    }

    public int getLeftEdgeWidth() {
        return mLeftEdgeWidth;
    }

    public int getRightEdgeWidth() {
        return mRightEdgeWidth;
    }

    public void setEdgeWidth(int leftEdgeWidth, int rightEdgeWidth) {
        mLeftEdgeWidth = leftEdgeWidth;
        mRightEdgeWidth = rightEdgeWidth;
    }

    public static final class BaseUtilHolder {
        public static final HorizontalPaddingUtil INSTANCE = new HorizontalPaddingUtil();
    }
}
