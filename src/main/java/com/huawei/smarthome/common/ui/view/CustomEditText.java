/*
 * Turns an ACTION_UP that lands in the end icon's strip into a call on the end icon listener and
 * consumes it, while every other touch goes to EditText as usual. setEndIcon both records the
 * drawable for this hit test and places it as the end compound drawable, so an icon set any other
 * way gets no tap handling.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with an optional icon at its end (such as a clear or show-password icon); a tap on the
 * icon goes to its listener instead of moving the cursor.
 */
public class CustomEditText extends EditText {
    private Drawable mEndIcon;
    private OnEndIconClickListener mEndIconClickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEndIcon(Drawable icon) {
        mEndIcon = icon;
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
    }

    public void setOnEndIconClickListener(OnEndIconClickListener listener) {
        mEndIconClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mEndIcon != null && mEndIconClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit strip is the icon's intrinsic width plus the drawable padding and the end
            // padding, counted from the end edge; e.g. a 48 px icon, 8 px drawable padding and 16
            // px end padding give a 72 px strip.
            int iconWidth = mEndIcon.getIntrinsicWidth() + getCompoundDrawablePadding() + getPaddingEnd();
            boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // In right-to-left layout the end is on the left, so x from 0 to the strip width hits;
            // otherwise x from width minus strip hits, e.g. 328 and beyond on a 400 px wide field.
            boolean isOnIcon = isRtl ? event.getX() <= iconWidth : event.getX() >= getWidth() - iconWidth;
            if (isOnIcon) {
                mEndIconClickListener.onEndIconClick(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Tap on the end icon.
     */
    public interface OnEndIconClickListener {
        void onEndIconClick(CustomEditText editText);
    }
}
