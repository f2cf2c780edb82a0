/*
 * Sizes a blurred device card so its height follows its width at a 1.5 width-to-height ratio,
 * whatever height the parent offers; BlurRelativeLayout does the rest of the measuring.
 */
package com.huawei.smarthome.commoversea.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.smarthome.common.ui.view.BlurRelativeLayout;

/**
 * 正方形设备卡片
 */

public class SquareDeviceCardLayout extends BlurRelativeLayout {
    /**
     * 宽高比
     */
    private static final float HW_RATIO = 1.5f;

    public SquareDeviceCardLayout(Context context) {
        super(context);
    }

    public SquareDeviceCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按宽度的比例计算
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An AT_MOST or UNSPECIFIED width is pinned to the spec's size, so the card takes that
        // full width; under UNSPECIFIED a size of 0 gives a 0 by 0 card.
        if (widthMode != MeasureSpec.EXACTLY) {
            // widthMeasureSpec不是确切数值
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        // The int cast truncates: a width of 300 gives a height of 200, and a width of 301 also
        // gives 200.
        int heightMeasureSpec1 = MeasureSpec.makeMeasureSpec((int) (width / HW_RATIO), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec1);
    }

}
