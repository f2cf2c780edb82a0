// Stand-in for the uikit HwScrollBind (not served as a jar): only what this app calls.
package com.huawei.uikit.hwscrollbarview.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ties a scrollable view to a HwScrollbarView.
 */
public interface HwScrollBind {
    void bindListView(AbsListView view, HwScrollbarView scrollbarView, boolean canAutoHide);

    void bindScrollView(ScrollView view, HwScrollbarView scrollbarView, boolean canAutoHide);

    void bindRecyclerView(RecyclerView recyclerView, HwScrollbarView scrollbarView, boolean canAutoHide);

    void onScrollableViewTouchEvent(View view, HwScrollbarView scrollbarView, MotionEvent ev);
}
