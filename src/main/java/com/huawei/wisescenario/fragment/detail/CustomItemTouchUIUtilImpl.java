/*
 * Draws a RecyclerView item while it is dragged or swiped. While the gesture is active, onDraw
 * lifts the item one elevation step above its highest sibling and moves it by the given offsets,
 * and clearView puts it back. The view's own elevation is kept in a view tag between onDraw and
 * clearView, so the tag also marks that the item is already lifted.
 */
package com.huawei.wisescenario.fragment.detail;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.core.R;

public class CustomItemTouchUIUtilImpl implements ItemTouchUIUtil {
    /**
     * Shared single instance; it holds no state, since each view keeps its own tag.
     */
    public static final ItemTouchUIUtil INSTANCE = new CustomItemTouchUIUtilImpl();

    public void onSelected(final View view) {
    }

    public void clearView(final View view) {
        final Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (originalElevation instanceof Float) {
            ViewCompat.setElevation(view, (float) originalElevation);
        }
        // Clearing the tag lets the next gesture lift the view again from its restored elevation.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
    }

    public void onDraw(final Canvas c, final RecyclerView recyclerView, final View view, final float dX, final float dY,
        final int actionState, final boolean isCurrentlyActive) {
        // Only the first active frame lifts the view; later frames find the tag set and only move
        // it.
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            final Float originalElevation = ViewCompat.getElevation(view);
            final int childCount = recyclerView.getChildCount();
            float max = 0.0f;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child != view) {
                    final float elevation = ViewCompat.getElevation(child);
                    if (elevation > max) {
                        max = elevation;
                    }
                }
            }
            // Example: siblings at elevations 2 and 4 put the dragged view at 5, so it draws above
            // both.
            ViewCompat.setElevation(view, max + 1);
            view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    public void onDrawOver(final Canvas c, final RecyclerView recyclerView, final View view, final float dX, final float dY,
        final int actionState, final boolean isCurrentlyActive) {
    }
}
