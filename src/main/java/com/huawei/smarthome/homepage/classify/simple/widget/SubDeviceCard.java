/*
 * A FrameLayout that always measures at its full spec width and at a fixed card height, whatever
 * height its parent offers; that height is HomeGridUtils' card height converted from dp to pixels.
 */
package com.huawei.smarthome.homepage.classify.simple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.DeviceLayoutUtils;
import cafebabe.HomeGridUtils;

public class SubDeviceCard extends FrameLayout {
    public SubDeviceCard(@NonNull Context context) {
        super(context);
    }

    public SubDeviceCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubDeviceCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMeasureSpecs = widthMeasureSpec;
        final int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // Width is kept at the spec size but always made exact.
        if (widthSpecMode != View.MeasureSpec.EXACTLY) {
            widthMeasureSpecs = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }
        View.MeasureSpec.getSize(heightMeasureSpec);
        // The parent's height is ignored; this is the same card height
        // InsertAbleGridView.getItemHeight computes, so children are measured against it exactly.
        int heightMeasureSpecs = DeviceLayoutUtils.dpToPx((float) HomeGridUtils.getCardHeightDp(getContext()));
        int dd = View.MeasureSpec.makeMeasureSpec(heightMeasureSpecs, View.MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpecs, dd);
    }
}
