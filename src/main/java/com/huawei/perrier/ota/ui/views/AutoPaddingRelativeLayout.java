/*
 * A RelativeLayout that, when the system font scale is above 1.0, sets its top and bottom padding
 * to 8 dp each and keeps its start and end padding. The two shorter constructors chain into the
 * three-argument one, so the check runs once per instance.
 */
package com.huawei.perrier.ota.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

public class AutoPaddingRelativeLayout extends RelativeLayout {
    public AutoPaddingRelativeLayout(Context context) {
        this(context, null);
    }

    public AutoPaddingRelativeLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AutoPaddingRelativeLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        if (this.getResources().getConfiguration().fontScale > 1.0f) {
            // applyDimension turns 8 dp into pixels for this display (24 px at density 3.0), and
            // the cast drops any fraction.
            setPaddingRelative(getPaddingStart(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), getPaddingEnd(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        }
    }
}
