// Stand-in for the uikit HwScrollBindApi23Impl (not served as a jar): only what this app calls.
package com.huawei.uikit.hwscrollbarview.widget;

import android.widget.ScrollView;

/**
 * Binds a ScrollView through the view scroll-change listener.
 */
public class HwScrollBindApi23Impl extends HwScrollBindBaseImpl {
    @Override
    public void bindScrollView(ScrollView view, HwScrollbarView scrollbarView, boolean canAutoHide) {
        if (view == null || scrollbarView == null) {
            return;
        }
        scrollbarView.setScrollableView(view, canAutoHide);
        view.setOnScrollChangeListener(new ViewScrollChangeListener(this, scrollbarView));
    }
}
