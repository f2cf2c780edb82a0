/*
 * A ListView that measures tall enough to lay out every row at once instead of scrolling within a
 * bounded height.
 */
package com.huawei.smarthome.homeservice.nps.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView重写
 *
 */
public class NewListView extends ListView {
    public NewListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按内容全部展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size it can hold; AT_MOST with that size lets ListView sum all child heights.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public NewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
