/*
 * Frame layout whose height is always its measured width multiplied by mRatio. The ratio comes
 * from the sizeRatio attribute of the GraphLinearLayout styleable and defaults to 0.67 when the
 * layout is inflated from XML.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cafebabe.Logger;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 重写onMeasure，按宽度乘以sizeRatio设置高度的FrameLayout
 */
public class GraphFrameLayout extends FrameLayout {
    public static final String LOG_TAG = GraphFrameLayout.class.getSimpleName();
    /**
     * Height-to-width factor. It stays 0 when built with the one-argument constructor or when
     * reading the attribute throws, and a ratio of 0 measures the height as 0.
     */
    public float mRatio;

    public GraphFrameLayout(Context context) {
        super(context);
    }

    public GraphFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (context == null) {
            return;
        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GraphLinearLayout);
        try {
            // A missing attribute yields 0.67, so a width of 300 px asks for a height of about 201
            // px.
            mRatio = attributes.getFloat(R.styleable.GraphLinearLayout_sizeRatio, 0.67f);
        } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            Logger.error(true, LOG_TAG, "init mRatio error");
        } finally {
            // Recycling in finally returns the TypedArray even when the read throws.
            attributes.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed through unchanged, and only the height is replaced with an
        // EXACTLY spec derived from the width.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
            ObjectConvertUtil.floatToInt(MeasureSpec.getSize(widthMeasureSpec) * mRatio), MeasureSpec.EXACTLY));
    }
}
