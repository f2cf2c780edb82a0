// Stand-in for the uikit HwScrollbarHelper (not served as a jar): only what this app calls.
package com.huawei.uikit.hwscrollbarview.widget;

import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds scrollable views to a HwScrollbarView that stays visible.
 */
public final class HwScrollbarHelper {
    private static final HwScrollBind BIND = new HwScrollBindApi23Impl();

    private HwScrollbarHelper() {
    }

    public static void bindScrollView(ScrollView view, HwScrollbarView scrollbarView) {
        BIND.bindScrollView(view, scrollbarView, false);
    }

    public static void bindListView(AbsListView view, HwScrollbarView scrollbarView) {
        BIND.bindListView(view, scrollbarView, false);
    }

    public static void bindRecyclerView(RecyclerView view, HwScrollbarView scrollbarView) {
        BIND.bindRecyclerView(view, scrollbarView, false);
    }
}
