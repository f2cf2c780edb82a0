/*
 * An image view that drops its drawable when detached from the window and consumes every touch,
 * turning a finger lift into a click and clearing the color filter on a cancel.
 */
package com.huawei.smarthome.local.feedback.ui.filechoose.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class FilterImageView extends ImageView {
    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FilterImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the drawable on detach drops this view's reference to it.
        setImageDrawable(null);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; every other action returns true so the
        // view keeps receiving the gesture.
        if (actionMasked != 1) {
            if (actionMasked != 3) {
                return true;
            }
            Drawable drawable = getDrawable();
            // Falls back to the background when no drawable is set, so the filter is cleared from
            // whichever one is shown.
            if (drawable == null) {
                drawable = getBackground();
            }
            if (drawable != null) {
                drawable.clearColorFilter();
            }
        } else if (performClick()) {
            return true;
        }
        return true;
    }
}
