package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import cafebabe.Logger;

/**
 * 自定义scrollview
 */
public class BaseScrollView extends ScrollView
{
    public static final String TAG = BaseScrollView.class.getSimpleName();

    public BaseScrollView(@NonNull Context context) {
        super(context);
    }

    public BaseScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseScrollView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent is still called so scrolling state is kept, but interception is always refused,
     * leaving touches to children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        try
        {
            // An IllegalArgumentException from the parent is logged and swallowed instead of
            // crashing the touch dispatch.
            super.onInterceptTouchEvent(event);
        }
        catch (IllegalArgumentException exception)
        {
            Logger.log(false, TAG, new Object[]{"onInterceptTouchEvent error"});
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        try
        {
            // The result is ignored and false is returned, so this view does not claim the rest of
            // the gesture itself.
            super.onTouchEvent(event);
        }
        catch (IllegalArgumentException exception)
        {
            Logger.log(false, TAG, new Object[]{"onTouchEvent error "});
        }
        return false;
    }
}
