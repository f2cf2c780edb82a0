/*
 * Redraws the bound scrollbar whenever an AbsListView reports a scroll; scroll state changes are
 * ignored.
 */
package com.huawei.uikit.hwscrollbarview.widget;

import android.widget.AbsListView;

/**
 * AbsListScrollListener
 */
public class AbsListScrollListener implements AbsListView.OnScrollListener {
    public final HwScrollBindBaseImpl impl;
    public final HwScrollbarView scrollbarView;

    public AbsListScrollListener(HwScrollBindBaseImpl impl, HwScrollbarView scrollbarView) {
        this.impl = impl;
        this.scrollbarView = scrollbarView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Called on every scroll callback; the item counts passed in are not used.
        scrollbarView.onScrollChanged();
    }
}
