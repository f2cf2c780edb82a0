// Stand-in for the uikit phone page dots HwDotsPageIndicator (not served as a jar): only what this app calls.
package com.huawei.uikit.phone.hwdotspageindicator.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwDotsPageIndicator extends com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator {
    public HwDotsPageIndicator(Context context) {
        super(context);
    }

    public HwDotsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwDotsPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
