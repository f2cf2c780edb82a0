/*
 * Relays every RecyclerView scroll state change to the GravitySnapHelper it was built with, after
 * the base handling runs.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ui.fragment.discovery.utils.GravitySnapHelper;

public class GravityScrollListener extends RecyclerView.OnScrollListener {
    public final GravitySnapHelper gravitySnapHelper;

    public GravityScrollListener(GravitySnapHelper snapHelper) {
        super();
        gravitySnapHelper = snapHelper;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The helper receives only the new state, such as idle, dragging or settling, not the
        // RecyclerView.
        GravitySnapHelper.handleScrollStateChanged(gravitySnapHelper, newState);
    }
}
