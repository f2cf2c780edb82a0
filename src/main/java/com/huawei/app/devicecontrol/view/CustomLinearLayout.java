/*
 * Linear layout that, while disabled through setEnabled, intercepts every touch so none reaches
 * its children.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 屏蔽触摸事件
 */
public class CustomLinearLayout extends LinearLayout {
    public boolean enabledFlag = true;

    public CustomLinearLayout(Context context) {
        this(context, null);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true takes the gesture from the children and hands it to this layout's own
        // onTouchEvent.
        return !enabledFlag;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        enabledFlag = enabled;
    }
}
