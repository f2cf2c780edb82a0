/*
 * A ViewPager whose measuring matches the base class; onMeasure reads the current item but does
 * not use it before delegating.
 */
package com.huawei.smarthome.score.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 承载Fragment的ViewPager
 */
public class FragmentViewPager extends ViewPager {
    public FragmentViewPager(@NonNull Context context) {
        // Passes null attributes, so the two-argument base constructor is used.
        super(context, null);
    }

    public FragmentViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getCurrentItem();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
