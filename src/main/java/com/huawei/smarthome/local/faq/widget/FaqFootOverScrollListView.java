package com.huawei.smarthome.local.faq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * FAQ list that overscrolls only past its end, where its overscroll footer (such as
 * NoMoreDrawable) shows; a pull past the top is not allowed.
 */
public class FaqFootOverScrollListView extends ListView {
    public FaqFootOverScrollListView(Context context) {
        super(context);
    }

    public FaqFootOverScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaqFootOverScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
        int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // At the top a pull further down (negative delta) is dropped; the end keeps its overscroll.
        int allowedDeltaY = deltaY < 0 && scrollY <= 0 ? 0 : deltaY;
        return super.overScrollBy(deltaX, allowedDeltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
            maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
