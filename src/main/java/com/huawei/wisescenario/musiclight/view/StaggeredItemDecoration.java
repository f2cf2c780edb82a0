package com.huawei.wisescenario.musiclight.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Even spacing between the cells of the light grid: the gap is split between the two neighbours of
 * a column, so every column keeps the same width. While a cell is dragged the positions change on
 * every move, so each view keeps the offsets it had when the drag began.
 */
public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {
    private static final float SPACING_DP = 8f;

    private final int spacing;

    private final Map<View, Rect> lastOffsets = new WeakHashMap<>();

    private boolean dragging;

    public StaggeredItemDecoration(Context context) {
        spacing = ScenarioUtils.dpToPx(SPACING_DP);
    }

    public void setDragging(boolean isDragging) {
        dragging = isDragging;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        Rect last = lastOffsets.get(view);
        if (dragging && last != null) {
            outRect.set(last);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager
            ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position < spanCount ? 0 : spacing;
        outRect.bottom = 0;
        lastOffsets.put(view, new Rect(outRect));
    }
}
