/*
 * Redraws the bound scrollbar whenever a View reports a scroll change.
 */
package com.huawei.uikit.hwscrollbarview.widget;

import android.view.View;

/**
 * ViewScrollChangeListener
 */
public class ViewScrollChangeListener implements View.OnScrollChangeListener {
    public final HwScrollBindApi23Impl impl;
    public final HwScrollbarView scrollbarView;

    public ViewScrollChangeListener(HwScrollBindApi23Impl impl, HwScrollbarView scrollbarView) {
        this.impl = impl;
        this.scrollbarView = scrollbarView;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The new and old offsets passed in are not used here.
        scrollbarView.onScrollChanged();
    }
}
