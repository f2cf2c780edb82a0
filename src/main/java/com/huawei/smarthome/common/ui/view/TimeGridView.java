package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * Date grid that tells its adapter whether it is scrolling, so cells are not rebound mid-scroll;
 * the grid is refreshed once the scroll comes to rest.
 */
public class TimeGridView extends GridView {
    public boolean isScrolling;

    public TimeGridView(Context context) {
        this(context, null);
    }

    public TimeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrolling = scrollState != SCROLL_STATE_IDLE;
                if (!isScrolling) {
                    invalidateViews();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
