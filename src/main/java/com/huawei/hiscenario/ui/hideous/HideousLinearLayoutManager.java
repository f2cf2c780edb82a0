package com.huawei.hiscenario.ui.hideous;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A linear layout manager that hides the index errors a layout pass can meet while the adapter's
 * data changes under it: the pass is logged and dropped instead of crashing.
 */
public class HideousLinearLayoutManager extends LinearLayoutManager {
    public static final Logger LOG = LoggerFactory.getLogger(HideousLinearLayoutManager.class);

    public HideousLinearLayoutManager(Context context) {
        super(context);
    }

    public HideousLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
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
