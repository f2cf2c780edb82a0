/*
 * A TextView whose end padding becomes 8 dp when the system font scale is above 1.0, with start,
 * top and bottom padding kept. At other scales it behaves like a plain TextView. The shorter
 * constructors chain into the three-argument one, and onMeasure only defers to TextView.
 */
package com.huawei.perrier.ota.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class AutoPaddingTextView extends TextView {
    public AutoPaddingTextView(Context context) {
        this(context, null);
    }

    public AutoPaddingTextView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AutoPaddingTextView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (this.getResources().getConfiguration().fontScale > 1.0f) {
            // The padding is set once, at construction, so padding assigned later replaces it.
            setPaddingRelative(getPaddingStart(), getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), getPaddingBottom());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
