/*
 * Linear layout whose height is always its measured width multiplied by mRatio, read from the
 * sizeRatio attribute with a default of 0.75 when inflated from XML.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cafebabe.Logger;

import com.huawei.smarthome.devicecontrol.R;

/**
 * 该布局根据想要的宽高比值，自动调整布局的高度
 *
 */
public class GraphLinearLayout extends LinearLayout {
    public static final String LOG_TAG = GraphLinearLayout.class.getSimpleName();
    /**
     * Height-to-width factor. It stays 0 with the one-argument constructor or after a failed read,
     * which gives zero height.
     */
    public float mRatio;

    public GraphLinearLayout(Context context) {
        super(context);
    }

    public GraphLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (context == null) {
            return;
        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GraphLinearLayout);
        try {
            // Without the attribute a width of 300 px gives a height of 225 px.
            mRatio = attributes.getFloat(R.styleable.GraphLinearLayout_sizeRatio, 0.75f);
        } catch (Resources.NotFoundException | UnsupportedOperationException e) {
            Logger.error(true, LOG_TAG, "UnsupportedOperationException or NotFoundException");
        } finally {
            attributes.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
            (int)(MeasureSpec.getSize(widthMeasureSpec) * mRatio), MeasureSpec.EXACTLY));
    }
}
