/*
 * Links a scrollbar view to a list or RecyclerView and passes touches on the bound view to it. The
 * list and RecyclerView bind methods return silently on a null argument. Otherwise they register
 * the view with the scrollbar first, then attach a listener that calls the scrollbar's
 * onScrollChanged on each scroll. bindScrollView does nothing here.
 */
package com.huawei.uikit.hwscrollbarview.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * HwScrollBindBaseImpl
 */
public class HwScrollBindBaseImpl implements HwScrollBind {
    /**
     * bindListView
     *
     * @param view         AbsListView
     * @param scrollbarView HwScrollbarView
     * @param canAutoHide  boolean
     */
    @Override
    public void bindListView(AbsListView view, HwScrollbarView scrollbarView, boolean canAutoHide) {
        if (view == null || scrollbarView == null) {
            return;
        }
        scrollbarView.setScrollableView(view, canAutoHide);
        // setOnScrollListener replaces whatever single scroll listener the list had before.
        view.setOnScrollListener(new AbsListScrollListener(this, scrollbarView));
    }

    @Override
    public void bindScrollView(ScrollView view, HwScrollbarView scrollbarView, boolean canAutoHide) {
    }

    /**
     * bindRecyclerView
     *
     * @param recyclerView RecyclerView
     * @param scrollbarView HwScrollbarView
     * @param canAutoHide  boolean
     */
    @Override
    public void bindRecyclerView(RecyclerView recyclerView, HwScrollbarView scrollbarView, boolean canAutoHide) {
        if (recyclerView == null || scrollbarView == null) {
            return;
        }
        scrollbarView.setScrollableView(recyclerView, canAutoHide);
        // RecyclerView keeps a list of scroll listeners, so this adds one alongside any others,
        // and binding the same view twice adds two.
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this, scrollbarView));
    }

    /**
     * onScrollableViewTouchEvent
     *
     * @param view  View
     * @param scrollbarView HwScrollbarView
     * @param ev    MotionEvent
     */
    @Override
    public void onScrollableViewTouchEvent(View view, HwScrollbarView scrollbarView, MotionEvent ev) {
        if (view == null || scrollbarView == null || ev == null) {
            return;
        }
        scrollbarView.onScrollableViewTouchEvent(view, ev);
    }
}
