// Stand-in for the uikit phone spinner HwSpinner (not served as a jar): only what this app calls.
package com.huawei.uikit.phone.hwspinner.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwSpinner extends android.widget.Spinner {
    public HwSpinner(Context context) {
        super(context);
    }

    public HwSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
