package com.huawei.hiscenario.ui.hideous;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A staggered grid layout manager that hides the index errors a layout pass can meet while the
 * adapter's data changes under it: the pass is logged and dropped instead of crashing.
 */
public class HideousStaggeredLayoutManger extends StaggeredGridLayoutManager {
    public static final Logger LOG = LoggerFactory.getLogger(HideousStaggeredLayoutManger.class);

    public HideousStaggeredLayoutManger(int spanCount, int orientation) {
        super(spanCount, orientation);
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
