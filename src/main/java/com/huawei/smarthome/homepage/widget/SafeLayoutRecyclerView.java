/*
 * HwRecyclerView subclass whose every constructor turns off over-scroll and physical fling. Its
 * onLayout logs an IllegalArgumentException instead of letting it propagate.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cafebabe.Logger2;

import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * 布局时捕获IllegalArgumentException的RecyclerView
 */
public class SafeLayoutRecyclerView extends HwRecyclerView {
    public static final String logTag = SafeLayoutRecyclerView.class.getSimpleName();

    public SafeLayoutRecyclerView(Context context) {
        super(context);
        initLayout();
    }

    public SafeLayoutRecyclerView(Context context, @Nullable AttributeSet attrs) {
        // Passes 0 as defStyleAttr directly instead of chaining to the three-argument constructor,
        // so no default style attribute is applied.
        super(context, attrs, 0);
        initLayout();
    }

    public SafeLayoutRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public final void initLayout() {
        enableOverScroll(false);
        enablePhysicalFling(false);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            // If the exception is thrown, the rest of super's layout pass is abandoned and only an
            // error line is logged.
            super.onLayout(changed, left, top, right, bottom);
        } catch (IllegalArgumentException e) {
            Logger2.error(false, logTag, new Object[]{"onLayout IllegalArgumentException"});
        }
    }
}
