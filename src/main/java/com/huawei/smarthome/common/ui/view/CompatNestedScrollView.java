package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView inside another scrolling (bounce) view: it keeps a drag while it can still
 * scroll in the drag's direction and hands the drag to its parent once it reaches that end.
 */
public class CompatNestedScrollView extends NestedScrollView {
    private float mLastY;

    public CompatNestedScrollView(Context context) {
        super(context);
    }

    public CompatNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaY = event.getY() - mLastY;
                    mLastY = event.getY();
                    // A finger moving down scrolls towards the top (direction -1).
                    int direction = deltaY > 0 ? -1 : 1;
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically(direction));
                    break;
                default:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
