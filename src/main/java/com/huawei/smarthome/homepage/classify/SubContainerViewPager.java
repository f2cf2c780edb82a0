package com.huawei.smarthome.homepage.classify;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.uikit.hwviewpager.widget.HwViewPager;

/**
 * The pager of the opened device group dialog: one page per screen of the group's devices.
 */
public class SubContainerViewPager extends HwViewPager {
    public SubContainerViewPager(Context context) {
        super(context);
    }

    public SubContainerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
