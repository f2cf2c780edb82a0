package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame around the time point's progress rows; touches go to its children as usual.
 */
public class TouchableChildrenFrameLayout extends FrameLayout {
    public TouchableChildrenFrameLayout(Context context) {
        super(context);
    }

    public TouchableChildrenFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
