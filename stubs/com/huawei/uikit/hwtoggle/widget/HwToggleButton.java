// Stand-in for the uikit toggle button HwToggleButton (not served as a jar): only what this app calls.
package com.huawei.uikit.hwtoggle.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwToggleButton extends android.widget.ToggleButton {
    public HwToggleButton(Context context) {
        super(context);
    }

    public HwToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
