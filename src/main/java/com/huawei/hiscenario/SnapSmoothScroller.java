/*
 * Smooth scroller for GravitySnapHelper that takes its speed from the helper and, once the target
 * view is laid out, replaces the default motion with one that ends exactly on the helper's snap
 * position.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ui.fragment.discovery.utils.GravitySnapHelper;

public class SnapSmoothScroller extends LinearSmoothScroller {
    public final GravitySnapHelper snapHelper;

    public SnapSmoothScroller(GravitySnapHelper snapHelper, @NonNull Context context) {
        super(context);
        this.snapHelper = snapHelper;
    }

    @Override
    public float calculateSpeedPerPixel(@NonNull DisplayMetrics displayMetrics) {
        // Milliseconds per inch divided by dots per inch gives milliseconds per pixel; e.g. 100 at
        // 400 dpi gives 0.25 ms per pixel.
        return GravitySnapHelper.getScrollMsPerInch(snapHelper) / displayMetrics.densityDpi;
    }

    @Override
    public void onTargetFound(@NonNull View targetView, @NonNull RecyclerView.State state,
            @NonNull Action action) {
        if (GravitySnapHelper.getRecyclerView(snapHelper) != null) {
            if (GravitySnapHelper.getRecyclerView(snapHelper).getLayoutManager() == null) return;
            int[] snapDistances = snapHelper.calculateDistanceToFinalSnap(
                GravitySnapHelper.getRecyclerView(snapHelper).getLayoutManager(), targetView);
            final int dx = snapDistances[0];
            final int dy = snapDistances[1];
            // Duration is sized by the longer axis; e.g. dx -30 and dy 0 use 30 pixels. When time
            // is 0 the action is left unchanged.
            final int time = calculateTimeForDeceleration(
                Math.max(Math.abs(dx), Math.abs(dy)));
            if (time > 0) {
                action.update(dx, dy, time, mDecelerateInterpolator);
            }
        }
    }
}
