/*
 * Item decoration that leaves a gap of space pixels below each item and zero horizontal inset.
 */
package com.huawei.hiscenario.ui.fragment.discovery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel gap. It stays 0, meaning no spacing, until a caller assigns it.
     */
    public int space;

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        // The top offset is left untouched, so the gap appears only under each item.
        outRect.bottom = space;
    }
}
