/*
 * A RelativeLayout whose touch handling can be switched off as a whole. While intercepting is set,
 * dispatchTouchEvent claims every event as handled without passing it on, so neither the layout
 * nor any child reacts. setIntercept(false) restores normal dispatch.
 */
package com.huawei.wisescenario.dialog.smarthome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptRelativeLayout extends RelativeLayout {
    public boolean intercepting;

    public InterceptRelativeLayout(Context context) {
        super(context);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (intercepting) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public void setIntercept(boolean intercept) {
        intercepting = intercept;
    }
}
