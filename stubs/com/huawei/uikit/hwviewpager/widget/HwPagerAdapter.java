// Stand-in for the uikit HwPagerAdapter (not served as a jar): only what this app calls.
package com.huawei.uikit.hwviewpager.widget;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The page adapter of a HwViewPager.
 */
public abstract class HwPagerAdapter extends PagerAdapter {
}
