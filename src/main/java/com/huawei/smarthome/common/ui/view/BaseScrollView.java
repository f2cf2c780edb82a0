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
     * The parent decides whether to intercept, so scrolling state is kept and drags are taken over.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        try
        {
            // An IllegalArgumentException from the parent is logged and swallowed instead of
            // crashing the touch dispatch.
            return super.onInterceptTouchEvent(event);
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
            // The parent's result is returned, so this view can claim the rest of the gesture.
            return super.onTouchEvent(event);
        }
        catch (IllegalArgumentException exception)
        {
            Logger.log(false, TAG, new Object[]{"onTouchEvent error "});
        }
        return false;
    }
}
