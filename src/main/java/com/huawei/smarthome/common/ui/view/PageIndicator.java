package com.huawei.smarthome.common.ui.view;

import androidx.viewpager.widget.ViewPager;

/**
 * An indicator of the pages of a ViewPager: it follows the pager's page changes.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
