/*
 * Grid layout manager whose vertical scrolling can be switched off: while verticalScrollEnabled is
 * false, canScrollVertically reports false, and otherwise GridLayoutManager decides.
 */
package com.huawei.wisescenario.musiclight.help;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class DeviceGridLayoutManager extends GridLayoutManager {

    public boolean verticalScrollEnabled = true;

    public DeviceGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setVerticalScrollEnabled(boolean verticalScrollEnabled) {
        this.verticalScrollEnabled = verticalScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag is read on every query, so a change takes effect the next time RecyclerView
        // asks.
        if (!verticalScrollEnabled) {
            return false;
        }
        return super.canScrollVertically();
    }
}
