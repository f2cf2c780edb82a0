/*
 * Replaces a ProgressBar's indeterminate animation with a ProgressDrawable drawn in a themeable
 * fill color and eased by a cubic Bézier interpolator.
 */
package com.huawei.perrier.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import cafebabe.ProgressDrawable;

import com.huawei.perrier.R;
import com.huawei.perrier.support.widget.hwanimation.CubicBezierInterpolator;

/**
 * progressBar
 *
 */
public class HwProgressBar extends ProgressBar {
    public int fillColor;

    public HwProgressBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HwProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HwProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Each constructor calls this after super, so the minimum width and height read here already
     * come from the applied attributes.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.perrier_HwProgressBar,
            defStyleAttr, R.style.perrier_Widget_Emui_ProgressBar);
        // Falls back to gray when neither the XML nor the default style
        // perrier_Widget_Emui_ProgressBar sets the fill color.
        fillColor = attr.getColor(R.styleable.perrier_HwProgressBar_perrier_fillColor, Color.GRAY);
        attr.recycle();
        // Uses the smaller of the two minimum dimensions as the drawable size, e.g. 48 wide by 36
        // high gives 36.
        int size = getMinimumWidth() > getMinimumHeight() ? getMinimumHeight() : getMinimumWidth();
        ProgressDrawable dial =
            new ProgressDrawable(getResources(), size, fillColor);
        setIndeterminateDrawable(dial);
        setInterpolator(new CubicBezierInterpolator(0.38f, 0.1f, 0.0f, 0.93f));
    }
}
