package com.huawei.smarthome.about.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the software upgrade list: every group header (view types 0 and 2) but the first
 * row gets the given gap above it, so the app and plugin groups stand apart.
 */
public class SoftwareItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SoftwareItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position <= 0 || adapter == null) {
            return;
        }
        int viewType = adapter.getItemViewType(position);
        if (viewType == 0 || viewType == 2) {
            outRect.top = space;
        }
    }
}
