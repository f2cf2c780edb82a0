/*
 * A LinearLayout whose width is set by setColumnWidth from the window width in dp. Windows under
 * 520 dp keep the full width. Wider windows get a width covering part of an 8- or 12-column grid,
 * using the margin and gutter from HwColumnSystem with 12 dp fallbacks. The method edits the
 * existing layout params in place, so the view must already have params.
 */
package com.huawei.perrier.ota.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cafebabe.AppUtils;

import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;
import cafebabe.WindowUtils;

public class ColumnLinearLayout extends LinearLayout {
    public ColumnLinearLayout(Context context) {
        super(context);
    }

    public ColumnLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setColumnWidth
     *
     * @param context context
     * @param window  window
     */
    public void setColumnWidth(Context context, Window window) {
        // Falls back to the screen width when the window width is not positive.
        int windowWidthDp = AppUtils.getWindowWidthDp(window);
        if (windowWidthDp <= 0) {
            windowWidthDp = WindowUtils.getScreenWidthDp(context);
        }
        // Below 520 dp four columns are assumed, and the width stays the full window width in
        // pixels.
        int columnType = 4;
        if (windowWidthDp >= 840) {
            columnType = 12;
        } else if (windowWidthDp >= 520) {
            columnType = 8;
        }
        int width = AppUtils.dpToPx(windowWidthDp);
        // Margin and gutter are queried for the fixed type 3, not for the columnType chosen above.
        HwColumnSystem hwColumnSystem = new HwColumnSystem(context);
        // 设置查询的列类型
        hwColumnSystem.setColumnType(3);
        int px2dp = 12;
        // Margin and gutter come back in pixels and are converted to dp. A non-positive result
        // falls back to 12 dp.
        int marginLeft = AppUtils.pxToDp(hwColumnSystem.getMargin());
        if (marginLeft > 0) {
            px2dp = marginLeft;
        }
        int margin = px2dp;
        int space = AppUtils.pxToDp(hwColumnSystem.getGutter());
        if (space <= 0) {
            space = 12;
        }
        // The column width uses integer division, so it is truncated before multiplying. For 12
        // columns, a 1000 dp window with margin 24 and gutter 12 gives (1000 − 48 − 132) / 12 =
        // 68, so the width is 68 × 8 + 24 × 9 = 760 dp. For 8 columns, a 600 dp window gives (600
        // − 48 − 84) / 8 = 58, so the width is 58 × 6 + 12 × 7 = 432 dp.
        if (columnType == 12) {
            // 12列时 窗口宽度-两边空余-（12-1）个间隔格子所占尺寸 ，得到每一列的尺寸 ，使用该尺寸*8+9个边距所占尺寸
            width = AppUtils.dpToPx((float) (
                    (((windowWidthDp - (margin * 2))
                            - ((columnType - 1) * space)) / columnType)
                            * 8 + (margin * 9)));
        } else if (columnType == 8) {
            // 8列时 窗口宽度-两边空余-（8-1）个间隔格子所占尺寸 ，得到每一列的尺寸 ，使用该尺寸*6+7个间隔格子所占尺寸
            width = AppUtils.dpToPx((float) (
                    (((windowWidthDp - (margin * 2))
                            - ((columnType - 1) * space)) / columnType)
                            * 6 + (space * 7)));
        }
        // Requires layout params to exist already; the width is written into them and then
        // reapplied.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
