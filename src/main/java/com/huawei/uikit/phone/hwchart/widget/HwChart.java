/*
 * Thin subclass of the base chart widget: its three constructors hand their arguments straight to
 * the matching base constructors and add no behaviour of their own.
 */
package com.huawei.uikit.phone.hwchart.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The chart <p>
 */
public class HwChart extends com.huawei.uikit.hwchart.widget.HwChart {
    public HwChart(@NonNull Context context) {
        super(context);
    }

    public HwChart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HwChart(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
