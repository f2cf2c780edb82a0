package com.huawei.uikit.phone.hwprogressindicator.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class creates a progress bar, which displays the progress of operation.
 * It consists of two modes Horizontal and Circular.
 * Horizontal mode displays the progress inreal time, and Circular mode displays
 * the progress in a cyclic way.<p>
 * Facade Class for ProgressIndicator InheritedClass
 */
public class HwProgressIndicator
    extends com.huawei.uikit.hwprogressindicator.widget.HwProgressIndicator {
    public HwProgressIndicator(@NonNull Context context) {
        // Facade constructor; all setup happens in the parent indicator.
        super(context);
    }

    public HwProgressIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Used by layout inflation; attributes are handled by the parent class.
        super(context, attrs);
    }

    public HwProgressIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        // defStyle is passed through unchanged, so the caller's default style decides the look.
        super(context, attrs, defStyle);
    }
}
