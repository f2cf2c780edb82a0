// Stand-in for the uikit view pager HwViewPager (not served as a jar): only what this app calls.
package com.huawei.uikit.hwviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwViewPager extends androidx.viewpager.widget.ViewPager {
    public HwViewPager(Context context) {
        super(context);
    }

    public HwViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
