package com.huawei.hiscenario.ui.hideous;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A grid layout manager that hides the index errors a layout pass can meet while the adapter's
 * data changes under it: the pass is logged and dropped instead of crashing.
 */
public class HideousGridLayoutManager extends GridLayoutManager {
    public static final Logger LOG = LoggerFactory.getLogger(HideousGridLayoutManager.class);

    public HideousGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public HideousGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LOG.error("onLayoutChildren: index out of bounds");
        }
    }
}
