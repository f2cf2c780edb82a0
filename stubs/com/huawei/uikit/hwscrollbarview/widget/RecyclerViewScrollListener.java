// Stand-in for the uikit RecyclerViewScrollListener (not served as a jar): only what this app calls.
package com.huawei.uikit.hwscrollbarview.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves the scroll bar thumb when the bound RecyclerView scrolls.
 */
public class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    public final HwScrollBindBaseImpl impl;

    public final HwScrollbarView scrollbarView;

    public RecyclerViewScrollListener(HwScrollBindBaseImpl impl, HwScrollbarView scrollbarView) {
        this.impl = impl;
        this.scrollbarView = scrollbarView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollbarView.onScrollChanged();
    }
}
