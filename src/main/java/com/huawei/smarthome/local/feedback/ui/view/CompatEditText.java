/*
 * Lets a multi-line EditText scroll its own text inside a scrolling parent. It registers itself as
 * its own touch listener. While its text is taller than the visible area, it asks the parent not
 * to intercept the gesture until the finger lifts.
 */
package com.huawei.smarthome.local.feedback.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

public class CompatEditText extends EditText implements View.OnTouchListener {
    public CompatEditText(Context context) {
        this(context, null);
    }

    public CompatEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnTouchListener(this);
    }

    public CompatEditText(@NonNull Context context, @NonNull AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setOnTouchListener(this);
    }

    /**
     * Keeps the parent from intercepting touches while the text content can still scroll.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!(view == null || view.getId() != getId())) {
            int scrollY = getScrollY();
            // Scroll range of the text is the layout height minus the area inside the compound
            // padding, e.g. 600 - (400 - 20 - 20) = 240. It is negative when the text fits.
            int height = getLayout().getHeight() - ((getHeight() - getCompoundPaddingTop()) - getCompoundPaddingBottom());
            boolean z = false;
            if (height != 0 && (scrollY > 0 || scrollY < height - 1)) {
                z = true;
            }
            if (z) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Action 1 is ACTION_UP, so the parent may intercept again on the next gesture.
                if (motionEvent != null && motionEvent.getAction() == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }
}
